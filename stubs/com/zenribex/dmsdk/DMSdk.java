package com.zenribex.dmsdk;

/**
 * Stand-in for the device's SDK: the device is not rebuilt here. The device's security PIN is read
 * from the system property dmsdk.safecode; while it is unset, every reset fails.
 */
public class DMSdk {

    private static final DMSdk INSTANCE = new DMSdk();

    public static DMSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Resets the vault when pin is the device's security PIN, and tells whether it did.
     */
    public boolean vaultResetBySafeCode(String pin) {
        String safeCode = System.getProperty("dmsdk.safecode");
        return safeCode != null && safeCode.equals(pin);
    }
}
