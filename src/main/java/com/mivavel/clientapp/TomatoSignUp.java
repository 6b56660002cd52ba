/*
 * Runs a sign-up screen: a tap on the register button hides the keyboard, checks username, email
 * and password against length rules, then either runs an hCaptcha challenge or goes straight to
 * registerRequest. registerRequest posts the fields and a device string as JSON and maps the
 * server's status_code either to a warning under the form or, on success, to a delayed doRegister.
 * doRegister stores the token and account fields in shared preferences, opens the logging-in
 * screen and finishes this one. The fields mUsername, mEmail and mUserID carry values between
 * these steps, so doRegister depends on the click handler and a success reply having set them
 * first.
 */
package com.mivavel.clientapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.HCaptchaTheme;
import com.hcaptcha.sdk.HCaptchaTokenResponse;
import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;
import com.pd.chocobar.ChocoBar;
import com.mivavel.clientapp.ui.LoggingIn;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import org.json.JSONException;
import org.json.JSONObject;

public class TomatoSignUp extends AppCompatActivity {

    /**
     * Set by the click handler (username, email, password) and by the server reply (status, user
     * id), then read later by doRegister, so they always hold the values of the latest attempt.
     */
    String mUsername, mEmail, mPassword, mUserID, mProfilePicture, mStatus, mDeviceID;
    int mStatusCode;
    TextView warnText, need_help;
    TomatoApp tomato;
    CircularProgressButton register;
    /**
     * Read once in onCreate; it picks the captcha path or the direct path for every tap on this
     * screen.
     */
    boolean captchaRequired = false;

    private static String TAG = "TomatoSignUp";

    /**
     * Time in milliseconds that a warning stays visible before a posted task hides it: 4000 ms is
     * 4 seconds.
     */
    int ErrorDelay = 4000;
    /**
     * True while the response handler's hide task is pending, so that handler posts at most one
     * such task at a time; the validation and network-error paths post their own tasks without
     * this flag.
     */
    boolean warnDelay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomato_sign_up);
        tomato = new TomatoApp();
        getIntent();
        Context context = getApplicationContext();
        // Read only here, so a change to the setting takes effect the next time this screen is
        // created.
        captchaRequired = tomato.getCaptchaEnabled(context);

        register = findViewById(R.id.button_sign_up);
        register.refreshDrawableState();
        // Puts the button back in its normal, non-loading state when the screen opens.
        register.revertAnimation();

        /* EditTexts and TextViews */
        TextInputEditText username_field = findViewById(R.id.text_input_username);
        TextInputEditText email_field = findViewById(R.id.text_input_email);
        TextInputEditText password_field = findViewById(R.id.text_input_password);
        warnText = findViewById(R.id.warn_text);

        /* Button: back */
        ImageView back_arrow = findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(v -> finish());
        /* Button: help */
        need_help = findViewById(R.id.need_help_textView);

        need_help.setOnClickListener(v -> Toast.makeText(context, "Placeholder...", Toast.LENGTH_SHORT).show());

        /* Button: send */
        register.setOnClickListener(v -> {
            // Disabled first to block repeated taps; every failing check below enables it again
            // before returning, and the request paths enable it again when they fail.
            register.setEnabled(false);
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the button's window token to close the keyboard, but only when some view
                // has focus.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            // Username and email are trimmed while the password is not, so spaces in the password
            // count toward its length limits.
            mUsername = username_field.getText().toString().trim();
            mEmail = email_field.getText().toString().trim();
            mPassword = password_field.getText().toString();

            // The checks run in this order and the first one that fails shows its message and
            // stops, so only one warning shows per tap.
            if (mUsername.isEmpty()) {
                warnText.setText(R.string.username_empty);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            // A username passes if it has 3 to 24 characters after trimming: "ab" fails the short
            // check and a 25-character name fails this one.
            if (mUsername.length() > 24) {
                warnText.setText(R.string.username_long);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            if (mUsername.length() < 3) {
                warnText.setText(R.string.username_short);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            // Only emptiness is checked for the email; no format check is made here.
            if (mEmail.isEmpty()) {
                warnText.setText(R.string.email_empty);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            if (mPassword.isEmpty()) {
                warnText.setText(R.string.password_empty);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            // A password passes with 5 to 127 characters: 4 fails here and 128 fails the next
            // check because it uses >=.
            if (mPassword.length() < 5) {
                warnText.setText(R.string.password_short);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            if (mPassword.length() >= 128) {
                warnText.setText(R.string.password_long);
                warnText.setVisibility(View.VISIBLE);
                register.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    warnText.setVisibility(View.GONE);
                }, ErrorDelay);
                return;
            }

            // On the captcha path the loading animation starts only once a token arrives; on the
            // direct path it starts now and the verification field is sent as an empty string.
            if (captchaRequired) {
                humanTest(TomatoSignUp.this, mUsername, mEmail, mPassword);
            } else {
                register.startAnimation();
                registerRequest(context, mUsername, mEmail, mPassword, "");
            }

        });
    }

    /**
     * Shows the hCaptcha challenge with a dark theme. On success the token is forwarded to
     * registerRequest with the same username, email and password. The button stays disabled while
     * the challenge is open, and the failure listener enables it again.
     */
    public void humanTest(Context context, String username, String email, String password) {
        HCaptchaConfig hCaptchaConfig = HCaptchaConfig.builder().siteKey("YOUR_HCAPTCHA_SITE_KEY")
                .theme(HCaptchaTheme.DARK)
                .build();

        HCaptcha.getClient(this).verifyWithHCaptcha(hCaptchaConfig)
                .addOnSuccessListener(new OnSuccessListener<HCaptchaTokenResponse>() {
                    @Override
                    public void onSuccess(HCaptchaTokenResponse response) {
                        // The animation starts here instead of in the click handler, so the button
                        // does not spin while the challenge is on screen.
                        TomatoSignUp.this.register.startAnimation();
                        String userResponseToken = response.getTokenResult();
                        registerRequest(context, username, email, password, userResponseToken);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(HCaptchaException e) {
                        // Every code enables the button again so the user can retry. For the listed
                        // codes the failure is only logged. Only the default branch shows a toast.
                        register.setEnabled(true);
                        switch (e.getStatusCode()) {
                            case 7:
                                Logging.logD(TAG, "Sem internet.");
                                break;
                            case 15:
                                Logging.logD(TAG, "O hCaptcha expirou, tente novamente.");
                                break;
                            case 29:
                                Logging.logD(TAG, "Erro geral.");
                                break;
                            case 30:
                                Logging.logD(TAG, "hCaptcha fechado.");
                                break;
                            case 31:
                                Logging.logD(TAG, "Rate limited.");
                                break;
                            default:
                                Toast.makeText(context, "hCaptcha error!", Toast.LENGTH_LONG).show();
                                // On this path the animation has not started yet, because it
                                // starts only in onSuccess.
                                register.revertAnimation();
                                Logging.logD(TAG, "Error code: " + e.getStatusCode());
                                Logging.logD(TAG, "Error msg: " + e.getMessage());
                                break;
                        }
                    }
                });
    }

    // Account creation request
    public void registerRequest(Context context, String username, String email, String password,
                                String humanResponse) {
        TomatoApp tomato_api = new TomatoApp();
        // The endpoint is the host returned by getAPIHostSSL followed by "/register/".
        String url = tomato_api.getAPIHostSSL(context) + "/register/";
        // Joins OS release, manufacturer and model with slashes, then turns each whitespace
        // character into a hyphen: "13/Maker/Model X" becomes "13/Maker/Model-X".
        String deviceModel = (Build.VERSION.RELEASE + "/" + Build.MANUFACTURER + "/" + Build.MODEL).replaceAll("\\s","-");

        RequestQueue queue = TomatoApp.getRequestQueue(context);
        JSONObject jsonBodyObj = new JSONObject();
        // If a put throws, the trace is printed and the request is still sent with whatever fields
        // were added before it.
        try{
            jsonBodyObj.put("username", username);
            jsonBodyObj.put("email", email);
            jsonBodyObj.put("password", password);
            jsonBodyObj.put("verification", humanResponse);
            jsonBodyObj.put("fingerprint", deviceModel);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The password is left out of this log line; the other sent fields are logged.
        Logging.logD(TAG, "Sending register request as: \n"
                + "username: " + username + "\n"
                + "email: " + email + "\n"
                + "hCaptcha: " + humanResponse + "\n"
                + "model: " + deviceModel);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBodyObj,
                response -> {
                    // The reply is turned back into text and parsed with Gson; status_code is read
                    // as a string and then parsed to an int, so a non-numeric value makes parseInt
                    // throw inside this listener.
                    JsonElement jsonObject = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                    Logging.logD(TAG, "Received response from server: " + response.toString());
                    //Parsing the fetched Json Object
                    mStatus = jsonObject.getAsJsonObject().get("status_code").getAsString();
                    mStatusCode = Integer.parseInt(mStatus);
                    Logging.logD(TAG, "Received code: " + mStatusCode);
                    // error codes
                    warnText.setText("");
                    switch (mStatusCode) {
                        case 4: // success
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setVisibility(View.GONE);
                            // On success the uuid is kept in mUserID for doRegister, and double
                            // quotes are removed from the token before it is passed on.
                            mUserID = jsonObject.getAsJsonObject().get("uuid").getAsString();
                            String mToken = jsonObject.getAsJsonObject().get("token").getAsString().replace("\"", "");
                            new SplashActivity().loginStatus(true, true);
                            register.doneLoadingAnimation(getResources().getColor(R.color.white),
                                    BitmapFactory.decodeResource(getResources(), R.drawable.done_black));
                            ChocoBar.builder().setActivity(TomatoSignUp.this)
                                    .setText(getString(R.string.account_created) + "\n")
                                    .centerText()
                                    .setActionTextTypefaceStyle(Typeface.BOLD)
                                    .setDuration(Snackbar.LENGTH_LONG)
                                    .green()
                                    .show();
                            // The 1200 ms pause lets the done animation and the green bar show
                            // before doRegister leaves the screen.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                doRegister(mToken);
                            }, 1200);
                            break;
                        case 8: // unknown error
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(R.string.register_error);
                            register.revertAnimation();
                            break;
                        case 9: // user already exists
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(R.string.register_exist);
                            register.revertAnimation();
                            break;
                        case 10: // Invalid data has been sent
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(R.string.register_invalid_data);
                            register.revertAnimation();
                            break;
                        case 11: // invalid username
                            register.revertAnimation();
                            warnText.setVisibility(View.VISIBLE);
                            warnText.setText(R.string.invalid_username);
                            break;
                        // Code 12 sets a warning only when checkName is true. Otherwise warnText
                        // stays empty, while the button is still reverted and re-enabled below.
                        case 12: // name check reported by the server
                            // The checkName field is read as a boolean and decides whether a
                            // warning is shown.
                            boolean nameAsBoolean = jsonObject.getAsJsonObject().get("checkName").getAsBoolean();
                            register.revertAnimation();
                            if(nameAsBoolean) {
                                warnText.setVisibility(View.VISIBLE);
                                warnText.setText(R.string.invalid_username);
                            }
                            break;
                        default:
                            register.revertAnimation();
                            warnText.setVisibility(View.VISIBLE);
                            // Uses the server's message field when it is present and not JSON
                            // null, for example "Email taken" is shown as it is; otherwise the
                            // generic register error text is shown.
                            JsonElement msgElement = jsonObject.getAsJsonObject().get("message");
                            String msg = (msgElement != null && !msgElement.isJsonNull()) ? msgElement.getAsString() : null;
                            if (msg != null) {
                                warnText.setText(msg);
                            } else {
                                warnText.setText(R.string.register_error);
                            }
                            break;
                    }
                    // Enabled again after every status code but success, so no second registration
                    // is sent during the pause before doRegister.
                    register.setEnabled(mStatusCode != 4);
                    // Only one hide task is posted at a time: if a second reply arrives within 4
                    // seconds, its warning is hidden when the first task fires, which can be
                    // sooner than ErrorDelay after it appeared.
                    if (!warnDelay) {
                        warnDelay = true;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            warnDelay = false;
                            warnText.setVisibility(View.GONE);
                        }, ErrorDelay);
                    }
                    Logging.logD(TAG, response.toString());
                },
                error -> {
                    warnText.setText(R.string.register_error);
                    warnText.setVisibility(View.VISIBLE);
                    register.revertAnimation();
                    register.setEnabled(true);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        warnText.setVisibility(View.GONE);
                    }, ErrorDelay);
                    error.printStackTrace();
                });

        // The request goes through TomatoApp.patchRequest before it is added to the queue from
        // TomatoApp.getRequestQueue.
        tomato_api.patchRequest(request);
        queue.add(request);
    }

    /**
     * Runs once, after a success reply: clears saved positions, stores token, uuid, email, name
     * and picture with the login flags, then opens LoggingIn and finishes this screen. mUserID
     * must already be set by the success branch.
     */
    public void doRegister(String token) {
        Logging.logD(TAG, "Starting Activity HomePageActivity after register");
        // Clear saved positions for the new account
        Prefs sp = new Prefs(this);
        // Saved positions are cleared before the new account's values are written.
        sp.clearPositions();
        Logging.logD(TAG, "Cleared positions");
        // Save login token to SharedPreferences
        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences(
                new TomatoApp().prefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("USER_TOKEN", token);
        editor.putString("USER_UUID", mUserID);
        editor.putString("USER_EMAIL", mEmail);
        editor.putString("USER_NAME", mUsername);
        editor.putString("USER_PROFILE_PICTURE", mProfilePicture);
        editor.putBoolean("LOGIN_STATUS", true);
        editor.putBoolean("FIRST_RUN", false);
        // apply writes in the background; LoggingIn gets uuid, token and email as extras below as
        // well.
        editor.apply();

        // Open the logging-in screen
        Intent intent = new Intent(TomatoSignUp.this, LoggingIn.class);
        // CLEAR_TOP closes any activities above an existing LoggingIn in the task, and finish
        // removes this screen so Back does not return to the form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("USER_UUID", mUserID);
        intent.putExtra("USER_TOKEN", token);
        intent.putExtra("USER_EMAIL", mEmail);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress button is disposed after super.onDestroy, when the activity is destroyed.
        register.dispose();
    }
}
