/*
 * Static access to the app's default SharedPreferences. They are looked up through the application
 * context on every call, so these methods work only after UltimateFileHiderApp.onCreate has run.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, such as the PIN under "password", in its default SharedPreferences.
 */
public class Prefs {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(UltimateFileHiderApp.getAppContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply saves in the background, but reads in this process see the new value at once.
        preferences().edit().putString(key, value).apply();
    }

    public static boolean contains(String key) {
        // Checks only that the key exists, whatever its value.
        return preferences().contains(key);
    }
}
