package com.mivavel.clientapp;

import com.mivavel.clientapp.util.Logging;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

/**
 * Receives the Vungle init result. Success and error are only logged, and nothing here retries the
 * init.
 */
class MainActivity$2 implements InitializationListener {
    final MainActivity mainActivity;

    MainActivity$2(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess() {
        Logging.logD("MainActivity", "Vungle SDK init onSuccess()");
    }
    @Override
    public void onError(VungleError vungleError) {
        Logging.logD("MainActivity", "onError():" + vungleError.getErrorMessage());
    }
}
