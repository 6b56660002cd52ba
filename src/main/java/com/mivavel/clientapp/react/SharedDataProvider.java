package com.mivavel.clientapp.react;

/**
 * The JavaScript's storage: values in the prefs file SharedHandler opened. Writes are committed at
 * once, since logout finishes the activities right after its writes.
 */
public class SharedDataProvider {

    public static void putSharedValue(String key, String value) {
        SharedHandler.prefs.edit().putString(key, value).commit();
    }

    public static void putSharedBoolean(String key, boolean value) {
        SharedHandler.prefs.edit().putBoolean(key, value).commit();
    }

    /** The stored string; null when absent. */
    public static String getSharedValue(String key) {
        return SharedHandler.prefs.getString(key, null);
    }

    /** The stored boolean; false when absent. */
    public static boolean getSharedBoolean(String key) {
        return SharedHandler.prefs.getBoolean(key, false);
    }

    public static void deleteSharedValue(String key) {
        SharedHandler.prefs.edit().remove(key).commit();
    }
}
