/*
 * Stand-in for com.mopub.common.MoPub (MoPub SDK base 5.17.0, served but left out: under Robolectric its start
 * sends real requests to MoPub's servers through Volley). Starting the SDK completes on the main looper, with
 * no network.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static volatile boolean sdkInitialized;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sdkInitialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }
}
