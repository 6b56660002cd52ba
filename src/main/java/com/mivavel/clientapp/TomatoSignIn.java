/*
 * Runs the email-and-password sign-in screen. onCreate wires the form, and the login button
 * validates the input, optionally runs an hCaptcha challenge, and then calls loginRequest, which
 * posts the credentials as JSON through the shared Volley queue. The server's status_code picks
 * the outcome: an inline warning, a blocking ban dialog, or a success path that waits 1200 ms and
 * then calls doLogin. doLogin copies the token and the m-prefixed profile fields filled by the
 * response callback into the app's SharedPreferences and restarts the task at SplashActivity.
 * Every activity start here goes through the static startActivity wrapper at the bottom.
 */
package com.mivavel.clientapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaTheme;
import com.pd.chocobar.ChocoBar;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.ui.WelcomeActivity;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import org.json.JSONException;
import org.json.JSONObject;

public class TomatoSignIn extends AppCompatActivity {

    CircularProgressButton login;
    private static String TAG = "TomatoSignIn";
    /**
     * Used only in onCreate to read the captcha flag; loginRequest creates its own local instance
     * with the same name.
     */
    TomatoApp tomato = new TomatoApp();
    TextView need_help, warnText;
    /**
     * Read once in onCreate; when true, every valid login tap goes through humanTest before any
     * request is sent.
     */
    boolean captchaRequired = false;
    /**
     * Milliseconds a warning stays visible before a posted task hides it, so 4000 means four
     * seconds.
     */
    int ErrorDelay = 4000;
    /**
     * True while a hide timer posted by a server response is pending, so responses arriving in
     * that window do not post another one.
     */
    boolean warnDelay = false;

    /**
     * mEmail is refreshed on every tap, while the profile fields are set only by a successful
     * response; doLogin reads them from here rather than from parameters.
     */
    String mEmail, mPassword, mStatus, mProfilePicture, mUserBio, mUUID, mUsername, mDeviceID;
    int mStatusCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomato_sign_in);

        Intent intent = getIntent();
        Context context = getApplicationContext();

        // Read once, so a captcha setting that changes while this screen is open has no effect
        // until it is created again.
        captchaRequired = tomato.getCaptchaEnabled(context);

        login = findViewById(R.id.button_sign_in);

        // Starts the progress button in its idle, non-loading state.
        login.refreshDrawableState();
        login.revertAnimation();

        TextInputEditText username_Email = findViewById(R.id.text_input_email);
        TextInputEditText password = findViewById(R.id.text_input_password);
        warnText = findViewById(R.id.warn_text);

        need_help = findViewById(R.id.need_help_textView);
        need_help.setOnClickListener(view -> Toast.makeText(context, "Placeholder...", Toast.LENGTH_SHORT).show());

        // When the caller passes show_login_error, a red bar shows the sign-off message and the
        // saved flags are reset to logged out and first run, the same values the ban accept button
        // writes.
        if (intent.getBooleanExtra("show_login_error", false)) {
            ChocoBar.builder().setActivity(TomatoSignIn.this)
                    .setText(getString(R.string.login_error_signoff) + "\n").centerText()
                    .setActionTextTypefaceStyle(Typeface.BOLD) // sets the actionText typeface to BOLD
                    .setDuration(Snackbar.LENGTH_LONG).red().show();
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE).edit();
            editor.putBoolean("LOGIN_STATUS", false);
            editor.putBoolean("FIRST_RUN", true);
            // Saving to memory
            editor.apply();
        }

        // Unless SHOW_BACK is true, the screen does not stay open: it starts WelcomeActivity on a
        // cleared, new task and finishes at once. With the extra set, the back arrow simply
        // finishes.
        boolean backSwitch = intent.getBooleanExtra("SHOW_BACK", false);
        ImageView backArrow = findViewById(R.id.back_arrow);
        if (backSwitch) {
            backArrow.setOnClickListener(v -> finish());
        } else {
            Intent backIntent = new Intent(TomatoSignIn.this, WelcomeActivity.class);
            backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_TomatoSignIn_startActivity_6911bd35d1b769c716e51b9fd3bd91ea(this, backIntent);
            finish();
        }


        /**
         * On Login button pressed
         */
        login.setOnClickListener(view -> {

            // Disabled first so repeated taps cannot send a second request; each failure path,
            // here and in the callbacks, turns it back on.
            login.setEnabled(false);
            //Hides input keyboard
            if (getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            mEmail = username_Email.getText().toString().trim();
            mPassword = password.getText().toString();

            // Email is checked before password, so with both fields empty only the email message
            // shows. Each warning is hidden again after ErrorDelay.
            if (mEmail.isEmpty()) {
                warnText.setText(R.string.email_empty);
                warnText.setVisibility(View.VISIBLE);
                login.setEnabled(true);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> warnText.setVisibility(View.GONE), ErrorDelay);
            } else if (mPassword.isEmpty()) {
                warnText.setText(R.string.password_empty);
                warnText.setVisibility(View.VISIBLE);
                login.setEnabled(true);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> warnText.setVisibility(View.GONE), ErrorDelay);
            } else if (captchaRequired) {
                humanTest(TomatoSignIn.this, mEmail, mPassword);
            } else {
                login.startAnimation();
                // An empty string is sent as the verification value when no captcha was run.
                loginRequest(context, mEmail, mPassword, "");
            }
        });
    }

    /**
     * Shows the hCaptcha challenge in the dark theme. On success it starts the spinner and sends
     * the login with the returned token, and on failure it only re-enables the button.
     */
    public void humanTest(Context context, String username, String password) {
        HCaptchaConfig config = HCaptchaConfig.builder()
                .siteKey("YOUR_HCAPTCHA_SITE_KEY")
                .theme(HCaptchaTheme.DARK)
                .build();

        HCaptcha hCaptcha = HCaptcha.getClient(TomatoSignIn.this).verifyWithHCaptcha(config);

        hCaptcha.addOnSuccessListener(response ->
                {
                    login.startAnimation();
                    loginRequest(context, username, password, response.getTokenResult());
                }
        ).addOnFailureListener(e -> {
            // Every code enables the button again so the user can retry. The listed codes are only
            // logged. Any other code also shows a toast and resets the button.
            login.setEnabled(true);
            switch (e.getStatusCode()) {
                case 30: // challenge closed
                    Logging.logD(TAG, "hCaptcha fechado.");
                    break;
                case 15: // session timeout
                    Logging.logD(TAG, "Demorou muito, hCaptcha expirou.");
                    break;
                case 7: // network error
                    Logging.logD(TAG, "Sem internet.");
                    break;
                case 31: // rate limited
                    Logging.logD(TAG, "Rate limited, Spam.");
                    break;
                case 29: // general error
                    Logging.logD(TAG, "Erro geral.");
                    break;
                default:
                    Toast.makeText(context, "hCaptcha error!", Toast.LENGTH_LONG).show();
                    login.revertAnimation();
                    Logging.logD(TAG, "Error code: " + e.getStatusCode());
                    Logging.logD(TAG, "Error msg: " + e.getMessage());
            }
        });
    }

    /**
     * Sends the login POST. captchaToken is the hCaptcha token, or "" when no captcha was shown.
     */
    public void loginRequest(Context context, String username, String password, String captchaToken) {
        // This local instance shadows the field and is also the one that formats the ban date in
        // the response handler.
        TomatoApp tomato = new TomatoApp();
        String url;
        url = tomato.getAPIHostSSL(context) + "/login/";
        // Joins the OS release, manufacturer and model with slashes, then replaces whitespace with
        // dashes. For example, "13", "Maker" and "Model X 2" become "13/Maker/Model-X-2".
        String fingerprint = Build.VERSION.RELEASE + "/"
                + Build.MANUFACTURER + "/" + Build.MODEL;
        fingerprint = fingerprint.replaceAll("\\s", "-");

        RequestQueue queue = TomatoApp.getRequestQueue(context);

        // The body has four keys: email, password, verification (the captcha token or "") and
        // fingerprint.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", username);
            jsonBody.put("password", password);
            jsonBody.put("verification", captchaToken);
            jsonBody.put("fingerprint", fingerprint);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logging.logD(TAG, "Sending login request");
        // Volley delivers both listeners on the main thread, which is why they update views and
        // post Handler tasks directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    // Converts the org.json response to a Gson object through its string form;
                    // every field below is read from this Gson copy.
                    JsonElement jsonElement = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                    JsonElement jsonElementTemp;
                    Logging.logD(TAG, "Received response from server");
                    // Enabled for every response; the success branch disables it again before
                    // moving on.
                    login.setEnabled(true);
                    jsonElementTemp = jsonElement.getAsJsonObject().get("status_code");
                    mStatus = jsonElementTemp.getAsString();
                    // status_code is read as a string and then parsed, so a JSON value of "4" or 4
                    // both become the int 4 and select the accepted branch.
                    mStatusCode = Integer.parseInt(mStatus);
                    Logging.logD(TAG, "Received code: " + mStatusCode);
                    warnText.setText("");

                    switch (mStatusCode) {
                        // default shares the block with case 0, so any code other than 1, 4 and 30
                        // (for example 2) shows the generic login error and reverts the spinner.
                        default:
                        case 0: {
                            /** Errors that should not happen or error reponse on server */
                            login.revertAnimation();
                            jsonElementTemp = jsonElement.getAsJsonObject().get("message");
                            String error_msg = jsonElementTemp.getAsString();
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(error_msg);
                            warnText.setText(R.string.login_error);
                            break;
                        }
                        // Status 1 shows the register_invalid_data message and lets the user try
                        // again.
                        case 1: {
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(R.string.register_invalid_data);
                            login.revertAnimation();
                            break;
                        }
                        case 4: {
                            /** Account accepted: either banned or logged in */
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setVisibility(View.GONE);
                            jsonElementTemp = jsonElement.getAsJsonObject().get("user_isbanned");
                            int isBanned = jsonElementTemp.getAsInt();
                            Logging.logD(TAG, "isBanned Status: " + isBanned);
                            // Only a user_isbanned value of exactly 1 counts as a ban; any other
                            // number continues as a normal login.
                            if (isBanned == 1) {
                                Logging.logD(TAG, "User is banned!");
                                LayoutInflater li = LayoutInflater.from(this);
                                View banLayout = li.inflate(R.layout.card_banned, findViewById(android.R.id.content), false);

                                // The dialog can be closed neither by back nor by an outside
                                // touch, so the accept button is its only way out.
                                AlertDialog dialog = new AlertDialog.Builder(this).create();
                                dialog.setView(banLayout);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                // Reason card title
                                TextView cardTitle = banLayout.findViewById(R.id.ban_warning_title);
                                // The title is the banned-until text, a space, and
                                // user_ban_until_timestamp formatted by TomatoApp.
                                cardTitle.setText(getString(R.string.account_banned_until_card_title) + " " + tomato.timestampToDateString(jsonElement.getAsJsonObject().get("user_ban_until_timestamp").getAsLong()));

                                //Reason card text
                                TextView reasonText = banLayout.findViewById(R.id.ban_reason_text);
                                reasonText.setText(jsonElement.getAsJsonObject().get("user_ban_reason_text").getAsString());

                                //Appeal Button
                                MaterialButton appealButton = banLayout.findViewById(R.id.appealButton);
                                // The appeal URL is read from the response when the button is
                                // clicked and opened with a view intent; the dialog stays open
                                // afterwards.
                                appealButton.setOnClickListener(view -> {
                                    String appealURL = jsonElement.getAsJsonObject().get("user_ban_contest_url").getAsString();
                                    Logging.logD(TAG, "Opening Ban appeal Discord URL that is: " + appealURL);
                                    @SuppressLint("IntentReset") Intent accessBanAppeal = new Intent(Intent.ACTION_VIEW, Uri.parse(appealURL));
                                    safedk_TomatoSignIn_startActivity_6911bd35d1b769c716e51b9fd3bd91ea(this, accessBanAppeal);
                                });

                                //Accept Button
                                MaterialButton acceptButton = banLayout.findViewById(R.id.acceptButton);
                                // Accepting writes logged out, first run and an empty token, then
                                // finishAndRemoveTask closes this task instead of returning to the
                                // form.
                                acceptButton.setOnClickListener(view -> {
                                    Logging.logD(TAG, "Exiting app due user ban");
                                    // Start by saving to memory
                                    SharedPreferences.Editor editor = context.getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE).edit();
                                    editor.putBoolean("LOGIN_STATUS", false);
                                    editor.putBoolean("FIRST_RUN", true);
                                    editor.putString("USER_TOKEN", "");
                                    editor.apply();

                                    finishAndRemoveTask();
                                });
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else {
                                /**Case Login successful, not forbidden or banned */
                                mUUID = jsonElement.getAsJsonObject().get("uuid").getAsString();

                                new SplashActivity().loginStatus(true, true);

                                try {
                                    // The picture is the one field read inside a guard; if it
                                    // fails, the error is logged and mProfilePicture keeps its
                                    // earlier value. Quote characters are stripped, so
                                    // "\"pic.png\"" becomes "pic.png".
                                    mProfilePicture = jsonElement.getAsJsonObject().get("user_profile_picture").getAsString();
                                    mProfilePicture = mProfilePicture.replace("\"", "");
                                } catch (Exception ex) {
                                    Logging.logE(TAG, "Error getting user profile picture.\n" + ex);
                                }
                                mUsername = jsonElement.getAsJsonObject().get("user_name").getAsString();
                                mUserBio = jsonElement.getAsJsonObject().get("bio").getAsString();
                                Logging.logD(TAG, "Received picture: " + mProfilePicture);

                                String mAccessToken = jsonElement.getAsJsonObject().get("token").getAsString();
                                // Quote characters are stripped the same way as for the picture
                                // before the token is stored.
                                mAccessToken = mAccessToken.replace("\"", "");

                                // A successful login leaves the button disabled.
                                login.setEnabled(false);
                                // Switches the button to its done state with the done_black image
                                // on a white fill.
                                login.doneLoadingAnimation(getResources().getColor(R.color.white), BitmapFactory.decodeResource(getResources(), R.drawable.done_black));
                                String token = mAccessToken;
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The token is copied into an effectively final local so the
                                // delayed lambda can capture it; doLogin runs 1200 ms later, after
                                // the done state has been shown.
                                handler.postDelayed(() -> doLogin(token), 1200);
                            }
                            break;
                        }
                        case 30: {
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(R.string.captcha_error);
                            login.revertAnimation();
                            break;
                        }
                    }
                    // Runs after every status branch. If a first response posts the timer and a
                    // second arrives 3000 ms later, no new timer is posted, so the second warning
                    // hides about 1000 ms after it appears.
                    if (!warnDelay) {
                        warnDelay = true;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            warnDelay = false;
                            warnText.setVisibility(View.GONE);
                        }, ErrorDelay);
                    }
                },
                error -> {
                    // Network or HTTP failures show the generic login error, stop the spinner and
                    // re-enable the button. The hide timer here is posted without checking
                    // warnDelay.
                    warnText.setText(R.string.login_error);
                    warnText.setVisibility(View.VISIBLE);
                    login.revertAnimation();
                    login.setEnabled(true);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> warnText.setVisibility(View.GONE), ErrorDelay);
                    error.printStackTrace();
                });
        tomato.patchRequest(request);
        queue.add(request);
    }

    /**
     * Saves the session and profile fields, sets LOGIN_STATUS true and FIRST_RUN false, then hands
     * over to SplashActivity with the token, UUID and email as extras.
     */
    public void doLogin(String mAccessToken) {
        Logging.logD(TAG, "Starting Activity HomePageActivity");

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE).edit();
        editor.putString("USER_TOKEN", mAccessToken);
        editor.putString("USER_EMAIL", mEmail);
        editor.putString("USER_UUID", mUUID);
        editor.putString("USER_BIO", mUserBio);
        editor.putString("USER_PROFILE_PICTURE", mProfilePicture);
        editor.putString("USER_NAME", mUsername);
        editor.putBoolean("LOGIN_STATUS", true);
        editor.putBoolean("FIRST_RUN", false);
        editor.apply();

        // CLEAR_TOP together with NEW_TASK, followed by finish, leaves SplashActivity in place of
        // this screen rather than on top of it.
        Intent intent = new Intent(TomatoSignIn.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("USER_TOKEN", mAccessToken);
        intent.putExtra("USER_UUID", mUUID);
        intent.putExtra("USER_EMAIL", mEmail);

        safedk_TomatoSignIn_startActivity_6911bd35d1b769c716e51b9fd3bd91ea(this, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the progress button when the activity is destroyed; login was assigned in
        // onCreate.
        login.dispose();
    }

    /**
     * Logs the call through the imported Logger, silently ignores a null intent, and otherwise
     * starts the intent from the given activity.
     */
    public static void safedk_TomatoSignIn_startActivity_6911bd35d1b769c716e51b9fd3bd91ea(TomatoSignIn activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/TomatoSignIn;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
