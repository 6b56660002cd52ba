/*
 * Shows the login layout briefly, then hands control to TomatoReactive. onCreate sets the layout
 * and calls startSplash. startSplash turns on animated size changes for the parent layout and
 * posts a task that runs duration ms later. That task starts TomatoReactive in a new, cleared task
 * and finishes every activity in this one.
 */
package com.mivavel.clientapp.ui;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.react.TomatoReactive;
import com.mivavel.clientapp.util.Logging;

public class LoggingIn extends AppCompatActivity {
    private static final String TAG = "LoggingIn";
    /**
     * Static and mutable, so one value is shared by all instances. It sets the post delay and the
     * logged figure. The transition length below is a separate literal 200.
     */
    static int duration = 200;

    private ConstraintLayout mParentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial UI Setup
        setContentView(R.layout.activity_doinglogin);
        mParentLayout = findViewById(R.id.main_activity);


        startSplash();
    }


    public void startSplash() {
        final LayoutTransition transition = new LayoutTransition();
        // CHANGING animations are off by default in LayoutTransition. Enabling them also animates
        // children whose bounds change, not only added or removed views.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(200);
        mParentLayout.setLayoutTransition(transition);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Logging.logD(TAG, "Starting Activity HomePageActivity in " + duration + "ms");
            // Begin the application.
            Intent intent = new Intent(this, TomatoReactive.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_LoggingIn_startActivity_fffecabc86f5473d9aaa0d7c378f231c(this, intent);
            // Finishes this activity and those below it with the same affinity in this task, so
            // back from TomatoReactive cannot return here.
            finishAffinity();
        }, duration);
    }

    /**
     * Logs a fixed message, then starts the activity. A null intent is skipped.
     */
    public static void safedk_LoggingIn_startActivity_fffecabc86f5473d9aaa0d7c378f231c(LoggingIn p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/ui/LoggingIn;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
