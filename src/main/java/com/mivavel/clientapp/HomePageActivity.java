/*
 * Runs the home screen, which swaps two fragments under a bottom navigation bar and opens search
 * and profile screens from toolbar icons. onCreate adds both fragments hidden, or takes back the
 * restored ones, and then wires the listeners. Fragment visibility changes only inside the
 * navigation listener, which hides the fragment in the shared active field and shows the chosen
 * one. onResume reselects the item matching active, which runs that listener, and reloads the
 * profile picture if the stored URL has changed. Every activity launch goes through the static
 * wrapper at the bottom, which skips a null intent.
 */
package com.mivavel.clientapp;

import android.animation.LayoutTransition;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.fragments.DashboardFragment;
import com.mivavel.clientapp.fragments.MangasFragment;
import com.mivavel.clientapp.ui.ProfileActivity;
import com.mivavel.clientapp.ui.SearchActivity;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HomePageActivity extends AppCompatActivity {

    private static final String TAG = "HomePageActivity";

    String mUUID;
    ImageView search_icon, userPicture, tomatoLogo;
    String userPictureUrl;

    RelativeLayout toolbarContainer;
    CoordinatorLayout coordinatorLayout;
    Fragment mangasFragment = new MangasFragment();
    Fragment dashboardFragment = new DashboardFragment();
    /**
     * One manager is shared by onCreate and the navigation listener, so every transaction acts on
     * the same pair of fragments.
     */
    final FragmentManager fm = getSupportFragmentManager();
    /**
     * Holds the fragment the listener will hide on the next switch; it starts as the dashboard
     * before anything is shown.
     */
    Fragment active = dashboardFragment;
    BottomNavigationView navigation;
    private LayoutTransition transition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        navigation = findViewById(R.id.bottom_navigation);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        toolbarContainer = findViewById(R.id.toolbar_container);
        tomatoLogo = findViewById(R.id.tomato_icon);

        // Animates size changes of the coordinator's children over 100 ms, for example when a
        // fragment is shown or hidden.
        transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(100);
        coordinatorLayout.setLayoutTransition(transition);

        // Both fragments start hidden. The first one becomes visible only when a navigation
        // selection shows it. A recreated activity takes the two the manager restored instead.
        if (savedInstanceState == null) {
            // The tags "4" and "3" are how the else branch finds these fragments after recreation,
            // so the two places must keep the same strings.
            fm.beginTransaction().add(R.id.main_fragment_container, dashboardFragment, "4").hide(dashboardFragment).commit();
            fm.beginTransaction().add(R.id.main_fragment_container, mangasFragment, "3").hide(mangasFragment).commit();
        } else {
            dashboardFragment = fm.findFragmentByTag("4");
            mangasFragment = fm.findFragmentByTag("3");
            // Whichever restored fragment is not hidden becomes active. If mangas is hidden, the
            // dashboard is assumed active.
            active = mangasFragment.isHidden() ? dashboardFragment : mangasFragment;
        }

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // A one-element array lets the lambda change the counter, since a captured local must be
        // effectively final.
        final int[] easterEggClicks = {0};
        tomatoLogo.setOnClickListener(v -> {
            // The first six clicks only count up to 6. The seventh click sees 6, resets the
            // counter to 0 and opens the link, so the cycle repeats every seven clicks.
            if (easterEggClicks[0] < 6) {
                easterEggClicks[0]++;
                Logging.logD(TAG, "EasterEgg click! " + easterEggClicks[0]);
            } else {
                easterEggClicks[0] = 0;
                Logging.logD(TAG, "Opening EasterEgg");
                Toast.makeText(HomePageActivity.this, "(╬ ಠ益ಠ)", Toast.LENGTH_SHORT).show();
                Intent easterEgg = new Intent(Intent.ACTION_VIEW
                        , Uri.parse("https://www.youtube.com/watch?v=dQw4w9WgXcQ"));
                safedk_HomePageActivity_startActivity_40e2b3019f28c3772db30d258a60a892(this, easterEgg);
            }
        });

        // Home is handled without a fragment change, so after a first onCreate both fragments are
        // still hidden.
        navigation.setSelectedItemId(R.id.navigation_home);

        // The same preference file is read again in onResume, so the picture URL and UUID come
        // from one shared store.
        SharedPreferences mPrefs = getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);

        // Pegar url foto do usuário
        this.userPictureUrl = mPrefs.getString("USER_PROFILE_PICTURE", null);
        mUUID = mPrefs.getString("USER_UUID", null);

        // A missing UUID closes this activity and every one below it in the task.
        if (mUUID == null) {
            Logging.logE(TAG, "UUID wasn't found!");
            finishAffinity();
        }

        search_icon = findViewById(R.id.search_icon);
        search_icon.setOnClickListener(v -> safedk_HomePageActivity_startActivity_40e2b3019f28c3772db30d258a60a892(HomePageActivity.this
                , new Intent(getApplicationContext(), SearchActivity.class)));

        userPicture = findViewById(R.id.user_profile_picture);
        // The profile screen gets the UUID and an edit flag as intent extras.
        userPicture.setOnClickListener(v -> {
            Intent profile = new Intent(HomePageActivity.this, ProfileActivity.class);
            Logging.logD(TAG, "Iniciando ProfileActivity com UUID: " + mUUID);
            profile.putExtra("USER_UUID", mUUID);
            profile.putExtra("user_edit", true);
            safedk_HomePageActivity_startActivity_40e2b3019f28c3772db30d258a60a892(this, profile);
        });

        // With no stored URL, the picture view keeps whatever its layout sets.
        if (userPictureUrl != null) {
            userPicture.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.profile_picture_default));
            Logging.logD(TAG, "Trying to insert picture: " + userPictureUrl);
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE).edit();
            editor.putString("USER_PROFILE_PICTURE", this.userPictureUrl);
            editor.apply();
            // The default drawable is shown as a thumbnail while loading and again on error. The
            // result fades in over 300 ms, and the transformed image is cached on disk.
            Glide.with(this).load(this.userPictureUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .thumbnail(Glide.with(this)
                            .load(ContextCompat.getDrawable(this, R.drawable.profile_picture_default))
                            .centerCrop())
                    .error(ContextCompat.getDrawable(this, R.drawable.profile_picture_default))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(userPicture);
        }

        Logging.logI(TAG, "Verificando status do serviço de notificação");
        isMyServiceRunning(TomatoService.class);
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled, so the user must pick a button. Exit passes control to
        // the superclass back handling, and stay only dismisses the dialog.
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .setTitle(getString(R.string.exit_ask))
                .setMessage(getString(R.string.exit_app))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.exit), R.drawable.baseline_logout_black_18,
                        (dialogInterface, which) -> HomePageActivity.super.onBackPressed())
                .setNegativeButton(getString(R.string.stay), R.drawable.baseline_close_18,
                        (dialogInterface, which) -> dialogInterface.dismiss())
                .build();
        mDialog.show();
    }

    @Override
    public void onResume() {
        Logging.logD(TAG, "[!] Activity was resumed.");

        navigation = findViewById(R.id.bottom_navigation);

        // Reselecting the active item runs the navigation listener, which is how the active
        // fragment becomes visible. After a first onCreate, active is the dashboard and home is
        // selected, so this selects dashboard and shows it.
        if (mangasFragment.equals(active)) navigation.setSelectedItemId(R.id.navigation_mangas);
        if (dashboardFragment.equals(active))
            navigation.setSelectedItemId(R.id.navigation_dashboard);

        String newUserProfilePicture = getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE).getString("USER_PROFILE_PICTURE", null);

        // The picture reloads only when the stored URL is non-null and differs from the one last
        // shown. Updating the field afterwards stops the next resume from reloading the same
        // image.
        if (newUserProfilePicture != null && !newUserProfilePicture.equals(userPictureUrl)) {
            Logging.logD(TAG, "User picture changed!");
            ImageView userPicture = findViewById(R.id.user_profile_picture);
            Glide.with(this).load(newUserProfilePicture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .thumbnail(Glide.with(this)
                            .load(ContextCompat.getDrawable(getApplicationContext(), R.drawable.profile_picture_default))
                            .centerCrop())
                    .error(ContextCompat.getDrawable(getApplicationContext(), R.drawable.profile_picture_default))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(userPicture);
            this.userPictureUrl = newUserProfilePicture;
        }
        super.onResume();
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Scans the running services and returns true on the first one whose class name equals the
        // given class's name. It returns false if none match.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        // Home and fav are accepted without changing fragments. Any other id returns false, so
        // that item is not selected.
        switch (item.getItemId()) {
            case R.id.navigation_home:
            case R.id.navigation_fav:
                return true;
            case R.id.navigation_dashboard:
                Logging.logD(TAG, "Changing to DashboardFragment");
                // The current active fragment is hidden before the chosen one is shown, and active
                // is updated afterwards so the next switch hides the right fragment.
                fm.beginTransaction().hide(active).show(dashboardFragment).commit();
                active = dashboardFragment;
                return true;
            case R.id.navigation_mangas:
                Logging.logD(TAG, "Changing to MangasFragment");
                fm.beginTransaction().hide(active).show(mangasFragment).commit();
                active = mangasFragment;
                return true;
        }
        return false;
    };

    public static String getProcessName() {
        // From API 28 the public Application.getProcessName is used. Older versions call
        // ActivityThread.currentProcessName through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentProcessName");
            return (String) method.invoke(null);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Logs the call and then starts the activity, doing nothing for a null intent. All three
     * launches in this activity go through here.
     */
    public static void safedk_HomePageActivity_startActivity_40e2b3019f28c3772db30d258a60a892(HomePageActivity homePageActivity, Intent intent){
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/HomePageActivity;->startActivity(Landroid/content/Intent;)V");
            if (intent != null) {
                homePageActivity.startActivity(intent);
            }
    }
}
