/*
 * Stand-in for com.mopub.nativeads.MoPubNative (MoPub SDK native kit 5.17.0): native ad requests. Every request
 * is logged under the tag "MoPub" and answered, on the main looper, with no fill.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class MoPubNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest() {
        Log.i("MoPub", "Native ad request for " + adUnitId + ": no fill");
        MAIN.postAtTime(() -> {
            if (listener != null) {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            }
        }, this, SystemClock.uptimeMillis());
    }

    public void destroy() {
        MAIN.removeCallbacksAndMessages(this);
        listener = null;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
