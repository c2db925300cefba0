/*
 * Checks ad loading in two ways. Two tests run the real Home and Settings screens against a local
 * server and read the outcome from the log: how many ad requests went out and which final failure
 * lines appeared. The other two build a native and an interstitial mediation directly from fake
 * delegates, checking the order of asks, retry timing, the single final report, and that a loaded
 * interstitial shows only once. Time moves only through advance, which idles the main looper so
 * that SystemClock.uptimeMillis and posted retries move together.
 */
package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.sellevex.mediacion.core.InterstitialAdDelegate;
import com.sellevex.mediacion.core.InterstitialMediationDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.mediacion.core.ShowedAdListener;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.settings.SettingsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

/**
 * Ads for free users: Home asks AdMob, then MoPub, for its native slots and its interstitial, each retried as Home
 * passes (once, after 10 s); nothing fills here (the ad SDKs are stand-ins answering no fill), so the slots stay
 * empty and no interstitial is shown. A premium user's screens ask for no ad.
 */
@RunWith(AppTestRunner.class)
public class AdsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, stopped after it so the next test starts clean.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeOfAFreeUserAsksAdMobThenMoPubWithOneRetryEachAndShowsNoAdWhenNoneFills() {
        HomeActivity home = TestApp.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View fragment = home.getSupportFragmentManager().findFragmentById(R.id.fragment_parent).getView();

        // Three requests: one for each of the two native slots and one for the interstitial.
        assertEquals("two native slots and the interstitial ask AdMob", 3, adMobRequests());
        // the first requests went out while Home started (within its first 200 ms)
        advance(9_800);
        // At 9.8 s no retry has gone out yet. At 10.2 s the count doubles to 6, so each of the
        // three requests was retried exactly once, about 10 s after the first.
        assertEquals(3, adMobRequests());
        advance(400);
        assertEquals("AdMob asked again 10 s later", 6, adMobRequests());
        advance(9_600);
        // At 19.8 s no native mediation has given up yet.
        assertEquals(0, finalFailures("NativeAd"));
        advance(400);
        // By 20.2 s both native slots and the interstitial log a final failure naming the second
        // delegate class. This means the second network was also asked and retried once 10 s
        // later.
        assertEquals("both native slots end on MoPub after its retry", 2, finalFailures("NativeAd", "MoPubNativeAdDelegate"));
        assertEquals(1, finalFailures("Interstitial", "MoPubInterstitialAdDelegate"));
        advance(60_000);
        // A further minute adds no request logged under the "Ads" tag, so a mediation that ran out
        // of delegates does not start over.
        assertEquals("no more requests", 6, adMobRequests());

        for (int slot : new int[] {R.id.banner_parent_top, R.id.banner_parent}) {
            assertEquals("no ad drawn into the slot", 0, ((android.view.ViewGroup) fragment.findViewById(slot)).getChildCount());
        }
        // Drains the activities Home started on its first run, so the check after showInterstitial
        // sees only what that call started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the policy screen and launch panels of the first run
        }
        home.showInterstitial();
        assertNull("no interstitial shown: none loaded", shadowOf(home).getNextStartedActivity());
        // Besides starting nothing, showing finds no ad and logs no "has not loaded" line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("has not loaded")));
    }

    @Test
    public void aPremiumUserGetsNoAdRequest() throws Exception {
        // Premium is set before Home starts, so the screens see it from their first ad check.
        TestApp.premiumHelper().setUserPremium(true);

        HomeActivity home = TestApp.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TestApp.start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // 30 s covers the 10 s retry windows seen in the free-user test, so any delayed request
        // would have shown up.
        advance(30_000);

        assertEquals(0, adMobRequests());
        View fragment = home.getSupportFragmentManager().findFragmentById(R.id.fragment_parent).getView();
        assertEquals(View.GONE, fragment.findViewById(R.id.banner_parent_top).getVisibility());
        assertEquals(View.GONE, fragment.findViewById(R.id.banner_parent).getVisibility());
    }

    @Test
    public void theMediationAsksInOrderRetriesAsPassedAndReportsTheLastFailure() {
        List<String> asked = new ArrayList<>();
        // Taken before building, so each fake logs its ask time relative to the same start.
        long start = SystemClock.uptimeMillis();
        NativeAdDelegate noFill = new FakeNative("a", AdLoadError.NO_FILL, asked, start);
        NativeAdDelegate error = new FakeNative("b", AdLoadError.OTHER, asked, start);
        List<String> results = new ArrayList<>();

        NativeAdMediationDelegate mediation = new NativeAdMediationDelegate.Builder(false)
                .addDelegate(noFill, 2, 1000, 5, 9999)
                .addDelegate(error, 7, 9999, 1, 5000)
                .build();
        mediation.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
                results.add("loaded " + delegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError error) {
                results.add("failed " + delegate + " " + error);
            }
        });
        advance(60_000);

        assertEquals(List.of("a@0", "a@1000", "a@2000", "b@2000", "b@7000"), asked);
        // The listener hears once, only with the last delegate and its error. Neither the earlier
        // NO_FILL from "a" nor the first failure of "b" is reported.
        assertEquals(List.of("failed b OTHER"), results);
    }

    @Test
    public void anInterstitialIsShownOnlyOnceLoaded() {
        FakeInterstitial noFill = new FakeInterstitial(false);
        FakeInterstitial filled = new FakeInterstitial(true);
        InterstitialMediationDelegate mediation = new InterstitialMediationDelegate.Builder(false)
                .addDelegate(noFill, 0, 0, 0, 0)
                .addDelegate(filled, 0, 0, 0, 0)
                .build();

        // Showing before any prepare fails, and neither fake has been asked to show yet.
        assertFalse("nothing loaded yet", mediation.showAd(null));
        mediation.prepareAd(null);
        // advance(0) runs work the mediation posted to the main looper, so loading has finished
        // before showing.
        advance(0);
        assertTrue(mediation.showAd(null));
        assertFalse("a shown ad is used up", mediation.showAd(null));

        assertEquals(0, noFill.shown);
        // The delegate that did not fill is never asked to show. The filled one is asked once,
        // even though the mediation's showAd was called twice after loading.
        assertEquals(1, filled.shown);
    }

    private static int adMobRequests() {
        // Counts lines tagged "Ads" that contain "ad request for". Each request logs one such
        // line, as the counts in the first test rely on.
        return (int) ShadowLog.getLogs().stream().filter(log -> "Ads".equals(log.tag) && log.msg.contains("ad request for")).count();
    }

    /**
     * The app's own error log of a mediation that ran out of delegates, naming the last one that failed (distinct
     * lines: each App of this JVM plants its log tree in Timber's shared forest).
     */
    private static int finalFailures(String kind, String... lastDelegate) {
        // Matches the prefix exactly, including the error code and the ad kind. With no
        // lastDelegate every final failure of that kind counts, and otherwise only lines
        // containing that name.
        return (int) ShadowLog.getLogs().stream()
                .map(log -> log.msg)
                .filter(msg -> msg.startsWith("Error (NO_FILL) al cargar el " + kind + " mediante:"))
                .filter(msg -> lastDelegate.length == 0 || msg.contains(lastDelegate[0]))
                .distinct()
                .count();
    }

    private static void advance(long millis) {
        // Runs every task due within the span and moves the looper clock forward by exactly that
        // many milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static final class FakeNative implements NativeAdDelegate {
        private final String name;
        private final AdLoadError error;
        private final List<String> asked;
        private final long start;

        FakeNative(String name, AdLoadError error, List<String> asked, long start) {
            this.name = name;
            this.error = error;
            this.asked = asked;
            this.start = start;
        }

        @Override
        public void onCreate(android.content.Context context) {
        }

        @Override
        public void loadAd(LoadingAdListener<NativeAdDelegate> listener) {
            // The failure is reported synchronously inside loadAd, so any retry delay the test
            // observes comes from the mediation.
            asked.add(name + "@" + (SystemClock.uptimeMillis() - start));
            listener.onAdLoadFailed(this, error);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static final class FakeInterstitial implements InterstitialAdDelegate {
        private final boolean fills;
        private boolean loaded;
        /** Times the mediation asked this delegate to show its ad. */
        int shown;

        FakeInterstitial(boolean fills) {
            this.fills = fills;
        }

        @Override
        public void onCreate(android.app.Activity activity) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void prepareAd(LoadingAdListener<InterstitialAdDelegate> listener) {
            // loaded follows fills, so only a filling fake can later return true from showAd.
            loaded = fills;
            if (fills) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(this, AdLoadError.NO_FILL);
            }
        }

        @Override
        public boolean showAd(ShowedAdListener listener) {
            // shown counts every call, including calls that return false.
            shown++;
            boolean showing = loaded;
            // The ad is used up on the first show, so a second showAd returns false until
            // prepareAd runs again.
            loaded = false;
            return showing;
        }
    }
}
