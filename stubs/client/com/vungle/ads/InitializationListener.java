// Stand-in for Vungle's InitializationListener (see VungleAds.java).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError vungleError);
}
