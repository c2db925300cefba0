/*
 * Stand-in for com.mopub.mobileads.MoPubInterstitial (MoPub SDK full-screen kit 5.17.0): a full-screen ad. Every
 * request is logged under the tag "MoPub" and answered, on the main looper, with no fill; nothing is ever ready
 * to show.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class MoPubInterstitial {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private InterstitialAdListener interstitialAdListener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    public void load() {
        Log.i("MoPub", "Interstitial ad request for " + adUnitId + ": no fill");
        MAIN.postAtTime(() -> {
            if (interstitialAdListener != null) {
                interstitialAdListener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        }, this, SystemClock.uptimeMillis());
    }

    public boolean isReady() {
        return false;
    }

    /** Shows the loaded ad; false when none is ready. */
    public boolean show() {
        return isReady();
    }

    public void destroy() {
        MAIN.removeCallbacksAndMessages(this);
        interstitialAdListener = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
