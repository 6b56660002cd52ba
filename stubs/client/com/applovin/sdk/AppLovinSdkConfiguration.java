// Stand-in for AppLovin's AppLovinSdkConfiguration (see AppLovinSdk.java): what init hands its listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
