// Stand-in for the hCaptcha SDK's success listener (see com/hcaptcha/sdk/HCaptcha.java).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
