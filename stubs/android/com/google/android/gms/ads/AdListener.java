/* Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK 19.x): the callbacks the app overrides. */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
