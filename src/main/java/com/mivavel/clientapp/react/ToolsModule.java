/*
 * Exposes to JavaScript, as TomatoNativeTools, native helpers for key-value storage, sharing,
 * notification permission, logout, image colour extraction, watch history, and values supplied by
 * TomatoApp. Most methods are synchronous bridge calls, so they block the JavaScript thread until
 * they return. The storage methods each call SharedHandler.init with the app context and the
 * preferences name from TomatoApp before each use of the static SharedDataProvider. Activity
 * launches go through the same null-checking start wrapper that the starter module uses.
 */
package com.mivavel.clientapp.react;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.palette.graphics.Palette;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.Prefs;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.ui.WelcomeActivity;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.Objects;

public class ToolsModule extends ReactContextBaseJavaModule {
    private final String TAG = "ToolsModule";
    /**
     * Supplies the preferences name, API host, app version, player ID, trust flag, hash and
     * signature values used below.
     */
    TomatoApp tomato = new TomatoApp();
    ReactApplicationContext context;

    ToolsModule(ReactApplicationContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getName() {
        return "TomatoNativeTools";
    }

    /**
     * Runs on every storage call rather than once, and must come before any SharedDataProvider
     * access in those methods.
     */
    private void initSharedHandler(){
        SharedHandler.init(getReactApplicationContext(), tomato.prefsName());
    }

    /**
     * setItem is the only asynchronous storage method, so a getItem issued right after it from
     * JavaScript can run before the value is stored.
     */
    @ReactMethod
    public void setItem(String key, String value) {
        initSharedHandler();
        SharedDataProvider.putSharedValue(key, value);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setItemBoolean(String key, boolean value) {
        initSharedHandler();
        SharedDataProvider.putSharedBoolean(key, value);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getItem(String key) {
        initSharedHandler();
        return SharedDataProvider.getSharedValue(key);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean getItemBoolean(String key) {
        initSharedHandler();
        return SharedDataProvider.getSharedBoolean(key);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAPIHostSSL() {
        return tomato.getAPIHostSSL(context);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppVersion() {
        return tomato.getAppVersion(context);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getUserAuth() {
        initSharedHandler();
        // Reads the USER_TOKEN key, the same key that logoutUser deletes.
        return SharedDataProvider.getSharedValue("USER_TOKEN");
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void shareContent(String info) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tomato");
            intent.putExtra(Intent.EXTRA_TEXT, info);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // createChooser returns a new intent, and the NEW_TASK flag on the inner intent does
            // not carry over to it, so the chooser needs the flag again to start from the
            // application context.
            safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, Intent.createChooser(intent, context.getResources().getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch(Exception e){
            Logging.logE(TAG, "Não foi possível compartilhar!\n" + e);
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean areNotificationsAllowed(){
        // Starts as true, so if getSystemService or the check throws, notifications are reported
        // as allowed; a null service yields false.
        boolean granted = true;
        try {
            NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService != null && systemService.areNotificationsEnabled()) {
                granted = true;
            }
            else{
                granted = false;
            }
        }
        catch(Exception e){
            Logging.logE(TAG, "Não foi possível verificar permissão de notificação!\n" + e);
        }
        return granted;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void requestNotificationPermission(){
        try {
            // From Android 13 on, POST_NOTIFICATIONS is a runtime permission and is requested from
            // the current activity with request code 1; requireNonNull throws when there is no
            // current activity, and the catch logs it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (systemService != null && !systemService.areNotificationsEnabled()) {
                    ActivityCompat.requestPermissions(Objects.requireNonNull(context.getCurrentActivity()), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                }
            }
            else{
                // Earlier versions have no runtime permission to request, so the app's system
                // settings page is opened, whether or not notifications are already enabled.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
            }
        }
        catch(Exception e){
            Logging.logE(TAG, "Não foi possível solicitar permissão de notificação!\n" + e);
        }
    }

    @ReactMethod
    public void logoutUser(){
        Logging.logD(TAG, "Logging-out user");
        initSharedHandler();

        try{
            // Google sign-out is tried first, and a failure there is only logged, so the stored
            // session data below is still cleared.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
            mGoogleSignInClient.signOut();
        } catch (Exception e){
            Logging.logE(TAG, "Error logging out!" + e.getMessage());
        }

        // The user credentials and profile keys are removed, LOGIN_STATUS is set to false and
        // FIRST_RUN back to true.
        SharedDataProvider.putSharedBoolean("LOGIN_STATUS", false);
        SharedDataProvider.putSharedBoolean("FIRST_RUN", true);
        SharedDataProvider.deleteSharedValue("USER_PASSWORD");
        SharedDataProvider.deleteSharedValue("USER_TOKEN");
        SharedDataProvider.deleteSharedValue("USER_BIO");
        SharedDataProvider.deleteSharedValue("USER_NAME");
        SharedDataProvider.deleteSharedValue("USER_UUID");
        SharedDataProvider.deleteSharedValue("USER_PROFILE_PICTURE");
        SharedDataProvider.deleteSharedValue("LAST_WARNING_ID");

        // Flags history for a later sync through TomatoApp.
        tomato.setPendingHistorySync(context, true);

        // finishAffinity closes this activity and the ones below it with the same affinity before
        // WelcomeActivity starts in a new task; with no current activity requireNonNull throws
        // here after the stored values are already cleared, and the welcome screen is not opened.
        Objects.requireNonNull(context.getCurrentActivity()).finishAffinity();
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getImagePalette(String base64Image) {
        // Without a current activity, or on any exception while decoding or generating the
        // palette, the fallback value is returned.
        if(this.getCurrentActivity() != null) {
            try {
                // strip a data-URI prefix if present
                base64Image = base64Image.substring(base64Image.indexOf(",") + 1);

                byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
                final Bitmap image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                // Palette quantizes the image to at most 6 colours; getDominantColor returns the
                // TomatoDark resource colour when no swatch is found.
                Palette palette = Palette.from(image).maximumColorCount(6).generate();
                int dominantColor = palette.getDominantColor(context.getColor(R.color.TomatoDark));

                // drop the alpha byte of the ARGB hex value
                String hexValue = Integer.toHexString(dominantColor);
                // For example 0xFF336699 gives toHexString "ff336699", and this returns "336699".
                hexValue = hexValue.substring(2);
                return hexValue;
            } catch (Exception ignored) {
            }
        }

        // The fallback holds eight hex digits, while the success path returns six.
        return "ffffffff";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getWatchedHistory() {
        // Stays empty if Prefs cannot be read, and the error is only logged.
        String jsonString = "";
        try {
            Prefs prefs = new Prefs(context);
            jsonString = prefs.getAllPositionsAsJsonString();
        } catch (Exception e) {
            Logging.logE(TAG, "Error getting watched history!" + e.getMessage());
        }
        return jsonString;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getWatchedHistoryCount() {
        // Stays 0 if Prefs cannot be read, so JavaScript cannot tell a read failure from an empty
        // history.
        int count = 0;
        try {
            Prefs prefs = new Prefs(context);
            count = prefs.getPositionsCount();
        } catch (Exception e) {
            Logging.logE(TAG, "Error getting watched history count!" + e.getMessage());
        }
        return count;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String reportPlayerID() {
        return tomato.getPlayerID();
    }

    /**
     * These methods forward straight to TomatoApp without a try block, so any exception thrown
     * there propagates out of the bridge call.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isTrusted() {
        return tomato.isTrusted(context);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String reportHash() {
        return tomato.getHash(context);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String reportSignature(String publicKey) {
        return tomato.getDexSignature(context, publicKey);
    }

    // SafeDK wrapper: logs the call and reports the intent before starting the activity
    public static void safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(ReactApplicationContext context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/facebook/react/bridge/ReactApplicationContext;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        BrandSafetyUtils.detectAdClick(intent, "com.facebook.react");

        context.startActivity(intent);
    }
}
