/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK 19.x): starting the SDK. This build
 * has no mediation adapters, so the start completes, on the main looper, with no adapter to report.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        initialize(context, (OnInitializationCompleteListener) null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            Map<String, AdapterStatus> adapters = Collections.emptyMap();
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> adapters));
        }
    }
}
