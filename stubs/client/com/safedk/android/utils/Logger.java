// Stand-in for SafeDK's Logger (the ad-SDK monitor, not served): logs the call only.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
