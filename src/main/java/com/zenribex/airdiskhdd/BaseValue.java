package com.zenribex.airdiskhdd;

/**
 * Values shared by the screens.
 */
public class BaseValue {
    /**
     * The device's address. It starts at this machine's loopback address until a device is found.
     */
    public static String Host = "127.0.0.1";
}
