// Stand-in for the hCaptcha SDK's HCaptchaTheme (see HCaptcha.java).
package com.hcaptcha.sdk;

public enum HCaptchaTheme { DARK, LIGHT }
