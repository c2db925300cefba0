/*
 * Stand-in for the ad network behind the Google Mobile Ads SDK 19.x (play-services-ads, served at 19.0.1 but
 * left out: under Robolectric it loads its local module and sends real requests to Google's ad servers).
 * Every request is logged under the SDK's tag "Ads" and answered, on the main looper as the SDK does, with
 * no fill. No network is used.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

final class NoFillNetwork {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFillNetwork() {
    }

    /** Logs the request and answers it with no fill; answers still pending for owner are dropped by cancel. */
    static void request(Object owner, String format, String adUnitId, Runnable beforeAnswer, AdListener listener) {
        Log.i("Ads", format + " ad request for " + adUnitId + ": no fill");
        MAIN.postAtTime(() -> {
            beforeAnswer.run();
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }, owner, SystemClock.uptimeMillis());
    }

    static void cancel(Object owner) {
        MAIN.removeCallbacksAndMessages(owner);
    }
}
