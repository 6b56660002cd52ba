package com.mivavel.clientapp.react;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the prefs file that SharedDataProvider reads and writes for the JavaScript (the app's own,
 * TomatoApp.prefsName()). ToolsModule calls init before each storage call.
 */
public class SharedHandler {

    static SharedPreferences prefs;

    public static void init(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
