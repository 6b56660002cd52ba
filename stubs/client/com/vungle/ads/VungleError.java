// Stand-in for Vungle's VungleError (see VungleAds.java): an init error's message.
package com.vungle.ads;

public class VungleError {
    private final String message;

    public VungleError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
