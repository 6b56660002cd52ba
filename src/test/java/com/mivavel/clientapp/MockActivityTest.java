/*
 * Robolectric tests of MockActivity, each starting with TomatoApp's mock flag set one way or the
 * other, because the activity reads that flag as it is built. The tests click its views and check
 * the region warning, the notify toggle's toasts, the ACTION_VIEW intent each image or link
 * starts, and the page the more-info dialog opens. Koin is stopped after each test.
 */
package com.mivavel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MockActivityTest {

    // The Application (MainActivity) starts Koin for each test.
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /**
     * The flag is stored before setup(), since the region warning's visibility is chosen while the
     * activity is created.
     */
    private MockActivity start(boolean mock) {
        Context context = RuntimeEnvironment.getApplication();
        new TomatoApp().setMockEnabled(context, mock);
        return Robolectric.buildActivity(MockActivity.class).setup().get();
    }

    /**
     * Clicks the view, then removes and returns the data URI of the started intent, which must be
     * ACTION_VIEW.
     */
    private String clickAndGetUrl(MockActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void regionWarningShowsOnlyInMockMode() {
        // Builds two activities in one test, with the flag stored true for the first and false for
        // the second.
        assertEquals(View.VISIBLE, start(true).findViewById(R.id.region_warning).getVisibility());
        assertEquals(View.GONE, start(false).findViewById(R.id.region_warning).getVisibility());
    }

    @Test
    public void notifyButtonTogglesWithItsToasts() {
        MockActivity activity = start(true);
        // The activity keeps the toggle state. The first click turns notifications on and the
        // second turns them off, each with its own toast.
        activity.findViewById(R.id.button_1).performClick();
        assertEquals("Você será notificado de atualizações!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button_1).performClick();
        assertEquals("Notificações desativadas!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachLinkOpensItsVideo() {
        MockActivity activity = start(true);
        assertEquals("https://www.youtube.com/watch?v=BIRqHxOVXmc", clickAndGetUrl(activity, R.id.launch_1));
        assertEquals("https://www.youtube.com/watch?v=hzEPj3W-qPk", clickAndGetUrl(activity, R.id.launch_2));
        assertEquals("https://www.youtube.com/watch?v=Z3MY2H31FAM", clickAndGetUrl(activity, R.id.launch_3));
        // Each click consumes its own started intent, so the five URLs are checked in click order.
        assertEquals("https://www.youtube.com/watch?v=zxXID_zR-HY", clickAndGetUrl(activity, R.id.launch_3f));
        assertEquals("https://www.youtube.com/watch?v=uHGShqcAHlQ", clickAndGetUrl(activity, R.id.totk_img));
    }

    @Test
    public void moreInfoDialogOkOpensInfoPage() {
        MockActivity activity = start(false);
        activity.findViewById(R.id.button_more).performClick();
        // Cast to the androidx AlertDialog, whose getButton gives the positive button to click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the button posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("https://app.example/sobre", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
