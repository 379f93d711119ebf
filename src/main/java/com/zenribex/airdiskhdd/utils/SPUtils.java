package com.zenribex.airdiskhdd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores values in the app's shared preferences.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * Stores the value under the key: a Boolean as a boolean, anything else as its text.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }
}
