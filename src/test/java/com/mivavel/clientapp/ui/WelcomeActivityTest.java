/*
 * Checks WelcomeActivity's two buttons under Robolectric: the login button starts TomatoSignIn
 * with SHOW_BACK set to true, and the register button starts TomatoSignUp. Any setup it needs
 * comes from StartTestBase.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.StartTestBase;
import com.mivavel.clientapp.TomatoSignIn;
import com.mivavel.clientapp.TomatoSignUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends StartTestBase {

    // Job 6
    @Test
    public void eachButtonOpensItsScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.button_login).performClick();
        // getNextStartedActivity removes the intent it returns, so the register click's intent is
        // the next one read below.
        Intent signIn = shadowOf(welcome).getNextStartedActivity();
        assertEquals(TomatoSignIn.class.getName(), signIn.getComponent().getClassName());
        // The default of false makes the assertion fail if the extra is missing.
        assertTrue(signIn.getBooleanExtra("SHOW_BACK", false));
        welcome.findViewById(R.id.button_register).performClick();
        assertEquals(TomatoSignUp.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
