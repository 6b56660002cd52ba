package com.mivavel.clientapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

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
}
