/*
 * Decides what the app shows at launch. It probes three API hosts in parallel off the main thread
 * and picks one. It then asks that host whether this build may run, and routes the user to the
 * welcome, sign-in, mock, update or main React screen. Control runs onCreate → tomatoStart →
 * connectivityCheck → checkUpdate → optional checkCountry → splashScreenStart → startApp, and
 * failures branch to networkError, startError or loginError. Response listeners fill the
 * activity's fields and the SharedPreferences file named by tomato.prefsName(), and work done on
 * other threads comes back through mHandler before touching views. tomatoStart must run before
 * startError or installUpdate, because it looks up the views they change.
 */
package com.mivavel.clientapp;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivavel.clientapp.react.TomatoReactive;
import com.mivavel.clientapp.ui.WelcomeActivity;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;
import com.mivavel.clientapp.util.TomatoUUID;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields start empty on each launch and are filled as the chain advances, so a method that reads
 * one must run after the step that writes it.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Matched in onActivityResult; onRequestPermissionsResult checks the same value 1 as a
     * literal.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 1;
    private ProgressBar progressBar;
    private TextView warning;
    private ImageView splash_tomato;

    ConstraintLayout splashLayout;
    LayoutTransition transition;
    String mToken, mUsername, mEmail, mPassword, mDeviceID, mStatus, mUUID, randomUA;
    boolean isUserLogged,isFirstRun;
    int mStatusCode;
    boolean mLoginStatus;
    /**
     * Bound to the main looper, so runnables posted from the probe or download threads run where
     * views and activities may be touched.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the runnable last posted by checkUpdate or checkCountry; each call overwrites it.
     */
    Runnable mPendingRunnable;
    RequestQueue requestQueue;
    String mProfilePicture = null;
    /**
     * app_version is the local build: checkUpdate sends it and compares it with server_version and
     * app_remote_version, which come from the same response as update_url, server_changelog and
     * basicBearer.
     */
    String app_version = "1.4.3", app_remote_version, server_version, update_url, server_changelog, basicBearer;
    /**
     * Starts true, so a checkUpdate response without require_captcha leaves captcha enabled.
     */
    boolean require_captcha = true;

    Context mContext;
    TomatoApp tomato;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is passed down the chain for prefs and request queues, while
        // dialogs and intents use the activity itself.
        mContext = getApplicationContext();
        tomato = new TomatoApp();
        requestQueue = TomatoApp.getRequestQueue(this);

        setContentView(R.layout.activity_main);
        splashLayout = findViewById(R.id.main_activity);
        progressBar = findViewById(R.id.progressBar);

        transition = new LayoutTransition();
        // CHANGING animates the layout when children change size or visibility, such as the
        // progress bar hidden in startError, over 200 ms.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(200);

        splashLayout.setLayoutTransition(transition);

        // Mostrar a progress bar enquanto faz um atraso
        progressBar.setVisibility(View.VISIBLE);
        // Construir o Runnable para atrasar a execução
        mHandler.postDelayed(() -> {
            // Posting through the main queue lets onCreate return before the startup chain begins.
            tomatoStart(mContext);
        }, 0); // Define o atraso em milissegundos
    }

    public void tomatoStart(Context mContext) {
        // The generated id is only logged here; nothing stores it.
        Logging.logD(TAG,"Generated UUID: " + new TomatoUUID().getID());

        // These views are looked up here rather than in onCreate, so startError and installUpdate
        // rely on tomatoStart having run first.
        warning = findViewById(R.id.splash_warning);
        splash_tomato = findViewById(R.id.splash_tomato_logo);

        progressBar.setVisibility(View.VISIBLE);
        // Called on the main thread, so connectivityCheck moves itself onto a worker thread.
        connectivityCheck(mContext);
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted; it never requests the permission.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Logging.logD(TAG,"[PERM] WRITE_EXTERNAL_STORAGE GRANTED");
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Verificar se a solicitação de permissão foi bem-sucedida
        if (requestCode == 1) {
            // An empty results array, as when the request is cancelled, counts as a denial. A
            // grant restarts the chain at connectivityCheck, and a denial makes finishAffinity
            // close this activity and the ones below it in the task.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                connectivityCheck(getApplicationContext());
            } else {
                // A permissão não foi concedida pelo usuário
                Logging.logE(TAG, "[PERM] Exiting app, denied perms.");
                finishAffinity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Verifique o código de solicitação (OVERLAY_PERMISSION_REQ_CODE neste caso)
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // Sem a permissão de overlay, o app continua sem registrar erros do React
            if (!Settings.canDrawOverlays(this)) {
                // Only logs the missing permission; the startup chain carries on.
                Logging.logE(TAG, "Sem permissão de overlay, erros do React não serão logados.");
            }
        }
    }

    public void connectivityCheck(Context mContext) {
        // The probes and the wait for them block, so they run off the main thread; what follows
        // from their result is handed back to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The recursive call on the new thread passes this check and runs the probes there.
            // Callers on the UI thread, such as the retry button in networkError, can therefore
            // call this method directly.
            new Thread(() -> connectivityCheck(mContext)).start();
            return;
        }
        // A probe still unfinished when the wait ends counts as failed.
        AtomicInteger pingServerMain = new AtomicInteger(-1);
        AtomicInteger pingServerBackup = new AtomicInteger(-1);
        AtomicInteger pingServerHeartbeat = new AtomicInteger(-1);

        // The three Thread objects serve only as Runnables: the executor runs their bodies on its
        // pool threads, and none of them is started itself.
        Thread checkMainServer = new Thread(() -> {
            pingServerMain.set(testServerSpeed(tomato.servers[0]));
            Logging.logD(TAG, "pingServerMain: " + pingServerMain + "ms");
        });

        Thread checkBackupServer = new Thread(() -> {
            pingServerBackup.set(testServerSpeed(tomato.servers[1]));
            Logging.logD(TAG, "pingServerBackup: " + pingServerBackup + "ms");
        });

        Thread checkHeartbeatServer = new Thread(() -> {
            pingServerHeartbeat.set(testServerSpeed(tomato.servers[2]));
            Logging.logD(TAG, "pingServerHeartbeat: " + pingServerHeartbeat + "ms");
        });

        // Three pool threads let all probes run at once. Each has a 6000 ms connect timeout, which
        // is inside the 10 s wait.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        executor.submit(checkMainServer);
        executor.submit(checkBackupServer);
        executor.submit(checkHeartbeatServer);

        executor.shutdown();
        try {
            if (!executor.awaitTermination(10, TimeUnit.SECONDS)) {
                // shutdownNow interrupts any probe still running, and its counter keeps the -1 it
                // started with.
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Logging.logE(TAG, "Failed to await termination of threads.\n" + e);
        }

        // Verificar se todos os pings falharam
        int[] pings = {pingServerMain.get(), pingServerBackup.get(), pingServerHeartbeat.get()};
        // Example: pings {-1, -1, 45} give allFailed false, and the heartbeat host is selected
        // below.
        boolean allFailed = true;
        for (int ping : pings) {
            if (ping != -1) {
                allFailed = false;
                break;
            }
        }

        if (allFailed) {
            // Se todos os pings falharam, retornar erro de rede
            mHandler.post(this::networkError);
            // This thread does nothing more; the dialog's retry button starts a fresh check.
            return;
        }

        // Encontrar o servidor mais rápido de forma nítida
        int selectedServerIndex = 0;
        // Traces: main 120 and backup 80 give 1; main 60 and backup -1 keep 0; main -1 and backup
        // 90 give 1; equal times keep main. The heartbeat time never enters this comparison.
        if ((pingServerMain.get() > pingServerBackup.get() && pingServerBackup.get() != -1) || pingServerMain.get() == -1) {
            selectedServerIndex = 1;
        }
        // Only the heartbeat server answered.
        if (pingServerMain.get() == -1 && pingServerBackup.get() == -1) {
            // Reached with main -1 and backup -1, for example heartbeat 40. allFailed is false
            // here, so the heartbeat host is the one that answered.
            selectedServerIndex = 2;
        }

        Logging.logD(TAG, "Fastest server is: " + tomato.servers[selectedServerIndex]);
        // Every later request reads this host back through getAPIHostSSL.
        tomato.setAPIHostSSL(mContext, tomato.servers[selectedServerIndex]);
        // The hop back to the main thread happens here, and checkUpdate then posts its own
        // runnable to the same handler.
        mHandler.post(() -> checkUpdate(mContext));
    }

    /**
     * Returns the milliseconds needed to open an HTTPS connection to the host, or -1 on any
     * failure.
     */
    public int testServerSpeed(String server) {
        Logging.logD(TAG, "Testing server speed for " + server);
        long startTime, endTime;
        try {
            // The timer starts before openConnection, so the result covers connection setup and
            // the handshake; no response is read.
            startTime = System.currentTimeMillis();
            HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + server).openConnection();
            connection.setConnectTimeout(6000);
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate, br");
            connection.connect();
            endTime = System.currentTimeMillis();
            connection.disconnect();
            // Example: start 1000, end 1137 → 137.
            return (int) (endTime - startTime);

        } catch (Exception e) {
            // Any exception gives -1, including a connect timeout after 6000 ms or a certificate
            // failure.
            Logging.logE(TAG, "Failed to connect to " + server + "\n" + e);
            // Retornar um valor que indica que a conexão falhou
            return -1;
        }
    }

    public void networkError() {
        // Not cancelable, so the user must choose retry or exit.
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .setTitle("Sem conexão com a internet")
                .setMessage("Por favor, verifique sua conexão com a internet e tente novamente.")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.retry_splash), R.drawable.quantum_ic_replay_white_24, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // Safe to call from this UI callback, because connectivityCheck moves itself
                    // off the main thread.
                    connectivityCheck(SplashActivity.this);
                })
                .setNegativeButton(getString(R.string.exit), R.drawable.baseline_close_24, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // Ends the app process.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                    finishAndRemoveTask();
                })
                .build();
        mDialog.show();
    }

    public void checkUpdate(Context mContext) {
        // Clears the mock flag at the start of each launch's check; only checkCountry sets it to
        // true.
        tomato.setMockEnabled(mContext, false);

        // The runnable builds and queues the POST on the main thread. Its listeners also run
        // there, which is where the dialogs and activity starts inside them need to be.
        mPendingRunnable = () -> {

                // Transferir as informações para a nossa backend
                String host = tomato.getAPIHostSSL(mContext) + "/checkupdate/";
                RequestQueue queue = TomatoApp.getRequestQueue(mContext);
                JSONObject jsonBody = new JSONObject();

                try {
                    // Only the local version goes in the request body.
                    jsonBody.put("app_version", app_version);
                } catch (JSONException ignored) {
                }

                Logging.logD(TAG,"Sending checkUpdate request");
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, host, jsonBody, response -> {
                        // Volley hands over an org.json object, which is reparsed with Gson
                        // through its string form.
                        JsonObject jsonObject = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                        // Parse da string de resposta e pegar status_code e versões
                        JsonObject loggedResponse = jsonObject.deepCopy();
                        loggedResponse.remove("basic_token");
                        Logging.logD(TAG, "Received response from server: " + loggedResponse);
                        // These six keys are required: Gson's get returns null for a missing key,
                        // and getAsString then throws inside the listener.
                        mStatus = jsonObject.get("status_code").getAsString();
                        server_version = jsonObject.get("server_version").getAsString();
                        app_remote_version = jsonObject.get("app_version").getAsString();
                        update_url = jsonObject.get("update_url").getAsString();
                        server_changelog = jsonObject.get("server_changelog").getAsString();
                        basicBearer = jsonObject.get("basic_token").getAsString();

                        // Optional flags stay false when absent or not boolean.
                        boolean check_country = false;
                        boolean sync_playheads = false;

                        try {
                            check_country = jsonObject.get("check_country").getAsBoolean();
                        } catch (Exception ignored) {}

                        try {
                            sync_playheads = jsonObject.get("sync_playheads").getAsBoolean();
                        } catch (Exception ignored) {}

                        // Saved now so that checkAndSyncHistory, called later in the same chain,
                        // reads this response's value.
                        tomato.setSyncPlayheadsEnabled(mContext, sync_playheads);

                        try {
                            require_captcha = jsonObject.get("require_captcha").getAsBoolean();
                        } catch (Exception ignored) {}

                        // Saved even when the key is absent, in which case it keeps the field's
                        // earlier value, true by default.
                        tomato.setCaptchaEnabled(mContext, require_captcha);

                        mStatusCode = Integer.parseInt(mStatus);

                        // Versions are compared part by part (each under 1000): 1.4.10 is older than 1.5.0
                        int server_version_int = Arrays.stream(server_version.split("\\.")).mapToInt(Integer::parseInt).reduce(0, (a, b) -> a * 1000 + b);
                        // Worked example: "1.4.3" → ((0·1000+1)·1000+4)·1000+3 = 1004003. Ordering
                        // holds only when both strings have the same number of parts, since "1.5"
                        // encodes as 1005.
                        int app_version_int = Arrays.stream(app_version.split("\\.")).mapToInt(Integer::parseInt).reduce(0, (a, b) -> a * 1000 + b);
                        int app_remote_version_int = Arrays.stream(app_remote_version.split("\\.")).mapToInt(Integer::parseInt).reduce(0, (a, b) -> a * 1000 + b);

                        Logging.logD(TAG, "[OK] Received code: " + mStatusCode);
                        // Status 4 is the only code treated as success; any other value goes to
                        // the error screen.
                        if (mStatusCode == 4) {
                                // Se a versao atual do app e menor que a do servidor, tem que atualizar
                                if (app_version_int < server_version_int) {
                                        Logging.logE(TAG, "[Error] Remote and Local version is different.\nServer is: " + server_version + "\nLocal is: " + app_version);
                                        // Cria um novo dialogo de update com o changelog do servidor
                                        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                                                .setTitle(getString(R.string.new_update))
                                                .setMessage(server_changelog)
                                                .setCancelable(false)
                                                .setPositiveButton(getString(R.string.download_update), R.drawable.baseline_system_update_alt_24, (dialogInterface, which) -> {
                                                    // Opens update_url in an external viewer. The dialog
                                                    // stays open, so the button can be tapped again.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update_url)));
                                                })
                                                .setNegativeButton(getString(R.string.cancel), R.drawable.baseline_close_18, (dialogInterface, which) -> {
                                                    dialogInterface.dismiss();
                                                    // matar processo
                                                    android.os.Process.killProcess(android.os.Process.myPid());
                                                    System.exit(1);
                                                    finishAndRemoveTask();
                                                })
                                                .build();
                                        mDialog.show();
                                } else {
                                        Logging.logD(TAG, "[PASS] Remote and Local version match: " + app_version);
                                        try {
                                                // Example: app 1.4.3 (1004003) against remote 1.4.2
                                                // (1004002) opens MockActivity; equal or newer
                                                // remote versions continue.
                                                if (app_version_int > app_remote_version_int) {
                                                        Logging.logD(TAG, "Shh... app & server mismatch!");
                                                        startActivity(new Intent(this, MockActivity.class));
                                                        finish();
                                                } else {
                                                        if (check_country) {
                                                                Logging.logD(TAG, "Checking country...");
                                                                try {
                                                                    // checkCountry only posts a runnable, so this catch
                                                                    // sees only errors raised while posting.
                                                                    checkCountry(mContext);
                                                                } catch (Exception ignored) {}
                                                        } else {
                                                                // With the country check off, login starts directly.
                                                                splashScreenStart();
                                                        }
                                                }
                                        } catch (JSONException e) {
                                                Logging.logE(TAG, "Error while starting app.\n" + e);
                                                // splashScreenStart declares JSONException, which
                                                // lands here.
                                                startError(1);
                                        }
                                }

                                Logging.logI(TAG, "Creating session.");

                                // Salva o token básico no arquivo de configuração
                                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).edit();
                                // Runs for every status-4 response after the branch above has
                                // started its work, including the update and mock paths.
                                editor.putString("BASIC_CR_BEARER", basicBearer);
                                editor.apply();
                        } else {
                            Logging.logE(TAG, "[Error] checkUpdate failed (status_code wasn't 4).");
                            // The error screen closes the app after 15 s.
                            startError(1);
                        }
                },
                error -> {
                        Logging.logE(TAG, "[Error] checkUpdate failed.\n" + error);
                        startError(1); });
                // Every request in this activity passes through patchRequest before it is queued.
                tomato.patchRequest(request);
                queue.add(request);
        };
        mHandler.post(mPendingRunnable);
    }

    public void checkCountry(Context mContext) {
        mPendingRunnable = () -> {
            RequestQueue queue = TomatoApp.getRequestQueue(mContext);
            JSONObject jsonBody = new JSONObject();
            Logging.logD(TAG,"Sending checkCountry request");
            // Plain HTTP GET with an empty body to a public IP geolocation service; no auth header
            // is set.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "http://ip-api.com/json/", jsonBody, response -> {
                JsonObject jsonObject = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                // Parse da string de resposta e pegar o countryCode
                Logging.logD(TAG, "Received checkCountry response from server: " + response.toString());
                String mStatusCountry = jsonObject.get("countryCode").getAsString();

                // Exact, case-sensitive match: "PT" passes, while "US" or a missing value leads to
                // the mock screen.
                String[] countrysAllowed = {"BR", "PT", "PY", "MZ", "AO", "CV", "GF"};
                boolean countryError = true;
                for (String s : countrysAllowed) {
                    if (s.equals(mStatusCountry)) {
                        countryError = false;
                        break;
                    }
                }

                if (!countryError) {
                        try {
                            splashScreenStart();
                        } catch (JSONException e) {
                        }
                } else {
                        Logging.logE(TAG, "Country not allowed: " + mStatusCountry);
                        // Saved as a persistent flag; checkUpdate clears it at the start of the
                        // next launch.
                        tomato.setMockEnabled(mContext, true);
                        startActivity(new Intent(this, MockActivity.class));
                        finish();
                }
            },
            error -> {
                // A failed lookup does not block startup; login goes ahead.
                Logging.logE(TAG, "[Error] checkCountry failed, starting anyway:\n" + error);
                try {
                    splashScreenStart();
                } catch (JSONException e) {
                }
            });

        tomato.patchRequest(request);
        queue.add(request);
        };
        mHandler.post(mPendingRunnable);
    }

    /**
     * Runs only when a history sync is pending and the server allowed playhead sync. It replaces
     * the local positions with the server's list.
     */
    public void checkAndSyncHistory(Context mContext) {
        try {
            if (!tomato.getPendingHistorySync(mContext)) {
                Logging.logD(TAG, "No need to sync history.");
                return;
            }

            if (!tomato.getSyncPlayheadsEnabled(mContext)) {
                Logging.logD(TAG, "Sync playheads is disabled.");
                return;
            }

            Logging.logD(TAG, "Clearing the local history...");
            Prefs prefs = new Prefs(mContext);
            // Positions are cleared before the request. If the request then fails, the local list
            // stays empty and the pending flag stays set, so the next launch tries again.
            prefs.clearPositions();

            Logging.logD(TAG, "Syncing history...");

            // Transferir as informações para a nossa backend
            String host = tomato.getAPIHostSSL(SplashActivity.this) + "/v2/playheads";
            // Uses the activity's requestQueue field, filled in onCreate.
            JsonObjectRequest historyReq = new JsonObjectRequest(
                Request.Method.GET,
                host,
                null,
                response -> {
                    // Lê a resposta JSON
                    JsonElement jsonResponse = JsonParser.parseString(String.valueOf(response));
                    JsonObject jsonObject = jsonResponse.getAsJsonObject();
                    JsonArray playheads = jsonObject.getAsJsonArray("playheads");

                    Logging.logD(TAG, "Got user history with " + playheads.size() + " playheads.");

                    // 2·24·60·60·1000 = 172800000 ms, which fits in int arithmetic; entries are
                    // dated two days before now.
                    long playheadEpoch = System.currentTimeMillis() - (2 * 24 * 60 * 60 * 1000);

                    // Adiciona cada playhead do servidor localmente
                    for (JsonElement playheadElement : playheads) {
                        JsonObject playheadObject = playheadElement.getAsJsonObject();

                        long playheadOffset = playheadObject.get("offset").getAsLong();
                        long playheadPercentage = playheadObject.get("percentage").getAsLong();
                        String episodeId = playheadObject.get("episode_id").getAsString();
                        String contentId = playheadObject.get("content_id").getAsString();

                        prefs.manuallyAddPosition(playheadOffset, playheadPercentage, episodeId, contentId, playheadEpoch);

                        // Each entry is 1 ms later than the one before, so server order survives
                        // as time order: 3 entries get now−172800000, +1 and +2.
                        playheadEpoch += 1;
                    }

                    prefs.savePositions();

                    // Cleared only after the positions are saved, so a listener exception leaves
                    // the sync pending.
                    tomato.setPendingHistorySync(mContext, false);

                    Logging.logD(TAG, "History synced successfully.");
                },
                error -> Logging.logE(TAG, "Error requesting history: " + error.getMessage())
            ) {
                // Configurando a requisição
                @Override
                public Map<String, String> getHeaders() {
                    // Overrides Volley's headers; the Authorization value is the stored auth
                    // bearer.
                    Map<String, String> params = new HashMap<>();
                    params.put("User-Agent", "tomato-android");
                    params.put("Content-Type", "application/json");
                    params.put("Authorization", tomato.getAuthBearer(mContext));
                    return params;
                }
            };
            tomato.patchRequest(historyReq);
            requestQueue.add(historyReq);
        } catch (Exception e) {
            Logging.logE(TAG, "Failed to check and sync history.\n" + e);
        }
    }

    /**
     * Downloads an APK into the external cache directory on a new thread, then hands it to
     * installUpdate.
     */
    public void downloadUpdate(String apk_url, Context mContext) {
        // Nome do APK quando o download for completo
        String outputFileName = "update.apk";
        String endPath = mContext.getExternalCacheDir().getAbsolutePath() + "/";
        File myFile = new File(endPath + outputFileName);
        // The content URI is built on the calling thread before the download, so the authority
        // must match the app's FileProvider entry.
        Uri apkUri = FileProvider.getUriForFile(mContext, "com.mivavel.clientapp.fileprovider", myFile);
        new Thread(() -> {
            try {
                // Baixar APK
                HttpsURLConnection uc = (HttpsURLConnection) new URL(apk_url).openConnection();
                uc.setRequestMethod("GET");
                uc.connect();

                File file = new File(endPath);

                file.mkdirs();
                File outputFile = new File(file, outputFileName);
                if (outputFile.exists()) {
                    // Removes a previous download before the new one is written.
                    outputFile.delete();
                }

                try (FileOutputStream fos = new FileOutputStream(outputFile);
                     InputStream is = uc.getInputStream()) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    uc.disconnect();
                }

                Logging.logD(TAG,"Download finished, Set intent to: " + apkUri);

                // Instalar APK
                Logging.logD(TAG, "Calling installUpdate()");
                // Reached only after a full download; any exception is logged and no install
                // starts.
                installUpdate(apkUri);
            } catch (Exception e) {
                Logging.logE(TAG,"Update error!\n" + e);
            }
        }).start();
    }

    public void installUpdate(Uri apkUri) {
        // Posted to the main looper because it changes views and is called from the download
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fecha o aplicativo para instalar o APK
            Logging.logD(TAG,"Calling install intent.");
            warning.setText(R.string.install_apk);
            progressBar.setVisibility(View.GONE);
            // Chama o instalador
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.addCategory(Intent.CATEGORY_DEFAULT);
            // The read grant lets the installer open the FileProvider content URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
            // Closes the splash screen once the installer has been launched.
            finish();
        });
    }

    public void splashScreenStart() throws JSONException {
        // Carrega as informações de acesso do usuário do arquivo de configuração

        SharedPreferences sharedPref = getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install goes to WelcomeActivity.
        isFirstRun = sharedPref.getBoolean("FIRST_RUN", true);

        if (isFirstRun) {
            Logging.logD(TAG, "Starting WelcomeActivity because isFirstRun from SavedPrefs is true.");
            finishAndRemoveTask();
            startActivity(new Intent(this, WelcomeActivity.class));
            return;
        }

        // Checa se o usuário está logado
        isUserLogged = sharedPref.getBoolean("LOGIN_STATUS", false);

        if (isUserLogged) {
            // The history sync runs alongside the token login; neither waits for the other.
            checkAndSyncHistory(this);
            // Every whitespace character becomes '-'; for example, release 13, maker Acme and
            // model X 2 give "13/Acme/X-2".
            String model = (Build.VERSION.RELEASE + "/" + Build.MANUFACTURER + "/" + Build.MODEL).replaceAll("\\s", "-");
            // Null when no token is saved, and sent to the server as it is.
            mToken = sharedPref.getString("USER_TOKEN", null);

            // Transferir as informações para a nossa backend
            Logging.logD(TAG, "Creating login with token request.");
            String host = tomato.getAPIHostSSL(this) + "/tokenlogin/";
            RequestQueue queue = TomatoApp.getRequestQueue(SplashActivity.this);

            JSONObject jsonBody = new JSONObject();

            try {
                jsonBody.put("token", mToken);
                jsonBody.put("fingerprint", model);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The token is masked in the log.
            Logging.logD(TAG,"Sending token login request with:" + "\nuuid: " + mUUID + "\ntoken: " + (mToken == null ? "null" : "***") + "\nidentifier: " + mDeviceID + "\nmodel: " + model);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, host, jsonBody, response -> {
                // Set for any successful HTTP response, before the status code is checked.
                loginStatus(true, true);

                JsonElement jsonResponse = JsonParser.parseString(String.valueOf(response));
                JsonObject jsonObject = jsonResponse.getAsJsonObject();
                mStatus = jsonObject.get("status_code").getAsString();

                mStatusCode = Integer.parseInt(mStatus);
                Logging.logD(TAG, "Received code: " + mStatusCode);

                if (mStatusCode == 4) {

                    // Required in status-4 responses; the value 1 means banned.
                    int mIsBanned = jsonObject.get("user_isbanned").getAsInt();
                    Logging.logD(TAG, "isBanned Status: " + mIsBanned);

                    if (mIsBanned == 1) {
                        Logging.logD(TAG, "User is banned! isBanned code 1");

                        LayoutInflater inflater = LayoutInflater.from(this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View view = inflater.inflate(R.layout.card_banned, viewGroup, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setView(view);
                        AlertDialog alertDialog = builder.create();

                        // The missing title and transparent window let the card_banned layout
                        // define the dialog's look.
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.setCancelable(false);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView ban_title = view.findViewById(R.id.ban_warning_title);
                        TextView ban_body = view.findViewById(R.id.ban_reason_text);

                        String mbanDate = tomato.timestampToDateString(jsonObject.get("user_ban_until_timestamp").getAsLong());

                        ban_title.setText(getString(R.string.account_banned_until_card_title) + " " + mbanDate);
                        ban_body.setText(jsonObject.get("user_ban_reason_text").getAsString());

                        MaterialButton mBanbutton = view.findViewById(R.id.appealButton);
                        mBanbutton.setOnClickListener(v -> {
                            // The appeal URL is read from the response at tap time.
                            String mapealUrl = jsonObject.get("user_ban_contest_url").getAsString();
                            Logging.logD(TAG, "Opening Ban appeal Discord URL that is: " + mapealUrl);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapealUrl)));
                        });

                        MaterialButton aceptBanbutton = view.findViewById(R.id.acceptButton);
                        aceptBanbutton.setOnClickListener(v -> {
                            Logging.logD(TAG, "Exiting app due user ban");

                            // Clears the login and sets FIRST_RUN, so the next launch goes to
                            // WelcomeActivity; the password and token become empty strings.
                            SharedPreferences.Editor editor = mContext.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).edit();
                            editor.putBoolean("LOGIN_STATUS", false);
                            editor.putBoolean("FIRST_RUN", true);
                            editor.putString("USER_PASSWORD", "");
                            editor.putString("USER_TOKEN", "");
                            editor.apply();

                            finishAffinity();
                        });

                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    } else {
                            mUUID = jsonObject.get("uuid").getAsString();
                            mEmail = jsonObject.get("user_email").getAsString();
                            // A foto de perfil pode vir null na resposta
                            if (!jsonObject.get("user_profile_picture").isJsonNull()) {
                                mProfilePicture = jsonObject.get("user_profile_picture").getAsString();
                            }
                            mUsername = jsonObject.get("user_name").getAsString();

                            Logging.logD(TAG, "Received picture: " + mProfilePicture);

                            // Carrega as informações do usuário no arquivo de configuração
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE).edit();

                            editor.putString("USER_TOKEN", mToken);
                            editor.putString("USER_UUID", mUUID);
                            editor.putString("USER_EMAIL", mEmail);
                            editor.putString("USER_NAME", mUsername);

                            // se estiver null, mantem a salva.
                            if (mProfilePicture != null) {
                                editor.putString("USER_PROFILE_PICTURE", mProfilePicture);
                            }

                            editor.putBoolean("LOGIN_STATUS", true);
                            editor.apply();

                            isUserLogged = true;
                            loginStatus(true, true);

                            // Runs after apply, so the profile is already in memory for the next
                            // screen.
                            startApp();
                    }
                } else loginError();
            },
            error -> {
                // A network or HTTP error shows the error screen, and the app closes after 15 s.
                error.printStackTrace();
                startError(1);
            });
            tomato.patchRequest(request);
            queue.add(request);

        } else {
            Logging.logD(TAG,"Starting Activity TomatoSignIn because isUserLogged from SavedPrefs is false.");
            Intent intent = new Intent(this, TomatoSignIn.class);
            // Opens sign-in as a new task with clear-top, and the splash screen finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    public void startApp() {
        Logging.logD(TAG,"Starting HomePageActivity and Closing Splash.");
        // TomatoReactive is the main screen reached after a successful token login.
        Intent intent = new Intent(this, TomatoReactive.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent); finish();
    }


    /**
     * Shows a failure state on the splash views looked up by tomatoStart, then closes the app
     * after a delay.
     */
    public void startError(int error) {
        // The sad image is scaled 2× and fitted inside its view.
        splash_tomato.setImageDrawable(getResources().getDrawable(R.drawable.sad_tomato));
        splash_tomato.setScaleX(2f);
        splash_tomato.setScaleY(2f);
        splash_tomato.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        progressBar.setVisibility(View.GONE);
        warning.setText(getString(R.string.login_error));

        // After 15000 ms the activity finishes and its task moves to the back.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Logging.logD(TAG,"Closing app on 15 seconds, reason: login error");
            finish();
            moveTaskToBack(true);
        }, 15000);
    }

    public void loginError() {

        Logging.logD(TAG,"Starting Activity TomatoSignIn due error code: " + mStatusCode);
        Intent intent = new Intent(this, TomatoSignIn.class);
        // The extra tells the sign-in screen to show a login error; this runs for any non-4 status
        // from token login.
        intent.putExtra("show_login_error", true);
        startActivity(intent);
        finish();
    }

    /**
     * Acts as setter and getter in one: loginStatus(true, x) stores x, while loginStatus(false,
     * anything) only reads.
     */
    public Boolean loginStatus(boolean isChange, Boolean status) {
        // Com isChange, grava o novo status; sempre retorna o status atual
        if (isChange) {
            mLoginStatus = status;
        }
        return mLoginStatus;
    }
}
