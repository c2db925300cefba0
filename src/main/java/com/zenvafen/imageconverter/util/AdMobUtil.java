package com.zenvafen.imageconverter.util;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import timber.log.Timber;

/**
 * Start-up of the Mobile Ads SDK for the screens that show ads. The SDK is started once per
 * process; the listener reports, when the start completes, the state of each ad network.
 */
public final class AdMobUtil {

    private static boolean initialized;
    private static OnInitializationCompleteListener initializationListener;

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
        if (initializationListener == null) {
            resetAdListener();
        }
        try {
            MobileAds.initialize(context.getApplicationContext(), initializationListener);
            initialized = true;
        } catch (RuntimeException e) {
            // Ads are not needed for the app to work: a screen goes on without them.
            Timber.e(e, "The Mobile Ads SDK could not start");
        }
    }

    /**
     * Replaces the start-up listener by a fresh one that logs the state of every ad network.
     */
    public static synchronized void resetAdListener() {
        initializationListener = status -> {
            for (Map.Entry<String, AdapterStatus> adapter : status.getAdapterStatusMap().entrySet()) {
                Timber.d("Ad network %s: %s", adapter.getKey(), adapter.getValue().getInitializationState());
            }
        };
    }
}
