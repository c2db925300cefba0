/*
 * Drives the app's convert flow end to end under Robolectric. Most tests write input files to
 * external storage, start Home or a folder screen, and add a file through the add button, the
 * sheet and the file picker. They then choose a format and a name, idle the main looper until the
 * progress panel shows the result, and check the written file with ImageIO or PDFBox. Before each
 * test a local server is started and the app config is fetched until it reports ready; after each
 * test the server is stopped. Helpers share the home field, which startHome sets, so takeStack
 * needs startHome to run first.
 */
package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.zenvafen.imageconverter.config.AppConfigService;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;
import com.zenvafen.imageconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.imageconverter.home.AlertDialogApps;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.moreconversion.MoreConversionActivity;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The convert job from Home (and a folder screen): add button, sheet, file picker, file check, format sheet,
 * name, conversion through the CloudConvert stand-in (ImageMagick), progress panel; batch, cancel, errors, limit.
 */
@RunWith(AppTestRunner.class)
public class ConvertTest {
    /**
     * Started fresh in setUp for every test; the quick-error test builds the conversion API url
     * from its url.
     */
    private StandInServer server;
    /**
     * Set by startHome, or built directly in the permission test; takeStack and most assertions
     * read it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Both callbacks are empty, so readiness is detected by polling PrefUtil.isAppConfigReady
        // below instead.
        AppConfigService.getInstance().downloadAppConfig(new AppConfigService.AppConfigInterface() {
            public void onSuccess() {
            }

            public void onFailure() {
            }
        });
        // Polling idles the looper, which lets the download deliver its result; if the config is
        // not ready within 5000 ms the test fails with "timed out".
        waitFor(PrefUtil::isAppConfigReady, 5000);
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so the server from one test never carries into the next.
        server.stop();
    }

    private void startHome() {
        // Launching Home queues started activities; the call below drains that queue so later
        // startedPanel calls only see what the flow under test opened.
        home = TestApp.start(HomeActivity.class, new Intent());
        startedPanel(home); // the policy screen and the first-launch panel
    }

    /** The premium panel the app opened last (other screens it opened are skipped), or null. */
    private static String startedPanel(Activity activity) {
        String panel = null;
        // getNextStartedActivity pops each intent, so this loop empties the queue and a second
        // call returns null unless something new was started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An intent with no component maps to "" and can never match.
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            // A later match overwrites an earlier one, so the last panel wins: a queue of a policy
            // screen then ActivityOtherPlansPanel returns ActivityOtherPlansPanel.
            if (name.contains(".premium.")) {
                panel = name;
            }
        }
        return panel;
    }

    /**
     * Writes an RGB picture of the given size into external storage and returns the file.
     */
    private static File image(String name, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Sets pixel (1,1), so width and height must both be at least 2 or setRGB throws; every
        // caller passes 8 or more.
        picture.setRGB(1, 1, 0xff0000);
        // The format is the text after the last dot: "shot1.jpg" gives "jpg", and "photo.png"
        // gives "png".
        ImageIO.write(picture, name.substring(name.lastIndexOf('.') + 1), file);
        return file;
    }

    /**
     * Writes a PDF of blank default-size pages; the page count decides whether the app accepts the
     * file.
     */
    private static File pdf(String name, int pages) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // try-with-resources closes the document after the save, including when the save throws.
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }

    /** The user taps the add button, "Files" in the sheet and the file in the picker. */
    private static void addFile(AppCompatActivity screen, int addButton, File file) {
        screen.findViewById(addButton).performClick();
        // Lets the sheet open so that it is the latest dialog window.
        TestApp.idle(50);
        TestApp.tapText(TestApp.latestDialogWindow(), screen.getString(R.string.menu_title_from_file));
        // The "Files" entry starts the picker for a result; if nothing was started the assertion
        // fails here.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the file picker is opened", request);
        // Builds the real picker activity with the request's own intent and runs it through setup.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        // Expects the picker's list to be the first child of its content view.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks each row whose item equals the file name; if no row matches, the picker never
        // finishes and the next assertion fails.
        for (int row = 0; row < list.getCount(); row++) {
            if (file.getName().equals(list.getItemAtPosition(row))) {
                list.performItemClick(null, row, row);
            }
        }
        assertTrue("the picker returns the file", picker.isFinishing());
        // Hands the picker's result code and intent back to the screen, as the platform would on
        // return.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Gives the screen time to check the file and open the next dialog.
        TestApp.idle(50);
    }

    /** The user taps the add button and "Camera"; the camera returns a stack of photos. */
    private void takeStack(ArrayList<String> photos) {
        home.findViewById(R.id.add_new_file_fab).performClick();
        TestApp.idle(50);
        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.menu_title_from_camera));
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        // The camera entry must open CustomCameraActivity; no camera runs, and the result is built
        // by hand below.
        assertEquals(CustomCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The paths go under "PATHS" and "STACK" is true, which sends the photos down the batch
        // path as one job.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("PATHS", photos).putExtra("STACK", true));
        TestApp.idle(50);
    }

    /** In the format sheet the user taps the format, then types the name and taps OK. */
    private static void chooseFormatAndName(AppCompatActivity screen, int format, String name) {
        // Tapping the format opens the name dialog, which then becomes the latest dialog window.
        TestApp.tapText(TestApp.latestDialogWindow(), screen.getString(format));
        View nameDialog = TestApp.latestDialogWindow();
        ((EditText) nameDialog.findViewById(R.id.lib_dialogs_input)).setText(name);
        // OK starts the job; callers then wait for the panel or idle.
        nameDialog.findViewById(R.id.lib_dialogs_positive).performClick();
    }

    private static AlertDialogApps panel(AppCompatActivity screen) {
        // The progress panel is the fragment tagged "dialog"; tests read null as "no conversion
        // running or shown".
        return (AlertDialogApps) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the progress panel to show the finished file. */
    private static View finishedPanel(AppCompatActivity screen, String fileName) {
        // All three parts must hold at once: the panel exists, it is visible, and it shows the
        // output name. The 30 s limit gives the round trip to the server time to finish.
        waitFor(() -> panel(screen) != null && panel(screen).isVisible()
                && TestApp.findText(panel(screen).getView(), fileName) != null, 30000);
        // Looks the panel up again after the wait rather than keeping an earlier reference.
        return panel(screen).getView();
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            // The deadline is only checked while the condition is false, so a condition that holds
            // on the last pass still succeeds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round gives the app 20 ms through TestApp.idle, so main-looper work such as
            // result callbacks can run between checks.
            TestApp.idle(20);
        }
    }

    private static boolean listShows(AppCompatActivity screen, String text) {
        // Searches the whole window of the screen, not only the file list.
        return TestApp.findText(screen.getWindow().getDecorView(), text) != null;
    }

    private static boolean dialogShows(int text) {
        // Only the newest dialog is searched; with no dialog the answer is false.
        View window = TestApp.latestDialogWindow();
        return window != null && TestApp.findText(window, RuntimeEnvironment.getApplication().getString(text)) != null;
    }

    @Test
    public void imageConvertsToJpgWithTheProgressPanelAndTheRatingPromptOnTheThirdSuccess() throws Exception {
        File photo = image("photo.png", 40, 30);
        // Launch count 5 and a first launch 5 × 24 × 3,600,000 = 432,000,000 ms ago; with the two
        // conversions added below, this one is the third success.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit() // a user of some days
                .putInt("launch_count", 5).putLong("date_firstlaunch", System.currentTimeMillis() - 5 * 24 * 3600_000L).commit();
        startHome();
        PrefUtil.addSuccessfulConversionCount(home);
        PrefUtil.addSuccessfulConversionCount(home);

        addFile(home, R.id.add_new_file_fab, photo);
        // A PNG input gives the PNG format sheet.
        assertTrue("the format sheet for a PNG", dialogShows(R.string.convert_png_to));
        chooseFormatAndName(home, R.string.jpg_image, "holiday");
        TestApp.idle(100);
        // The row already carries the final name, the typed name plus ".jpg", while the job runs.
        assertTrue("the new row shows while converting", listShows(home, "holiday.jpg"));
        View finished = finishedPanel(home, "holiday.jpg");

        File out = new File(FileUtil.defaultPath, "holiday.jpg");
        BufferedImage read = ImageIO.read(out);
        // The 40 × 30 input keeps its size through the conversion.
        assertEquals(40, read.getWidth());
        assertEquals(30, read.getHeight());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.conversion_finished).getVisibility());
        assertFalse(text(finished, R.id.info_file_date).isEmpty());
        // The expected text comes from the platform Formatter applied to the length of the real
        // output file.
        assertEquals(Formatter.formatShortFileSize(home, out.length()), text(finished, R.id.info_file_size));
        assertEquals(1, PrefUtil.getConversionUseCount(home));
        assertNull("no premium panel on the first use", startedPanel(home));

        // Closing the finished panel is what brings up the rating prompt.
        finished.findViewById(R.id.close_image_view).performClick();
        TestApp.idle(100);
        assertTrue("the rating prompt", dialogShows(R.string.rate_us_title));
    }

    @Test
    public void imageConvertsToEps() throws Exception {
        File photo = image("photo.jpg", 40, 30);
        startHome();

        addFile(home, R.id.add_new_file_fab, photo);
        chooseFormatAndName(home, R.string.eps_image, "print");
        finishedPanel(home, "print.eps");

        // ISO-8859-1 maps every byte to one char, so binary parts of the file cannot break the
        // decode.
        String eps = new String(Files.readAllBytes(new File(FileUtil.defaultPath, "print.eps").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(eps.startsWith("%!PS-Adobe"));
        // The bounding box carries the 40 × 30 pixel size of the input.
        assertTrue(eps.contains("%%HiResBoundingBox: 0 0 40 30"));

        // Rebuilds the screen as after process death; the panel class and the listed field names
        // are passed to TestApp.
        AppCompatActivity restored = TestApp.restoreInNewProcess(home, AlertDialogApps.class,
                "myContext", "activity", "mainBehaviourView", "format");
        assertTrue("the panel comes back", panel(restored).isVisible());
        panel(restored).getView().findViewById(R.id.close_image_view).performClick();
        TestApp.idle(100);
        // After close on the restored screen the fragment is gone, not just hidden.
        assertNull(panel(restored));
    }

    @Test
    public void imageConvertsToPdf() throws Exception {
        File photo = image("photo.png", 40, 30);
        startHome();

        addFile(home, R.id.add_new_file_fab, photo);
        chooseFormatAndName(home, R.string.pdf, "document");
        finishedPanel(home, "document.pdf");

        try (PDDocument document = Loader.loadPDF(new File(FileUtil.defaultPath, "document.pdf"))) {
            assertEquals(1, document.getNumberOfPages());
            // Only the page ratio is checked: 40 / 30 ≈ 1.333, within 0.01, whatever the absolute
            // page size.
            assertEquals(40f / 30f, document.getPage(0).getMediaBox().getWidth() / document.getPage(0).getMediaBox().getHeight(), 0.01f);
        }
    }

    @Test
    public void cameraStackConvertsOneFileAfterAnotherWithTheBatchCounter() throws Exception {
        ArrayList<String> shots = new ArrayList<>(Arrays.asList(
                image("shot1.jpg", 40, 30).getAbsolutePath(), image("shot2.jpg", 20, 10).getAbsolutePath()));
        startHome();
        addFile(home, R.id.add_new_file_fab, image("photo.png", 8, 8));
        ShadowDialog.getLatestDialog().dismiss(); // the user leaves the format sheet of that file

        takeStack(shots);
        // The shots are JPGs, so the JPG sheet opens even though a PNG was added first.
        assertTrue("the format sheet for the photos", dialogShows(R.string.convert_jpg_to));
        chooseFormatAndName(home, R.string.png_image, "scan");
        ShadowLooper.idleMainLooper();
        // While the first file converts, the counter is the resource formatted with 1 and 2.
        assertEquals(home.getString(R.string.multi_file_remaining, 1, 2), text(panel(home).getView(), R.id.tv_filesMultiConversionRemaining));
        assertEquals(View.VISIBLE, home.findViewById(R.id.conversion_progress_block).getVisibility());
        // Waiting for "scan(1).png" means both files are done; batch outputs get the list index in
        // brackets.
        finishedPanel(home, "scan(1).png");

        // Widths 40 and 20 show that index 0 came from shot1 and index 1 from shot2, so the list
        // order is kept.
        assertEquals(40, ImageIO.read(new File(FileUtil.defaultPath, "scan(0).png")).getWidth());
        assertEquals(20, ImageIO.read(new File(FileUtil.defaultPath, "scan(1).png")).getWidth());
        assertTrue(listShows(home, "scan(0).png"));
        assertTrue(listShows(home, "scan(1).png"));
        assertEquals(View.GONE, home.findViewById(R.id.conversion_progress_block).getVisibility());
        assertEquals("the premium panel after the first use", ActivityOtherPlansPanel.class.getName(), startedPanel(home));
    }

    @Test
    public void cancelStopsTheJobRemovesItsRowAndAsksAboutTheRestOfTheBatch() throws Exception {
        ArrayList<String> shots = new ArrayList<>(Arrays.asList(
                image("big1.png", 2500, 2500).getAbsolutePath(), image("big2.png", 2500, 2500).getAbsolutePath()));
        startHome();
        takeStack(shots);

        chooseFormatAndName(home, R.string.gif_image, "big");
        ShadowLooper.idleMainLooper();
        assertTrue(listShows(home, "big(0).gif"));
        panel(home).getView().findViewById(R.id.cancel_card_view).performClick();
        TestApp.idle(100);

        assertEquals(home.getString(R.string.conversion_canceled), ShadowToast.getTextOfLatestToast());
        assertTrue(dialogShows(R.string.cancel_all_conversion_message));
        // "Yes" cancels the rest of the batch as well as the current file.
        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.yes));
        TestApp.idle(3000);
        assertFalse(listShows(home, "big(0).gif"));
        // The output folder must exist and be empty: no partial file is left from either job.
        assertEquals(0, new File(FileUtil.defaultPath).list().length);
        assertEquals(View.GONE, home.findViewById(R.id.conversion_progress_block).getVisibility());
    }

    @Test
    public void aServiceErrorShowsTheErrorAndLeavesNoFile() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.png");
        // A .png name with plain-text content, so the check passes on the name and the conversion
        // itself fails.
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.US_ASCII));
        startHome();

        addFile(home, R.id.add_new_file_fab, broken);
        chooseFormatAndName(home, R.string.jpg_image, "broken");
        // The error text may appear anywhere in the window, so the whole decor view is searched.
        waitFor(() -> TestApp.findText(home.getWindow().getDecorView(), home.getString(R.string.conversion_error)) != null, 30000);

        assertNull("the panel is closed", panel(home));
        assertFalse(listShows(home, "broken.jpg"));
        assertFalse(new File(FileUtil.defaultPath, "broken.jpg").exists());
    }

    @Test
    public void aQuickErrorEndsTheJobWithoutUpdatingItsRemovedRow() throws Exception {
        // Points the conversion API at a path under the server named "gone/", so the job fails
        // early.
        System.setProperty("cloudconvert.api.url", server.url() + "gone/");
        startHome();
        Thread main = Thread.currentThread();
        // The main thread's handler is saved so that it can be put back after the run.
        Thread.UncaughtExceptionHandler android = main.getUncaughtExceptionHandler();
        ArrayList<Throwable> crashes = new ArrayList<>();
        main.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash)); // on Android, a crash of the app

        addFile(home, R.id.add_new_file_fab, image("photo.png", 40, 30));
        chooseFormatAndName(home, R.string.jpg_image, "quick");
        waitFor(() -> TestApp.findText(home.getWindow().getDecorView(), home.getString(R.string.conversion_error)) != null, 30000);
        // Extra idle lets late callbacks for the removed row run while crashes are still being
        // collected.
        TestApp.idle(500);
        // Restored before any assertion, so a failing assertion cannot leave the collecting
        // handler in place.
        main.setUncaughtExceptionHandler(android);

        // Comparing with an empty list prints any collected crashes when the test fails.
        assertEquals(new ArrayList<>(), crashes);
        assertFalse(listShows(home, "quick.jpg"));
        assertFalse(new File(FileUtil.defaultPath, "quick.jpg").exists());
    }

    @Test
    public void theFileIsCheckedUnsupportedFormatsAndMultiPagePdfsAreRefused() throws Exception {
        File notes = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(notes.toPath(), "text".getBytes(StandardCharsets.US_ASCII));
        File twoPages = pdf("two.pdf", 2);
        File onePage = pdf("one.pdf", 1);
        startHome();

        // Each refusal leaves its dialog up, and the next addFile relies on the newest dialog
        // window.
        addFile(home, R.id.add_new_file_fab, notes);
        assertTrue(dialogShows(R.string.not_support_format));
        addFile(home, R.id.add_new_file_fab, twoPages);
        assertTrue(dialogShows(R.string.home_screen_cannot_convert_pdf_to_image));
        addFile(home, R.id.add_new_file_fab, onePage);
        assertTrue("the format sheet for a one-page PDF", dialogShows(R.string.convert_pdf_to));
        // From the one-page PDF sheet, "more conversions" leaves the sheet for
        // MoreConversionActivity.
        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.more_conversions_menu));
        assertEquals(MoreConversionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atTheLimitTheLimitReachedPanelOpensInsteadOfConverting() throws Exception {
        File photo = image("photo.png", 40, 30);
        startHome();
        // Adds exactly getConversionLimit uses, so the limit is reached before this file is
        // converted.
        for (int i = 0; i < PrefUtil.getConversionLimit(); i++) {
            PrefUtil.addConversionUseCount(home);
        }

        addFile(home, R.id.add_new_file_fab, photo);
        chooseFormatAndName(home, R.string.jpg_image, "late");
        TestApp.idle(100);

        Intent panel = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityLimitReached.class.getName(), panel.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the range check.
        long countDown = panel.getLongExtra("count_down", -1);
        // The accepted range is 82,800,000 < count_down ≤ 86,400,000 ms.
        assertTrue("counts down the 24 hours from the first use", countDown > 23 * 3600_000L && countDown <= 24 * 3600_000L);
        assertNull("no conversion", panel(home));
        assertFalse(new File(FileUtil.defaultPath, "late.jpg").exists());
    }

    @Test
    public void aBatchThatMeetsTheLimitEndsOnTheFileConvertedLast() throws Exception {
        ArrayList<String> shots = new ArrayList<>(Arrays.asList(
                image("shot1.jpg", 40, 30).getAbsolutePath(), image("shot2.jpg", 20, 10).getAbsolutePath()));
        startHome();
        // Starting at 1 leaves the count one below the limit, so the first file of the batch
        // reaches it.
        for (int i = 1; i < PrefUtil.getConversionLimit(); i++) {
            PrefUtil.addConversionUseCount(home);
        }

        takeStack(shots);
        chooseFormatAndName(home, R.string.png_image, "scan");
        View finished = finishedPanel(home, "scan(0).png");
        TestApp.idle(200);

        assertEquals(ActivityLimitReached.class.getName(), startedPanel(home));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.conversion_finished).getVisibility());
        // The second file is never written once the limit is met.
        assertFalse(new File(FileUtil.defaultPath, "scan(1).png").exists());
        assertEquals(View.GONE, home.findViewById(R.id.conversion_progress_block).getVisibility());
        // The add button still opens the sheet afterwards, so the ended batch leaves Home usable.
        home.findViewById(R.id.add_new_file_fab).performClick();
        TestApp.idle(50);
        assertTrue("the sheet to add a file", dialogShows(R.string.select_file_title));
    }

    @Test
    public void aTakenNameIsRefusedTheFileOfThatNameKeptAndTheNameAskedAgain() throws Exception {
        File photo = image("photo.png", 40, 30);
        File taken = new File(Environment.getExternalStorageDirectory(), "Image Converter/holiday.jpg");
        // The name is taken before Home starts, so the conflict exists when the name is typed.
        taken.getParentFile().mkdirs();
        Files.write(taken.toPath(), "mine".getBytes(StandardCharsets.US_ASCII));
        startHome();

        addFile(home, R.id.add_new_file_fab, photo);
        chooseFormatAndName(home, R.string.jpg_image, "holiday");
        // Gives the name check time to finish before the dialog is read.
        TestApp.idle(2000);

        // Html.fromHtml strips the markup of the string resource, to match the text as it is
        // displayed.
        String message = Html.fromHtml(home.getString(R.string.name_is_taken_select_new_name, "holiday")).toString();
        assertNotNull(TestApp.findText(TestApp.latestDialogWindow(), message));
        assertNull("no conversion", panel(home));
        // The existing file keeps its content "mine"; it is not overwritten.
        assertEquals("mine", new String(Files.readAllBytes(taken.toPath()), StandardCharsets.US_ASCII));

        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.ok));
        View again = TestApp.latestDialogWindow();
        ((EditText) again.findViewById(R.id.lib_dialogs_input)).setText("holiday 2");
        again.findViewById(R.id.lib_dialogs_positive).performClick();
        finishedPanel(home, "holiday 2.jpg");
        assertTrue(new File(FileUtil.defaultPath, "holiday 2.jpg").exists());
        // The source photo is kept after conversion.
        assertTrue(photo.exists());
    }

    @Test
    public void theOutputGoesIntoTheFolderOnScreen() throws Exception {
        File trips = new File(Environment.getExternalStorageDirectory(), "Image Converter/Trips");
        trips.mkdirs();
        File photo = image("photo.png", 40, 30);
        startHome();

        // Tapping the folder row opens its option dialog; "open" then starts the folder screen.
        TestApp.tapText(home.getWindow().getDecorView(), "Trips");
        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.menu_title_open));
        // The folder screen is started with the intent Home queued for it.
        FolderSingleActivity folder = TestApp.start(FolderSingleActivity.class, shadowOf(home).getNextStartedActivity());
        // The folder screen's add button has its own id.
        addFile(folder, R.id.new_file_fab, photo);
        chooseFormatAndName(folder, R.string.jpg_image, "beach");
        finishedPanel(folder, "beach.jpg").findViewById(R.id.close_image_view).performClick();
        assertTrue(new File(trips, "beach.jpg").isFile());
        folder.onBackPressed();

        addFile(home, R.id.add_new_file_fab, photo);
        chooseFormatAndName(home, R.string.jpg_image, "street");
        finishedPanel(home, "street.jpg");
        // Home's output folder is the parent of Trips, so leaving the folder screen sends output
        // back there.
        assertTrue("back on Home the output goes into Home's folder", new File(trips.getParentFile(), "street.jpg").isFile());
    }

    @Test
    public void theAddButtonAsksForThePermissionsThenOpensTheSheet() {
        // Built directly with Robolectric instead of through startHome.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        TestApp.idle(100);
        home.findViewById(R.id.add_new_file_fab).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Both permissions are requested in one request, storage before camera.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(request.requestedPermissions));

        // Grants in the shadow application before the result is delivered by hand below.
        TestApp.grantPermissions();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestApp.idle(50);

        // Counts the showing dialogs that carry the sheet title; exactly one means the sheet
        // opened once after the grant and not twice.
        long sheets = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing() && TestApp.findText(
                dialog.getWindow().getDecorView(), home.getString(R.string.select_file_title)) != null).count();
        assertEquals("the sheet to add a file, once", 1, sheets);
    }
}
