package com.mivavel.clientapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mivavel.clientapp.BuildConfig;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;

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

    private static RequestQueue requestQueue;

    /** The app's one Volley queue, over the application context: its threads start once and serve every request. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    public String prefsName() {
        return "tomato_prefs";
    }

    private SharedPreferences prefs(Context context) {
        appContext = context.getApplicationContext();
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

    /** The application context of the last call that passed one (the Application's start makes one). */
    private static Context appContext;

    /**
     * The hash of a genuine build's getHash, which isTrusted compares against. The genuine signing
     * certificate is not known here, so none is held and no build is trusted.
     */
    private static final String GENUINE_HASH = "";

    /** The installed version name, e.g. "1.4.3". */
    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logging.logE(TAG, "Version not found: " + e);
            return BuildConfig.VERSION_NAME;
        }
    }

    /** The push service's id of this device that setOneSignalPlayerID stored; null when none. */
    public String getPlayerID() {
        return appContext == null ? null : prefs(appContext).getString("ONESIGNAL_PLAYER_ID", null);
    }

    /** Trusted only when the app's own hash (getHash) is the genuine build's: with none held, never. */
    public boolean isTrusted(Context context) {
        String hash = getHash(context);
        return !GENUINE_HASH.isEmpty() && GENUINE_HASH.equals(hash);
    }

    /** SHA-256 (hex) of the package name and its signing certificates; "" when it can't be computed. */
    public String getHash(Context context) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(context.getPackageName().getBytes("UTF-8"));
            for (Signature signature : signatures(context)) {
                digest.update(signature.toByteArray());
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            Logging.logE(TAG, "Hash failed: " + e);
            return "";
        }
    }

    /**
     * The SHA-256 of the app's code (every classes*.dex of its APK), encrypted with the given RSA public
     * key (Base64 X.509), in Base64: only the key's owner can read and check it. "" when the key is
     * missing or invalid or the APK holds no code.
     */
    public String getDexSignature(Context context, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            int dexFiles = 0;
            try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
                for (Enumeration<? extends ZipEntry> e = apk.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    if (!entry.getName().matches("classes\\d*\\.dex")) continue;
                    dexFiles++;
                    try (InputStream in = apk.getInputStream(entry)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
                    }
                }
            }
            if (dexFiles == 0) return "";
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(digest.digest()), Base64.NO_WRAP);
        } catch (Exception e) {
            Logging.logE(TAG, "Dex signature failed: " + e);
            return "";
        }
    }

    private Signature[] signatures(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            return info.signingInfo == null ? new Signature[0] : info.signingInfo.getApkContentsSigners();
        }
        Signature[] signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        return signatures == null ? new Signature[0] : signatures;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
