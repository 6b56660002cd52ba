// Stand-in for Pangle's PAGConfig (see PAGSdk.java): the settings the app builds; nothing reads them here.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appIcon(int icon) {
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            return this;
        }

        public Builder setGDPRConsent(int consent) {
            return this;
        }

        public Builder setDoNotSell(int doNotSell) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
