// Stand-in for OneSignal's client (the push service, which can't be reached here): keeps the calls the
// app makes, and lets a caller deliver a notification open and a subscription change to the handler and
// observers the app registered.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static final String TAG = "OneSignal";
    private static OSNotificationOpenedHandler openedHandler;
    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        Log.d(TAG, "setLogLevel " + logLevel + "/" + visualLevel);
    }

    /** Forgets what an earlier Application registered (each Robolectric test makes a new one). */
    public static void initWithContext(Context context) {
        openedHandler = null;
        observers.clear();
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setAppId(String appId) {
        Log.d(TAG, "setAppId " + appId);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    public static void setEmail(String email) {
        Log.d(TAG, "setEmail " + email);
    }

    /** Delivers the user's tap on a notification to the registered handler, as the service would. */
    public static void deliverNotificationOpened(String title, String body) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(title, body)));
        }
    }

    /** Delivers a subscription change (to the given state) to every registered observer. */
    public static void deliverSubscriptionChange(boolean subscribed, String userId) {
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(new OSSubscriptionState(subscribed, userId));
        for (OSSubscriptionObserver observer : new ArrayList<>(observers)) {
            observer.onOSSubscriptionChanged(changes);
        }
    }
}
