/*
 * Exercises the settings screen under Robolectric. Each test starts SettingsActivity, either
 * directly or from Home, taps a card row or banner, and checks the intent the screen starts or the
 * dialog it shows. tap looks only inside each card's item list and returns the next recorded
 * start, so each call uses up one start. storePage checks that an intent is ACTION_VIEW and
 * returns its data. Premium state set through TestApp.premiumHelper before the screen starts
 * decides which cards and banners appear.
 */
package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.settings.SettingsActivity;
import com.zenvafen.imageconverter.settings.SettingsFragment;
import com.zenvafen.imageconverter.util.FileUtil;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandInServer;

/** The settings screen: its cards, banners and the screens and pages they open. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A fresh screen from an empty intent; each test that calls this gets its own.
     */
    private static SettingsActivity settings() {
        return TestApp.start(SettingsActivity.class, new Intent());
    }

    /** Taps the card row showing the text (not a card title) and returns the intent that leaves the screen. */
    private static Intent tap(SettingsActivity settings, String text) {
        // Only the item list of each card is searched, so a card title with the same text is never
        // tapped. The first card that matches wins.
        ViewGroup cards = settings.findViewById(R.id.mal_recyclerview);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View rows = cards.getChildAt(i).findViewById(R.id.lib_helper_mal_card_items);
            if (TestApp.findText(rows, text) != null) {
                TestApp.tapText(rows, text);
                // Null if the row started nothing.
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row \"" + text + "\"");
    }

    private static String storePage(Intent intent) {
        // Store pages, websites and the policy page all arrive as ACTION_VIEW; the data string is
        // the address to compare.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void homeSettingsButtonOpensSettingsWithTheDefaultFolderAndVersion() {
        HomeActivity home = TestApp.start(HomeActivity.class, new Intent());
        // Drained so that the next recorded start is the one the settings button causes.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens Home opens by itself at start
        }
        home.findViewById(R.id.setting_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        View screen = TestApp.start(SettingsActivity.class, next).getWindow().getDecorView();
        // The label's parent is its row, so the default path is looked for only in the folder row,
        // not anywhere on the screen.
        View folder = (View) TestApp.findText(screen, "Default folder").getParent();
        assertNotNull("the general card shows the folder", TestApp.findText(folder, FileUtil.defaultPath));
        assertNotNull(TestApp.findText(screen, "Version 106"));
    }

    @Test
    public void theRowsShowGooglePlaysPricesAndAnUnpaidUserIsToldEachPurchaseIsNotAvailable() {
        SettingsActivity settings = settings();
        String notAvailable = settings.getString(R.string.purchase_not_available);
        // The prices come from the billing answers the test environment serves.
        assertNotNull(TestApp.findText(settings.getWindow().getDecorView(), "1 month - €6.99"));
        assertNotNull(TestApp.findText(settings.getWindow().getDecorView(), "1 year - €29.99"));

        // Each summary tap must raise its own dialog. OK dismisses it before the next tap, so the
        // latest dialog window always belongs to the current tap.
        for (int summary : new int[]{R.string.subscription_1_month_summary, R.string.subscription_1_year_summary}) {
            TestApp.tapText(settings.getWindow().getDecorView(), settings.getString(summary));
            TestApp.idle(500);
            View dialog = TestApp.latestDialogWindow();
            assertNotNull("a dialog answers the purchase", dialog);
            assertNotNull(TestApp.findText(dialog, notAvailable));
            TestApp.tapText(dialog, settings.getString(R.string.ok));
            assertNull(TestApp.latestDialogWindow());
        }
        // Across both taps, nothing was started.
        assertNull("no purchase screen opens", shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void moreAppsCardOpensAnInstalledAppOrTheStorePage() {
        // One sister app is installed, so both branches are covered: an installed app opens
        // through a launch intent, a missing one through its store page.
        TestApp.installApp("com.zenvafen.musicconverter");
        SettingsActivity settings = settings();

        assertEquals("market://details?id=com.zenvafen.pdfconverter", storePage(tap(settings, "PDF Converter")));
        Intent music = tap(settings, "Music Converter");
        // An installed app opens as a launch intent, with ACTION_MAIN and its own package.
        assertEquals("com.zenvafen.musicconverter", music.getComponent().getPackageName());
        assertEquals(Intent.ACTION_MAIN, music.getAction());
        assertEquals("market://details?id=com.zenvafen.videoconverter", storePage(tap(settings, "Video Converter")));
        assertEquals("market://details?id=com.offiwiz.file.converter",
                storePage(tap(settings, "Universal File Converter")));
        // More apps stays in this app and opens its own list screen.
        assertEquals(MoreAppActivity.class.getName(), tap(settings, "More apps").getComponent().getClassName());
    }

    @Test
    public void aboutCardSharesRatesAndOpensThePagesAndTheMail() {
        SettingsActivity settings = settings();

        // Sharing wraps an ACTION_SEND in a chooser; the shared text must contain the app's store
        // address.
        Intent share = tap(settings, "Share this app");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(true, sent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.zenvafen.imageconverter"));
        assertEquals("market://details?id=com.zenvafen.imageconverter", storePage(tap(settings, "Rate this app")));
        assertEquals("https://www.app.example/", storePage(tap(settings, "Website")));
        assertEquals("https://policy.app.example/", storePage(tap(settings, "Privacy policy")));
        // Contact opens a mail intent of type message/rfc822; only the first recipient is checked.
        Intent mail = tap(settings, "Contact us");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aScreenRestoredInANewProcessStillSharesAndRates() throws Exception {
        // The screen is rebuilt as after a process restart, and the restored fragment's rows must
        // still share and rate.
        SettingsActivity settings = TestApp.restoreInNewProcess(settings(), SettingsFragment.class, "activity");

        assertEquals(Intent.ACTION_CHOOSER, tap(settings, "Share this app").getAction());
        assertEquals("market://details?id=com.zenvafen.imageconverter", storePage(tap(settings, "Rate this app")));
    }

    @Test
    public void goPremiumBannerOpensTheOtherPlansPanel() {
        SettingsActivity settings = settings();

        // For a user who is not premium, the banner opens the other-plans panel directly.
        settings.findViewById(R.id.fragment_setting_banner_goToPremium).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityOtherPlansPanel.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPremiumUserSeesNoPremiumCardAndManagesTheSubscriptionInTheStore() throws Exception {
        // Premium is set before the screen starts, so its cards are built for a premium user.
        TestApp.premiumHelper().setUserPremium(true);
        SettingsActivity settings = settings();
        View screen = settings.getWindow().getDecorView();

        // No text reads "Premium", and the monthly summary is absent, so the whole premium card is
        // gone.
        assertNull("no premium card", TestApp.findText(screen, "Premium"));
        assertNull(TestApp.findText(screen, settings.getString(R.string.subscription_1_month_summary)));
        assertNotNull("the other cards stay", TestApp.findText(screen, "More apps"));
        assertEquals(View.GONE, settings.findViewById(R.id.fragment_setting_banner_goToPremium).getVisibility());
        View manage = settings.findViewById(R.id.fragment_setting_banner_manageSuscription);
        assertEquals(View.VISIBLE, manage.getVisibility());

        // Managing opens the Play subscriptions page for this app's package.
        manage.performClick();

        assertEquals("https://play.google.com/store/account/subscriptions?package=com.zenvafen.imageconverter",
                storePage(shadowOf(settings).getNextStartedActivity()));
    }
}
