// Stand-in for AppLovin's AppLovinSdkSettings (see AppLovinSdk.java).
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setCreativeDebuggerEnabled(boolean enabled) {
    }
}
