/*
 * Drives the sign-up screen. The first test breaks one input rule per submit and waits for the
 * matching warning, then tries a taken account. It then submits a valid form, which must save the
 * session and hand over to LoggingIn, and that activity in turn must start TomatoReactive. The
 * second test enables captcha in the app and checks that a closed challenge leaves the sign-up
 * button enabled.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hcaptcha.sdk.HCaptcha;
import com.mivavel.clientapp.react.TomatoReactive;
import com.mivavel.clientapp.ui.LoggingIn;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TomatoSignUpTest extends StartTestBase {

    /**
     * Sets all three fields every time so that only the intended rule is broken. It then clicks
     * and polls until the warning label shows the expected string.
     */
    private static void awaitWarning(TomatoSignUp screen, String user, String email, String password, int text) {
        ((EditText) screen.findViewById(R.id.text_input_username)).setText(user);
        ((EditText) screen.findViewById(R.id.text_input_email)).setText(email);
        ((EditText) screen.findViewById(R.id.text_input_password)).setText(password);
        screen.findViewById(R.id.button_sign_up).performClick();
        TextView warning = screen.findViewById(R.id.warn_text);
        TestBackend.waitWithClock("warning", () -> warning.getText().toString().equals(app().getString(text)));
    }

    // Job 8
    @Test
    public void checksInputThenCreatesTheAccount() {
        TomatoSignUp screen = Robolectric.buildActivity(TomatoSignUp.class).setup().get();
        String email = "novo@example.com";
        awaitWarning(screen, " ", email, "senha123", R.string.username_empty);
        // Two characters is too short. "ana" (three) passes the local checks further down, so
        // three is accepted.
        awaitWarning(screen, "ab", email, "senha123", R.string.username_short);
        // Twenty-five characters is expected to be over the username limit.
        awaitWarning(screen, "a".repeat(25), email, "senha123", R.string.username_long);
        awaitWarning(screen, "novo", "", "senha123", R.string.email_empty);
        awaitWarning(screen, "novo", email, "", R.string.password_empty);
        // Four characters is too short, while "senha123" (eight) is accepted.
        awaitWarning(screen, "novo", email, "1234", R.string.password_short);
        // A 128-character password is expected to be rejected as too long.
        awaitWarning(screen, "novo", email, "s".repeat(128), R.string.password_long);
        // Every field passes locally, so this warning comes from the server, which reports the
        // account exists.
        awaitWarning(screen, "ana", "ana@example.com", "senha123", R.string.register_exist);

        ((EditText) screen.findViewById(R.id.text_input_username)).setText("novo");
        ((EditText) screen.findViewById(R.id.text_input_email)).setText(email);
        ((EditText) screen.findViewById(R.id.text_input_password)).setText("senha123");
        screen.findViewById(R.id.button_sign_up).performClick();
        // LoggingIn must be the next screen. The token in its intent must equal the saved one, so
        // both screens use the same session.
        Intent loggingIn = awaitStarted(screen);
        assertEquals(LoggingIn.class.getName(), loggingIn.getComponent().getClassName());
        assertTrue(prefs().getBoolean("LOGIN_STATUS", false));
        assertEquals(email, prefs().getString("USER_EMAIL", null));
        assertEquals(loggingIn.getStringExtra("USER_TOKEN"), prefs().getString("USER_TOKEN", null));

        // The captured intent is used to start LoggingIn itself, to check that it continues to
        // TomatoReactive.
        LoggingIn next = Robolectric.buildActivity(LoggingIn.class, loggingIn).setup().get();
        assertEquals(TomatoReactive.class.getName(), awaitStarted(next).getComponent().getClassName());
    }

    @Test
    public void closedCaptchaLeavesTheButtonForARetry() {
        // Only the app-side captcha flag is set, since the closed challenge is not expected to
        // reach the server.
        new TomatoApp().setCaptchaEnabled(app(), true);
        TomatoSignUp screen = Robolectric.buildActivity(TomatoSignUp.class).setup().get();
        ((EditText) screen.findViewById(R.id.text_input_username)).setText("novo");
        ((EditText) screen.findViewById(R.id.text_input_email)).setText("novo@example.com");
        ((EditText) screen.findViewById(R.id.text_input_password)).setText("senha123");
        HCaptcha.failNextVerification(30);
        screen.findViewById(R.id.button_sign_up).performClick();
        // Checked straight after the click with no wait, so the button must already be enabled
        // again.
        assertTrue(screen.findViewById(R.id.button_sign_up).isEnabled());
    }
}
