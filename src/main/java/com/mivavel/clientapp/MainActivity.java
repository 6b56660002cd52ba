/*
 * Sets up process-wide services when the app process starts: MultiDex is installed in
 * attachBaseContext, then onCreate hands off to a static method that configures OneSignal push
 * notifications, starts the AppLovin, Pangle, Unity Ads and Vungle SDKs, and finally starts Koin
 * with the app's dependency modules. A TomatoApp instance supplies the stored user email, ad IDs
 * and test flag, and receives the OneSignal player ID. The nested callback classes only log SDK
 * outcomes, except the notification handler, which opens SplashActivity with the message text. The
 * application context captured in onCreate is shared by the observer and the SDK calls.
 */
package com.mivavel.clientapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.manga.core.db.DatabaseModuleKt;
import com.mivavel.clientapp.manga.core.github.GithubModuleKt;
import com.mivavel.clientapp.manga.core.network.NetworkModuleKt;
import com.mivavel.clientapp.manga.core.parser.ParserModuleKt;
import com.mivavel.clientapp.manga.core.ui.UiModuleKt;
import com.mivavel.clientapp.manga.details.DetailsModuleKt;
import com.mivavel.clientapp.manga.favourites.FavouritesModuleKt;
import com.mivavel.clientapp.manga.history.HistoryModuleKt;
import com.mivavel.clientapp.manga.local.LocalModuleKt;
import com.mivavel.clientapp.manga.main.MainModuleKt;
import com.mivavel.clientapp.manga.reader.ReaderModuleKt;
import com.mivavel.clientapp.manga.remotelist.RemoteListModuleKt;
import com.mivavel.clientapp.manga.search.SearchModuleKt;
import com.mivavel.clientapp.manga.settings.SettingsModuleKt;
import com.mivavel.clientapp.manga.tracker.TrackerModuleKt;
import com.mivavel.clientapp.manga.widget.AppWidgetModuleKt;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

import org.koin.android.java.KoinAndroidApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;

public class MainActivity extends Application implements OSSubscriptionObserver, IUnityAdsInitializationListener {

    private static final String TAG = "MainActivity";
    /**
     * Application context set in onCreate; the subscription observer and the AppLovin and Pangle
     * calls read it.
     */
    private Context context;
    /**
     * Created in onCreate; reads the stored email, Unity and Vungle IDs and test flag, and stores
     * the OneSignal player ID.
     */
    private TomatoApp tomato;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Flags are fixed integers, so the child-directed, GDPR and do-not-sell settings are the same
     * for every user.
     */
    private static PAGConfig buildNewConfig(Context context) {
        return new PAGConfig
                .Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appIcon(R.mipmap.ic_launcher)
                .setChildDirected(0)
                .setGDPRConsent(1)
                .setDoNotSell(0)
                .build();
    }

    /**
     * Reports the Pangle init result only to the log; a failure code and message go nowhere else.
     */
    private static class PangleInitCallback implements PAGSdk.PAGInitCallback {
        final MainActivity mainActivity;

        PangleInitCallback(final MainActivity mainActivity) {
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

    /**
     * Logs the Vungle init outcome at debug level; errors are reported by their message only.
     */
    private static class VungleInitListener implements InitializationListener {
        final MainActivity mainActivity;

        VungleInitListener(final MainActivity mainActivity) {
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

    // OneSignal NOTIFICATION HANDLE
    private static class HandlerNotificationOpened implements OneSignal.OSNotificationOpenedHandler {
        private final String TAG = "NotificationHandler";
        private Context mContext;

        /**
         * Receives the Application itself, so activities started from here have no activity task
         * to join.
         */
        public HandlerNotificationOpened(Context context) {
            mContext = context;
        }

        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {
            // Title and body can be null; they are logged and passed into the extras unchanged.
            String title = result.getNotification().getTitle();
            String body = result.getNotification().getBody();

            Logging.logD(TAG, "Result title: " + title);
            Logging.logD(TAG, "Result body: " + body);

            Intent intent = new Intent(mContext, SplashActivity.class);
            // NEW_TASK is required when starting an activity from a non-activity context;
            // REORDER_TO_FRONT brings an existing SplashActivity instance forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // SplashActivity reads the text back under these two extra keys.
            intent.putExtra("push_title", title);
            intent.putExtra("push_message", body);

            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mContext, intent);
        }

        // Logged start of an activity; a null intent is ignored
        public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            // mContext is the application context here, which is why the caller adds NEW_TASK.
            context.startActivity(intent);
        }
    }

    @Override
    public void onInitializationComplete() {
        Logging.logD(TAG, "Unity Ads initialized successfully!");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Logging.logD(TAG, "Unity Ads failed to initialize: " + error + ", " + message);
    }

    /**
     * OneSignal calls this on subscription changes; only a subscribed state with a known user ID
     * is saved.
     */
    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        if (stateChanges.getTo().isSubscribed()) {
            String playerId = stateChanges.getTo().getUserId();

            // The user ID can still be null right after subscribing, before registration
            // completes, so nothing is stored then.
            if (playerId != null) {
                Logging.logD(TAG, "OneSignal PlayerID: " + playerId);
                tomato.setOneSignalPlayerID(context, playerId);
            }
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached so that classes in secondary dex files can be
        // loaded before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/mivavel/clientapp/MainActivity;->onCreate()V");
        // This hook runs before any of the app's own setup.
        DexBridge.appClassOnCreateBefore(this);
        safedk_MainActivity_onCreate_fef00be809af18e065297a75211df307(this);
    }

    public static void safedk_MainActivity_onCreate_fef00be809af18e065297a75211df307(MainActivity app) {
        // A static method cannot call super, so this private bridge runs Application.onCreate
        // first.
        app.super$onCreate();
        app.context = app.getApplicationContext();

        // The first level controls logcat output; the second turns off on-screen alert dialogs.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(app);
        // The handler gets the Application, so opened notifications launch SplashActivity from
        // outside any activity.
        OneSignal.setNotificationOpenedHandler(new HandlerNotificationOpened(app));
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        OneSignal.addSubscriptionObserver(app);

        // USER ACCOUNT
        app.tomato = new TomatoApp();
        // An email is forwarded to OneSignal only when TomatoApp has one stored; null skips the
        // call.
        String userEmail = app.tomato.getUserEmail(app);

        if (userEmail != null) OneSignal.setEmail(userEmail);

        // END ONE SIGNAL INITIALIZATION

        // MAX MEDIATION INITIALIZATION
        AppLovinSdk.getInstance(app.context).setMediationProvider("max");
        AppLovinSdk.getInstance(app.context).getSettings().setCreativeDebuggerEnabled(false);

        // The completion callback only logs; no ads are loaded here.
        AppLovinSdk.initializeSdk(app.context, configuration -> {
            Logging.logD(TAG, "AppLovin SDK is initialized, start loading ads! xD");
        });

        // END MAX MEDIATION INITIALIZATION

        // Pangle initialization
        PAGConfig config = MainActivity.buildNewConfig(app.context);
        PAGSdk.init(app.context, config, new PangleInitCallback(app));

        // Unity initialization
        UnityAds.initialize(app.getApplicationContext(), app.tomato.getUnityGameID(app), app.tomato.test_ads, app);


        VungleAds.init(app, app.tomato.getVungleAppID(app), new VungleInitListener(app));

        // Koin must be started before any component asks it for a dependency; Application.onCreate
        // runs before any activity, so every module listed here can be resolved from activities.
        // Only error-level Koin messages are logged.
        DefaultContextExtKt.startKoin(KoinAndroidApplication.create(app)
                .printLogger(Level.ERROR)
                .modules(
                        NetworkModuleKt.getNetworkModule(),
                        DatabaseModuleKt.getDatabaseModule(),
                        GithubModuleKt.getGithubModule(),
                        UiModuleKt.getUiModule(),
                        ParserModuleKt.getParserModule(),
                        MainModuleKt.getMainModule(),
                        SearchModuleKt.getSearchModule(),
                        LocalModuleKt.getLocalModule(),
                        FavouritesModuleKt.getFavouritesModule(),
                        HistoryModuleKt.getHistoryModule(),
                        RemoteListModuleKt.getRemoteListModule(),
                        DetailsModuleKt.getDetailsModule(),
                        TrackerModuleKt.getTrackerModule(),
                        SettingsModuleKt.getSettingsModule(),
                        ReaderModuleKt.getReaderModule(),
                        AppWidgetModuleKt.getAppWidgetModule()
                ));
    }

    private void super$onCreate() {
        super.onCreate();
    }
}
