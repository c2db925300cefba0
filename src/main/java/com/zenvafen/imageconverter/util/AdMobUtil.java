package com.zenvafen.imageconverter.util;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Map;

import timber.log.Timber;

/**
 * Start-up of the Mobile Ads SDK for the screens that show ads. The SDK is started once per
 * process; when the start completes, the state of each ad network is logged.
 */
public final class AdMobUtil {

    private static boolean initialized;

    private AdMobUtil() {
    }

    /**
     * Starts the SDK with the application context on the first call; later calls do nothing once
     * it has started.
     */
    public static synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        try {
            MobileAds.initialize(context.getApplicationContext(), AdMobUtil::logAdapterStatus);
            initialized = true;
        } catch (RuntimeException e) {
            // Ads are not needed for the app to work: a screen goes on without them.
            Timber.e(e, "The Mobile Ads SDK could not start");
        }
    }

    /**
     * The start-up listener only logs and keeps no state, so there is nothing to reset; the
     * settings screen calls this when it sets up its ads.
     */
    public static void resetAdListener() {
    }

    private static void logAdapterStatus(InitializationStatus status) {
        for (Map.Entry<String, AdapterStatus> adapter : status.getAdapterStatusMap().entrySet()) {
            Timber.d("Ad network %s: %s", adapter.getKey(), adapter.getValue().getInitializationState());
        }
    }
}
