package com.mivavel.clientapp.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.mivavel.clientapp.BuildConfig;
import com.mivavel.clientapp.util.Logging;

/**
 * The signed-in app: a React Native screen from the bundled JavaScript (assets/index.android.bundle,
 * not part of this source). The Application is not a ReactApplication, so this activity keeps its own
 * instance manager and hands it the activity's lifecycle and back presses.
 */
public class TomatoReactive extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    private static final String TAG = "TomatoReactive";
    // The name the JavaScript registers its root component under (AppRegistry.registerComponent).
    private static final String MAIN_COMPONENT = "clientapp";

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logging.logD(TAG, "Starting React Native");
        mReactRootView = new ReactRootView(this);
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .addPackage(new TomatoReactPackage())
                .setUseDeveloperSupport(BuildConfig.DEBUG)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        mReactRootView.startReactApplication(mReactInstanceManager, MAIN_COMPONENT, null);
        setContentView(mReactRootView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onHostDestroy(this);
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onBackPressed() {
        mReactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
