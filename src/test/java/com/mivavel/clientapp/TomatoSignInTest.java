/*
 * Drives the sign-in screen through Robolectric against the `backend` inherited from
 * StartTestBase. Each test fills the email and password fields, clicks sign-in, and then polls the
 * clock for one of four results: a warning text, a dialog, a toast or a started activity. The
 * first test reuses one screen for every validation and server answer, so each submit overwrites
 * the previous field text and warning. The second test turns captcha on in both the backend
 * settings and the app, then scripts hCaptcha verification failures before each try.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hcaptcha.sdk.HCaptcha;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TomatoSignInTest extends StartTestBase {

    /**
     * Opens the screen with SHOW_BACK set. setup() runs the full lifecycle, so the views are ready
     * to edit and click when it returns.
     */
    private TomatoSignIn signIn() {
        Intent intent = new Intent(app(), TomatoSignIn.class).putExtra("SHOW_BACK", true);
        return Robolectric.buildActivity(TomatoSignIn.class, intent).setup().get();
    }

    /**
     * Both fields are set before the click so the button handler reads the new values, even when a
     * field is being cleared.
     */
    private static void submit(TomatoSignIn screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.text_input_email)).setText(email);
        ((EditText) screen.findViewById(R.id.text_input_password)).setText(password);
        screen.findViewById(R.id.button_sign_in).performClick();
    }

    /**
     * Compares against the resolved string resource, so the test follows the resource rather than
     * a fixed wording.
     */
    private static void awaitWarning(TomatoSignIn screen, int text) {
        TextView warning = screen.findViewById(R.id.warn_text);
        TestBackend.waitWithClock("warning", () -> warning.getText().toString().equals(app().getString(text)));
    }

    /**
     * A successful sign-in ends on SplashActivity with the login flag, this account's UUID and a
     * token saved. Only the token's length, 32, is checked, not its content.
     */
    private static void awaitSplashWithSession(TomatoSignIn screen) {
        assertEquals(SplashActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        assertTrue(prefs().getBoolean("LOGIN_STATUS", false));
        assertEquals("0b5c7e2a-1f3d-4c8e-9a6b-2d4f6e8a0c11", prefs().getString("USER_UUID", null));
        assertEquals(32, prefs().getString("USER_TOKEN", "").length());
    }

    // Job 7
    @Test
    public void checksInputAndAnswersOfTheServer() {
        TomatoSignIn screen = signIn();
        // A single space is expected to count as an empty email.
        submit(screen, " ", "senha123");
        awaitWarning(screen, R.string.email_empty);
        submit(screen, "ana@example.com", "");
        awaitWarning(screen, R.string.password_empty);
        // Both fields pass the local checks, so this answer comes from the server.
        submit(screen, "ana@example.com", "errada");
        awaitWarning(screen, R.string.register_invalid_data);

        // This account is expected to get a dialog with the ban reason instead of a session.
        submit(screen, "diego@example.com", "senha123");
        TestBackend.waitWithClock("ban dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog ban = ShadowDialog.getLatestDialog();
        assertEquals("Spam repetido nos comentários.", ((TextView) ban.findViewById(R.id.ban_reason_text)).getText().toString());
        // The dialog is dismissed before the last submit, which must then sign in normally.
        ban.dismiss();

        submit(screen, "ana@example.com", "senha123");
        awaitSplashWithSession(screen);
    }

    @Test
    public void captchaTokenReachesTheServer() {
        // Captcha is switched on both server-side and in the app before the screen is built.
        backend.server.settings().addProperty("require_captcha", true);
        new TomatoApp().setCaptchaEnabled(app(), true);
        TomatoSignIn screen = signIn();

        // A closed challenge leaves the button ready for another try.
        HCaptcha.failNextVerification(30);
        submit(screen, "ana@example.com", "senha123");
        assertTrue(screen.findViewById(R.id.button_sign_in).isEnabled());

        // A different scripted failure ends in the error toast, and no activity may be started.
        HCaptcha.failNextVerification(1);
        submit(screen, "ana@example.com", "senha123");
        assertEquals("hCaptcha error!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);

        // With no failure scripted, verification passes, its token goes to the server, and the
        // sign-in completes.
        submit(screen, "ana@example.com", "senha123");
        awaitSplashWithSession(screen);
    }
}
