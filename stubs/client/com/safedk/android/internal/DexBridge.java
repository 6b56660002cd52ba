// Stand-in for SafeDK's DexBridge (the ad-SDK monitor, not served): logs the call only.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
        Log.d("SafeDK", "appClassOnCreateBefore " + application.getClass().getName());
    }
}
