package com.mivavel.clientapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's notification service, registered in the manifest. The home page only checks whether it
 * runs; nothing starts or binds it.
 */
public class TomatoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
