// Stand-in for the hCaptcha SDK's HCaptchaTokenResponse (see HCaptcha.java): the passed challenge's token.
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
