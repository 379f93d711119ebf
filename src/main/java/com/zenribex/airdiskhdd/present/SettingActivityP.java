package com.zenribex.airdiskhdd.present;

/**
 * Presenter of the setting screens.
 */
public class SettingActivityP {
}
