/*
 * Static wrappers over android.util.Log at debug, info and error levels; the three-argument logD
 * puts the section name and a colon before the message.
 */
package com.mivavel.clientapp.util;

import android.util.Log;

/** The app's log calls, written to Android's log. */
public class Logging {

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logD(String tag, String section, String msg) {
        Log.d(tag, section + ": " + msg);
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
