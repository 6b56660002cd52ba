// Stand-in for the hCaptcha SDK's HCaptchaConfig (see HCaptcha.java): the site key and theme the app sets.
package com.hcaptcha.sdk;

public class HCaptchaConfig {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder siteKey(String siteKey) {
            return this;
        }

        public Builder theme(HCaptchaTheme theme) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig();
        }
    }
}
