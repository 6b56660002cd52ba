// Stand-in for the hCaptcha SDK's HCaptchaException (see HCaptcha.java): a failed challenge's status code.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final int statusCode;

    HCaptchaException(int statusCode) {
        super("hCaptcha error " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
