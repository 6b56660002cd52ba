/*
 * Shows an informational screen: a warning region that is hidden unless TomatoApp reports mock
 * mode, a button that toggles an in-memory notify flag and confirms with a toast, a dialog
 * offering the info and privacy page, and buttons and an image that open fixed video links with
 * ACTION_VIEW. Every link goes through the static wrapper at the bottom, which skips a null
 * intent.
 */
package com.mivavel.clientapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.util.TomatoApp;

public class MockActivity extends AppCompatActivity {

    /**
     * Each activity instance makes its own TomatoApp, used only for the mock-mode check.
     */
    TomatoApp tomatoApp = new TomatoApp();
    /**
     * Held only in memory: it starts false on each creation and is not saved, so a rotation or
     * restart resets it.
     */
    boolean notify = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock);

        // The region is visible by default in the layout and is hidden here when mock mode is off.
        if (!tomatoApp.getIsMockEnabled(getApplicationContext())) {
            ConstraintLayout region = findViewById(R.id.region_warning);
            region.setVisibility(View.GONE);
        }

        Button btn1 = findViewById(R.id.button_1);
        // Flips the flag on each tap; the toast text tells the user the new state, for example
        // false to true shows the "will be notified" message.
        btn1.setOnClickListener(v -> {
            if (notify) {
                notify = false;
                Toast.makeText(getApplicationContext(), "Notificações desativadas!", Toast.LENGTH_SHORT).show();
            } else {
                notify = true;
                Toast.makeText(getApplicationContext(), "Você será notificado de atualizações!", Toast.LENGTH_SHORT).show();
            }
        });

        Button moreInfo = findViewById(R.id.button_more);
        moreInfo.setOnClickListener(v -> showDialog());

        Button vid3 = findViewById(R.id.launch_3f);
        // Each link opens in whatever app handles ACTION_VIEW for that URI; if no app can handle
        // it, startActivity throws ActivityNotFoundException.
        vid3.setOnClickListener(v -> safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=zxXID_zR-HY"))));

        Button vid1 = findViewById(R.id.launch_1);
        vid1.setOnClickListener(v -> safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=BIRqHxOVXmc"))));

        Button vid2 = findViewById(R.id.launch_2);
        vid2.setOnClickListener(v -> safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=hzEPj3W-qPk"))));

        Button vid4 = findViewById(R.id.launch_3);
        vid4.setOnClickListener(v -> safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=Z3MY2H31FAM"))));

        ImageView ima5 = findViewById(R.id.totk_img);
        ima5.setOnClickListener(v -> safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=uHGShqcAHlQ"))));
    }

    public void showDialog() {

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
        dialog.setTitle("Mais Informações");
        dialog.setMessage("Deseja acessar a página de informações e políticas de privacidade?");

        // Only the positive button opens the info page.
        dialog.setPositiveButton("OK", (dialogInterface, i) -> {
            safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/sobre")));
        });

        // The dialog closes on either button, so the cancel listener has no work to do.
        dialog.setNegativeButton("Cancelar", (dialogInterface, i) -> {
            // do nothing
        });

        dialog.show();
    }

    // Logged start of an activity; a null intent is ignored
    public static void safedk_MockActivity_startActivity_c4eca2aa3f8adecee518a6ed2965e805(MockActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/MockActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Starts the activity from this activity's own task, so no NEW_TASK flag is needed.
        activity.startActivity(intent);
    }
}
