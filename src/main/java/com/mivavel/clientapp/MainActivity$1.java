package com.mivavel.clientapp;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.mivavel.clientapp.util.Logging;

/**
 * Receives the Pangle init result. Both outcomes are only logged, so startup never waits on it or
 * reacts to it.
 */
class MainActivity$1 implements PAGSdk.PAGInitCallback {
    final MainActivity mainActivity;

    MainActivity$1(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void success() {
        Logging.logI("MainActivity", "pangle init success");
    }

    @Override
    public void fail(int code, String msg) {
        Logging.logI("MainActivity", "pangle init fail: " + code + ", " + msg);
    }
}
