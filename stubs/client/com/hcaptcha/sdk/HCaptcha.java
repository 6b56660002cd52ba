// Stand-in for the hCaptcha SDK's client (the captcha service, which can't be reached here): a
// verification answers the success listener with a fresh token, or, when a test asked for it with
// failNextVerification, the failure listener with that status code. Like a finished task, a listener
// added after the answer is called at once.
package com.hcaptcha.sdk;

import android.app.Activity;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.UUID;

public class HCaptcha {

    private static Integer nextFailureCode;
    private HCaptchaTokenResponse result;
    private HCaptchaException error;

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    /** Makes the next verification fail with this status code instead of passing. */
    public static synchronized void failNextVerification(int statusCode) {
        nextFailureCode = statusCode;
    }

    public HCaptcha verifyWithHCaptcha(HCaptchaConfig config) {
        synchronized (HCaptcha.class) {
            if (nextFailureCode != null) {
                error = new HCaptchaException(nextFailureCode);
                nextFailureCode = null;
            } else {
                result = new HCaptchaTokenResponse("stub-hcaptcha-" + UUID.randomUUID());
            }
        }
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        if (result != null) listener.onSuccess(result);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        if (error != null) listener.onFailure(error);
        return this;
    }
}
