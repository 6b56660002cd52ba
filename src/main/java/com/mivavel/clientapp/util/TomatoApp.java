package com.mivavel.clientapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.mivavel.clientapp.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's settings and session, all kept in the prefs file that prefsName() names, and the common
 * adjustments of its network requests.
 */
public class TomatoApp {

    private static final String TAG = "TomatoApp";

    /**
     * Main, backup and heartbeat hosts ("host" or "host:port"), from the tomato.servers setting
     * (comma-separated); by default the backend stand-in on this machine.
     */
    public String[] servers = System.getProperty("tomato.servers",
            "localhost:8443,localhost:8443,localhost:8443").split(",");

    /** Ads SDKs serve test ads in debug builds only. */
    public boolean test_ads = BuildConfig.DEBUG;

    public String prefsName() {
        return "tomato_prefs";
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
    }

    /** Base URL of the API: "https://" + the host chosen at start, without a trailing slash. */
    public String getAPIHostSSL(Context context) {
        return "https://" + prefs(context).getString("API_HOST", servers[0]);
    }

    public void setAPIHostSSL(Context context, String host) {
        prefs(context).edit().putString("API_HOST", host).apply();
    }

    /** Timeout and retries of every request; responses are not cached, as the data changes per user. */
    public void patchRequest(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        Logging.logD(TAG, "Queued " + request.getUrl());
    }

    public void patchRequestV2(StringRequest request) {
        patchRequest(request);
    }

    /** The Authorization value for the signed-in user. */
    public String getAuthBearer(Context context) {
        return "Bearer " + userToken(context);
    }

    public String userToken(Context context) {
        return String.valueOf(prefs(context).getString("USER_TOKEN", null));
    }

    public String userUUID(Context context) {
        return String.valueOf(prefs(context).getString("USER_UUID", null));
    }

    public boolean getIsMockEnabled(Context context) {
        return prefs(context).getBoolean("MOCK_ENABLED", false);
    }

    public void setMockEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("MOCK_ENABLED", enabled).apply();
    }

    /** Whether sign-in and sign-up ask for a captcha; the server's answer at start sets it. */
    public boolean getCaptchaEnabled(Context context) {
        return prefs(context).getBoolean("CAPTCHA_ENABLED", true);
    }

    public void setCaptchaEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("CAPTCHA_ENABLED", enabled).apply();
    }

    /** Whether the server keeps watch positions (playheads); the server's answer at start sets it. */
    public boolean getSyncPlayheadsEnabled(Context context) {
        return prefs(context).getBoolean("SYNC_PLAYHEADS", false);
    }

    public void setSyncPlayheadsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("SYNC_PLAYHEADS", enabled).apply();
    }

    /** Whether the local watch history must be fetched from the server; a fresh install has none yet. */
    public boolean getPendingHistorySync(Context context) {
        return prefs(context).getBoolean("PENDING_HISTORY_SYNC", true);
    }

    public void setPendingHistorySync(Context context, boolean pending) {
        prefs(context).edit().putBoolean("PENDING_HISTORY_SYNC", pending).apply();
    }

    /** A Unix timestamp in seconds as a date, e.g. "31/12/2099". */
    public String timestampToDateString(long timestamp) {
        return new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR")).format(new Date(timestamp * 1000));
    }

    /** The signed-in user's e-mail; null when none is stored. */
    public String getUserEmail(Context context) {
        return prefs(context).getString("USER_EMAIL", null);
    }

    /** The push service's id of this device. */
    public void setOneSignalPlayerID(Context context, String playerId) {
        prefs(context).edit().putString("ONESIGNAL_PLAYER_ID", playerId).apply();
    }

    public String getUnityGameID(Context context) {
        return "YOUR_UNITY_GAME_ID";
    }

    public String getVungleAppID(Context context) {
        return "YOUR_VUNGLE_APP_ID";
    }
}
