/*
 * Drives the premium panels through the app's own entry points under Robolectric. Each test
 * launches the loading screen and then Home through startHome, takes the panel intent that Home or
 * one of its dialogs started, and opens it with startPanel. setUp starts a server for the test and
 * adds an analytics destination that records every event as its name plus its "reason" parameter,
 * so tests can assert the exact events and their order. No test completes a purchase: they check
 * for a not-available dialog or a cancelled Play screen, and that the user is still not premium.
 * The reminder tests seed SubscriptionReminderRepository before Home starts, then check the dialog
 * Home shows and what the repository holds afterwards.
 */
package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.analytics.events.AnalyticsSender;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.loading.LoadingActivity;
import com.zenvafen.imageconverter.premium.PremiumHelperImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


import es.dmoral.prefs.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;

import standin.GooglePlayBillingService;
import standin.GooglePlayContext;
import standin.StandInServer;

/** The premium panels from their callers, a purchase (unpaid), and the expired-subscription reminder on Home. */
@RunWith(AppTestRunner.class)
public class PremiumTest {
    /**
     * One server per test: started in setUp and stopped in tearDown.
     */
    private StandInServer server;
    private Application app;
    /**
     * Filled only by the destination planted in setUp. Each entry is the event name, a space and
     * its reason, for example "imageconverter_limitedOffer_shown first". JUnit builds a new
     * instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
        // a destination next to the ones AppHelperImpl planted: it hears every event they hear
        AnalyticsSender.INSTANCE.plant((name, params) -> events.add(name + " " + params.getString("reason")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFreeLimitOpensLimitReachedWithItsRowsAndCountdown() throws Exception {
        // the config's 3 free conversions were used in a window that started 10 hours ago
        Prefs.with(app).writeInt("CONVERSION_COUNT", 3);
        // The window began 10 hours and 1 second ago. The asserted countdown of 13 and 59 fits a
        // 24-hour window: 24h − 10h − 1s = 13h 59m 59s, shown in whole hours and minutes. The
        // extra second keeps the minutes at 59 rather than close to a rollover.
        Prefs.with(app).writeLong("LAST_USE_CONVERSION", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(10) - 1000);
        // A real 8×8 PNG, so the shared URI points at an image that can be decoded.
        File image = new File(app.getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A share intent carrying the image. Home answers with a format dialog, which the next
        // lines act on.
        HomeActivity home = startHome(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)));
        // Clears the screens Home opened at launch, so the next recorded start is the one caused
        // by the refused conversion.
        shadowOf(home).clearNextStartedActivities();
        // Choosing JPG opens a name dialog. Confirming it with all 3 free conversions used starts
        // the limit-reached panel instead of a conversion.
        TestApp.tapText(TestApp.latestDialogWindow(), app.getString(R.string.jpg_image));
        View nameDialog = TestApp.latestDialogWindow();
        ((EditText) nameDialog.findViewById(R.id.lib_dialogs_input)).setText("photo");
        TestApp.tapText(nameDialog, app.getString(R.string.ok));

        // startPanel skips a first-run policy screen if that was started first, then checks that
        // the intent targets ActivityLimitReached.
        ActivityLimitReached panel = startPanel(ActivityLimitReached.class, shadowOf(home).getNextStartedActivity());

        View window = panel.getWindow().getDecorView();
        // Each feature row must appear as text somewhere in the panel's window.
        for (int row : new int[]{R.string.premium_feature_no_waiting, R.string.premium_feature_unlimited_conversions,
                R.string.premium_feature_no_ads, R.string.premium_feature_all_formats, R.string.premium_feature_photo_stack}) {
            assertNotNull(TestApp.findText(window, app.getString(row)));
        }
        assertEquals("13", text(window, R.id.textViewHours));
        assertEquals("59", text(window, R.id.textViewMinutes));
        assertNotNull("the offer's price from Google Play", TestApp.findText(window, "3 days free, then €19.99 a year."));
        assertNotNull(TestApp.findText(window, "Start free trial"));
        // Comparing whole lists means any extra event, such as a click event, fails the test.
        assertEquals(List.of("imageconverter_limitReached_shown conversion_limit"), events);

        // Closing the panel must finish it with a cancelled result.
        window.findViewById(R.id.appCompatImageViewClose).performClick();
        assertTrue(panel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(panel).getResultCode());
    }

    @Test
    public void theLimitedOfferOfTheFirstLaunchShowsItsPriceAndEndsUnpaid() throws Exception {
        // With fresh preferences this is a first launch, and Home starts the limited-offer panel
        // without any tap.
        HomeActivity home = startHome(new Intent(Intent.ACTION_MAIN));
        ActivityLimitedOffer panel = startPanel(ActivityLimitedOffer.class, shadowOf(home).getNextStartedActivity());

        View window = panel.getWindow().getDecorView();
        assertNotNull(TestApp.findText(window, "3 days free, then €19.99 a year."));
        assertNotNull(TestApp.findText(window, app.getString(R.string.premium_feature_photo_stack)));
        // With no purchase possible here, the tap ends in the not-available dialog checked next.
        TestApp.tapText(window, "Start free trial");

        View dialog = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(dialog, app.getString(R.string.lib_premium_offiwiz_purchase_not_available)));
        TestApp.tapText(dialog, "OK");
        // Dismissing the dialog leaves the panel open and the user unpaid.
        assertFalse(panel.isFinishing());
        assertFalse(TestApp.premiumHelper().isUserPremium());
        // Both events carry the reason "first": one when the panel is shown, one for the purchase
        // tap.
        assertEquals(List.of("imageconverter_limitedOffer_shown first", "imageconverter_limitedOffer_purchaseClick first"), events);
    }

    /**
     * The PlayPurchaseScreen shadow applies to this test only, so that billing hands back a
     * purchase intent.
     */
    @Test
    @Config(shadows = PlayPurchaseScreen.class)
    public void goPremiumOpensOtherPlansWhereACancelShowsNothingAndCloseReturns() throws Exception {
        HomeActivity home = startHome(new Intent(Intent.ACTION_MAIN));
        shadowOf(home).clearNextStartedActivities();
        // Go premium starts the panel for a result, with request code 101.
        home.findViewById(R.id.go_premium_layout).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);
        ActivityOtherPlansPanel panel = startPanel(ActivityOtherPlansPanel.class, opened.intent);

        View window = panel.getWindow().getDecorView();
        assertNotNull(TestApp.findText(window, "3 days free, then €29.99 a year."));
        assertNotNull(TestApp.findText(window, app.getString(R.string.premium_feature_photo_stack)));
        // Opening the other plans shows the weekly price, which the next tap picks.
        TestApp.tapText(window, app.getString(R.string.lib_premium_offiwiz_other_plans));
        TestApp.tapText(window, "€2.99 / week");
        // The panel launched the BUY_INTENT PendingIntent for a result. This record supplies the
        // request code used to answer it.
        ShadowActivity.IntentSenderRequest playScreen = shadowOf(panel).getLastIntentSenderRequest();
        assertNotNull("Google Play's purchase screen opens", playScreen);
        // the user backs out of Google Play's purchase screen
        shadowOf(panel).callOnActivityResult(playScreen.requestCode, Activity.RESULT_CANCELED,
                new Intent().putExtra("RESPONSE_CODE", 1));
        // Gives the panel time to handle the cancelled result. A cancel must show no dialog and
        // keep the panel open.
        TestApp.idle(200);
        assertNull(TestApp.latestDialogWindow());
        assertFalse(panel.isFinishing());

        window.findViewById(R.id.imageViewClose).performClick();
        assertTrue(panel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(panel).getResultCode());
        // Opened from go premium, both events carry the reason "unknown".
        assertEquals(List.of("imageconverter_shown unknown", "imageconverter_purchaseClick unknown"), events);
    }

    @Test
    public void anExpiredSubscriptionIsRemindedOnHomeAndResubscribingEndsUnpaid() throws Exception {
        // The test seeds the reminder store through this object and reads it back after Home has
        // run.
        SubscriptionReminderRepository reminders = new SubscriptionReminderRepository(app);
        // an earlier start found the yearly subscription active; this start's billing finds none
        reminders.setActiveSubscription(PremiumHelperImpl.YEARLY).blockingAwait();
        // Billing at this start finds no subscription, while the store still records the yearly
        // one. Home therefore shows the expired reminder.
        startHome(new Intent(Intent.ACTION_MAIN));

        View reminder = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(reminder, app.getString(R.string.subscription_expired_reminder_title)));
        TestApp.tapText(reminder, app.getString(R.string.lib_premium_reminder_resubscribe));
        // Lets the resubscribe attempt reach its not-available dialog.
        TestApp.idle(500);

        assertNotNull(TestApp.findText(TestApp.latestDialogWindow(), app.getString(R.string.purchase_not_available)));
        // The reminder is used up: nothing is left to remind.
        assertNull(reminders.getSubscriptionForRemind().blockingGet());
        assertFalse(TestApp.premiumHelper().isUserPremium());
    }

    @Test
    public void aSubscriptionEndingSoonIsRemindedWithItsNamesFilledIn() throws Exception {
        long now = System.currentTimeMillis();
        // Started a day ago and ending in two days, so Home treats the subscription as ending
        // soon.
        new SubscriptionReminderRepository(app).scheduleExpirationReminder(PremiumHelperImpl.YEARLY,
                now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(2)).blockingAwait();
        startHome(new Intent(Intent.ACTION_MAIN));

        // The expected body is built from the same resources, with the application name nested
        // inside one argument. Html.fromHtml strips the markup so it can be compared with the
        // dialog's plain text.
        String body = Html.fromHtml(app.getString(R.string.subscription_expired_reminder_body_2,
                app.getString(R.string.subscription_expired_premium),
                app.getString(R.string.subscription_expired_application, app.getString(R.string.app_name)))).toString();
        // The message has a leading part and a blank line before the body, so only the ending is
        // compared.
        assertTrue(text(TestApp.latestDialogWindow(), android.R.id.message).endsWith("\n\n" + body));
    }

    @Test
    public void notNowMarksTheReminderShown() throws Exception {
        SubscriptionReminderRepository reminders = new SubscriptionReminderRepository(app);
        reminders.setActiveSubscription(PremiumHelperImpl.MONTHLY).blockingAwait();
        startHome(new Intent(Intent.ACTION_MAIN));

        // Not now must close the reminder without starting anything.
        TestApp.tapText(TestApp.latestDialogWindow(), app.getString(R.string.lib_premium_reminder_not_now));

        assertNull(TestApp.latestDialogWindow());
        // Once dismissed, no subscription remains to remind.
        assertNull(reminders.getSubscriptionForRemind().blockingGet());
    }

    @Test
    public void aPremiumUserSetByTheTestSeesNoPanelsNorTheirEntries() throws Exception {
        // Premium is set after the loading screen and before Home is created.
        HomeActivity home = startHome(new Intent(Intent.ACTION_MAIN), true);

        Intent started;
        // Drains every start Home recorded; none may come from the premium panels' package.
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            assertFalse(started.getComponent().getClassName().startsWith("com.priridex.premium"));
        }
        assertEquals(View.GONE, home.findViewById(R.id.premium_block).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.premium_toolbar_icon_image_view).getVisibility());
        // No panel was shown, so no analytics event arrived.
        assertTrue(events.isEmpty());
    }

    private HomeActivity startHome(Intent launch) throws Exception {
        return startHome(launch, false);
    }

    /** The launcher (with the start's billing check) and then Home, as the user opens the app. */
    private HomeActivity startHome(Intent launch, boolean premium) throws Exception {
        // Launches the loading screen with the caller's intent, as the system would.
        LoadingActivity loading = TestApp.start(LoadingActivity.class, launch);
        // Waits, with a bound of 10000, for the loading screen to start its next screen, which
        // must be Home.
        Intent home = TestApp.nextStartedActivity(loading, 10000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Set after the loading screen's billing check and before Home is created, so Home is
        // built with the user already premium.
        if (premium) {
            // test code alone may make a user premium
            TestApp.premiumHelper().setUserPremium(true);
        }
        return TestApp.start(HomeActivity.class, home);
    }

    /** Starts the panel the caller opened (the policy screen of the first run is passed over). */
    private <T extends Activity> T startPanel(Class<T> panel, Intent opened) {
        // On a first run the caller's next start can be the policy screen. The panel is then read
        // from the application's record of started activities.
        if (opened != null && opened.getComponent().getClassName().equals(PolicyActivity.class.getName())) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no panel opened", opened);
        assertEquals(panel.getName(), opened.getComponent().getClassName());
        // Starts the panel with the caller's exact intent and extras, then idles 500 so its offer
        // is loaded before assertions.
        T activity = TestApp.start(panel, opened);
        TestApp.idle(500);
        return activity;
    }

    /**
     * Throws if the id is missing from the window or is not a TextView.
     */
    private static String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    /** Google Play, with its purchase screen: there the test acts as the user. */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class PlayPurchaseScreen extends GooglePlayContext {
        @Override
        protected IBinder billingService() {
            return new GooglePlayBillingService() {
                @Override
                protected Bundle buyIntent(String sku) {
                    Bundle answer = new Bundle();
                    // A PendingIntent needs an explicit mutability flag on newer platform levels,
                    // hence FLAG_IMMUTABLE.
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                            new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending"),
                            PendingIntent.FLAG_IMMUTABLE));
                    return answer;
                }
            };
        }
    }
}
