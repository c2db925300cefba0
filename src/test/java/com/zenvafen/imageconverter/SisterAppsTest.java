/*
 * Checks the screens that lead to sister apps, and the first-run policy screen, under Robolectric.
 * startedActivities drains and returns every start recorded for an activity. It both clears Home's
 * own starts and lets a test scan them. click clicks a view and returns the next start.
 * finishedConversionPanel brings Home's result panel to its finished state by calling HomeFragment
 * in the order a conversion does. For each app the tests assert either a launch intent or a store
 * page, depending on whether its package is installed, and that each close button finishes its
 * screen or dismisses its panel.
 */
package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.imageconverter.home.AlertDialogApps;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.home.HomeFragment;
import com.zenvafen.imageconverter.moreconversion.MoreConversionActivity;
import com.zenvafen.imageconverter.photoresizer.PhotoResizerActivity;
import com.zenvafen.imageconverter.searchimage.SearchImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The sister-app screens (more apps, more conversions, the upsells, the PDF editor panel) and the policy screen. */
@RunWith(AppTestRunner.class)
public class SisterAppsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<Intent> startedActivities(Activity activity) {
        List<Intent> started = new ArrayList<>();
        // Reads until the record is empty, so later reads see only new starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Home after a conversion to the format has finished, with its result panel open. */
    private static View finishedConversionPanel(HomeActivity home, String format) throws Exception {
        // An empty output file in the external cache whose extension is the format, for example
        // converted.pdf.
        File converted = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "converted." + format);
        new FileOutputStream(converted).close();
        HomeFragment screen = null;
        // Keeps the last HomeFragment found. If there is none, screen stays null and the next call
        // throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                screen = (HomeFragment) fragment;
            }
        }
        // the calls the conversion makes when it is done (ConversionProcess)
        screen.showConversionDialog(format);
        // Lets the panel show before it is switched to finished and given the file.
        TestApp.idle(100);
        screen.updateConversionDialogState(AlertDialogApps.STATUS_FINISHED);
        screen.setConversionDialogFile(converted);
        // The newest dialog window is the result panel just updated.
        return TestApp.latestDialogWindow();
    }

    @Test
    public void moreAppsListsTheSisterAppsAndOpensAnInstalledOneOrItsStorePage() {
        TestApp.installApp("com.zenvafen.musicconverter");
        Context app = RuntimeEnvironment.getApplication();
        MoreAppActivity screen = TestApp.start(MoreAppActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.lib_moreapp_recycler_view);

        // The list holds 7 entries.
        assertEquals(7, list.getAdapter().getItemCount());
        TestApp.tapText(root, app.getString(R.string.pdf_converter));
        assertEquals("market://details?id=com.zenvafen.pdfconverter", shadowOf(screen).getNextStartedActivity().getDataString());
        TestApp.tapText(root, app.getString(R.string.music_converter));
        Intent music = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, music.getAction());
        assertEquals("com.zenvafen.musicconverter", music.getComponent().getPackageName());

        PackageInfo noLauncher = new PackageInfo(); // installed, with no screen to launch
        noLauncher.packageName = "com.zenvafen.videoconverter";
        noLauncher.applicationInfo = new ApplicationInfo();
        noLauncher.applicationInfo.packageName = noLauncher.packageName;
        // This package is installed but has no launcher screen. Tapping it starts nothing: no
        // launch intent and no store page.
        shadowOf(app.getPackageManager()).installPackage(noLauncher);
        TestApp.tapText(root, app.getString(R.string.video_converter));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theFormatSheetsLastEntryOpensMoreConversionsWhichOpensTheAppsAndCloses() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The incoming image URI makes Home open its format sheet, which the test taps next.
        HomeActivity home = TestApp.start(HomeActivity.class,
                new Intent().putExtra(HomeActivity.INCOMING_URI, Uri.fromFile(image)));
        // Clears Home's own starts so the next one comes from the sheet.
        startedActivities(home);

        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.more_conversions_menu));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreConversionActivity.class.getName(), next.getComponent().getClassName());

        // Installed before the screen starts, so only this app opens through a launch intent; the
        // others go to the store.
        TestApp.installApp("com.zenvafen.videoconverter");
        MoreConversionActivity screen = TestApp.start(MoreConversionActivity.class, next);
        assertEquals("market://details?id=com.zenvafen.pdfconverter", click(screen, R.id.pdf_converter_layout).getDataString());
        assertEquals("market://details?id=com.zenvafen.musicconverter", click(screen, R.id.music_converter_layout).getDataString());
        assertEquals("com.zenvafen.videoconverter", click(screen, R.id.video_converter_layout).getComponent().getPackageName());
        assertEquals("market://details?id=com.offiwiz.file.converter", click(screen, R.id.universal_converter_layout).getDataString());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.close_image_view).performClick();
        assertTrue("close goes back", screen.isFinishing());
    }

    @Test
    public void thePolicyShowsOnFirstRunUntilAgreed() {
        Intent policy = null;
        // Collects every start from the first Home and keeps the policy one.
        for (Intent next : startedActivities(TestApp.start(HomeActivity.class, new Intent()))) {
            if (PolicyActivity.class.getName().equals(next.getComponent().getClassName())) {
                policy = next;
            }
        }
        assertNotNull("the first run shows the policy", policy);

        PolicyActivity screen = TestApp.start(PolicyActivity.class, policy);
        assertEquals("https://policy.app.example/", click(screen, R.id.learn_more_text_view).getDataString());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.agree_button).performClick();
        assertTrue(screen.isFinishing());
        // Agreeing stores "policy" as true in the "apprater" preferences, which the second Home
        // start then reads.
        assertTrue(screen.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("policy", false));

        // A second start after agreeing must not show the policy again.
        for (Intent next : startedActivities(TestApp.start(HomeActivity.class, new Intent()))) {
            assertNotEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void photoResizerUpsellFromTheResultPanelOpensTheStoreOrCloses() throws Exception {
        HomeActivity home = TestApp.start(HomeActivity.class, new Intent());
        startedActivities(home);
        // The result panel's resize button leads to the resizer upsell screen.
        finishedConversionPanel(home, "jpg").findViewById(R.id.resize_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoResizerActivity.class.getName(), next.getComponent().getClassName());

        PhotoResizerActivity screen = TestApp.start(PhotoResizerActivity.class, next);
        assertEquals("market://details?id=com.offiwiz.resize.photo.resizer",
                click(screen, R.id.download_image_converter).getDataString());
        assertFalse(screen.isFinishing());
        // The no button is the only way out here, and it finishes the screen.
        screen.findViewById(R.id.more_conversions_no).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchImageUpsellFromTheResultPanelOpensTheStoreOrCloses() throws Exception {
        HomeActivity home = TestApp.start(HomeActivity.class, new Intent());
        startedActivities(home);
        // The result panel's search button leads to the image-search upsell screen.
        finishedConversionPanel(home, "jpg").findViewById(R.id.search_by_image_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchImageActivity.class.getName(), next.getComponent().getClassName());

        SearchImageActivity screen = TestApp.start(SearchImageActivity.class, next);
        assertEquals("market://details?id=com.applifex.search.images.photo.recognition",
                click(screen, R.id.download_image_converter).getDataString());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.more_conversions_no).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pdfEditorButtonWithoutTheEditorShowsItsDownloadPanel() throws Exception {
        HomeActivity home = TestApp.start(HomeActivity.class, new Intent());
        startedActivities(home);
        // For a pdf result the editor button is shown; the test asserts this before clicking it.
        View button = finishedConversionPanel(home, "pdf").findViewById(R.id.pdf_editor_button);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // Lets the editor panel appear as the newest dialog.
        TestApp.idle(100);
        View panel = TestApp.latestDialogWindow();
        assertNotNull("the PDF editor panel shows", TestApp.findText(panel, home.getString(R.string.pdf_editor_title)));
        panel.findViewById(R.id.download_pdf_editor).performClick();
        assertEquals("market://details?id=com.offiwiz.pdf.editor.reader", shadowOf(home).getNextStartedActivity().getDataString());
        // Closing must dismiss the panel, leaving no dialog window.
        panel.findViewById(R.id.close_pdf_editor_fragment).performClick();
        TestApp.idle(100);
        assertNull("close dismisses the panel", TestApp.latestDialogWindow());
    }
}
