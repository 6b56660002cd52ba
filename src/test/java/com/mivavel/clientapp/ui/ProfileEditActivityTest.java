package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.util.TomatoApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
    private TestBackend backend;

    @After
    public void stop() {
        if (backend != null) backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * On a device Retrofit finds its Android platform (callbacks on the main looper, where the
     * upload's callback shows its toast and picture); it looks for it by java.vm.name "Dalvik".
     * The JVM running Robolectric reports another name, so Retrofit's platform is chosen here once
     * with that name. OkHttp's platform is settled first, so OkHttp stays on the JVM's TLS, which
     * trusts the stand-in's certificate.
     */
    @Before
    public void retrofitAsOnAndroid() {
        new OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
    }

    private ProfileEditActivity open() {
        return Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
    }

    @Test
    public void nameAndBioSavedAndRejectedNameWarned() {
        backend = TestBackend.start().signIn("ana@example.com");
        ProfileEditActivity a = open();
        EditText name = a.findViewById(R.id.profile_edit_nameTextInputLayout);
        EditText bio = a.findViewById(R.id.profile_edit_bioTextInputLayout);
        assertEquals("ana", name.getText().toString());

        // a name the server refuses (code 12, checkName false) keeps the screen open with its warning
        name.setText("admin");
        a.findViewById(R.id.saveButton).performClick();
        TestBackend.waitFor("code 12", () -> a.getString(R.string.invalid_username).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        name.setText("ana_nova");
        bio.setText("Agora vejo só shonen.");
        a.findViewById(R.id.saveButton).performClick();
        TestBackend.waitFor("saved", a::isFinishing);
        assertEquals(a.getString(R.string.profile_edit_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("ana_nova", prefs().getString("USER_NAME", null));
        assertEquals("Agora vejo só shonen.", prefs().getString("USER_BIO", null));
        com.google.gson.JsonObject user = backend.post("/userquery/", backend.body("uuid", TestBackend.ANA_UUID)).getAsJsonObject("user");
        assertEquals("ana_nova", user.get("username").getAsString());
        assertEquals("Agora vejo só shonen.", user.get("bio").getAsString());
    }

    @Test
    public void croppedPictureIsCompressedUploadedAndShown() throws Exception {
        backend = TestBackend.start().signIn("ana@example.com");
        ProfileEditActivity a = open();

        // tapping the picture opens the cropper (a square, from the gallery)
        a.findViewById(R.id.user_profile_card).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // the cropper answers with a picture too big to send as it is (a noisy PNG over 1 MB)
        Bitmap noisy = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        int[] pixels = new int[700 * 700];
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        noisy.setPixels(pixels, 0, 700, 0, 0, 700, 700);
        File cropped = new File(a.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            noisy.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(cropped.length() > 1048576);
        Uri uri = Uri.fromFile(cropped);
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new float[0], null, 0, null, 1));
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, result);
        // encoding and writing run off the main thread: handling the result returns at once, with
        // the progress dialog still at its first text
        String progress = shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText();
        assertTrue(progress, progress.contains(a.getString(R.string.profile_edit_loading)));

        TestBackend.waitFor("upload", () -> prefs().getString("USER_PROFILE_PICTURE", "").contains("/media/upload-"));
        assertEquals(a.getString(R.string.profile_edit_done), ShadowToast.getTextOfLatestToast());

        // the server holds the compressed JPEG, and the screen shows it
        String url = prefs().getString("USER_PROFILE_PICTURE", null);
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        byte[] uploaded;
        try (InputStream in = c.getInputStream()) {
            uploaded = in.readAllBytes();
        }
        assertTrue(uploaded.length <= 1048576);
        assertEquals(0xFF, uploaded[0] & 0xff);
        assertEquals(0xD8, uploaded[1] & 0xff);
        // shown: only the uploaded picture's load cross-fades here, so the view ends on Glide's
        // transition into a bitmap cropped to the view
        ImageView picture = a.findViewById(R.id.user_profile_picture);
        TestBackend.waitFor("picture shown", () -> picture.getDrawable() instanceof TransitionDrawable);
        Drawable shown = ((TransitionDrawable) picture.getDrawable()).getDrawable(1);
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(picture.getWidth(), ((BitmapDrawable) shown).getBitmap().getWidth());
    }
}
