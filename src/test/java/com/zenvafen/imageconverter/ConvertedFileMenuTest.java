/*
 * Drives HomeActivity the way a user does and checks what each entry of a file's row menu does.
 * Each test writes real PNG or PDF files into an emptied app folder, opens Home, taps the file's
 * row and then a menu entry. It then checks the files on disk, the rows left on screen, the dialog
 * shown, or the intent Home started. The folder must be emptied after the server starts, because
 * FileUtil's paths point at this test's storage only from then on. Started intents are read from
 * the activity's queue in order, so anything Home starts by itself is drained before a tap. The
 * static helpers are package-visible so that FoldersTest can reuse them.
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
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.loading.LoadingActivity;
import com.zenvafen.imageconverter.pdf_preview.PDFPreviewActivity;
import com.zenvafen.imageconverter.photoresizer.PhotoResizerActivity;
import com.zenvafen.imageconverter.searchimage.SearchImageActivity;
import com.zenvafen.imageconverter.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The menu of a converted file on Home: each entry, as the user taps it. */
@RunWith(AppTestRunner.class)
public class ConvertedFileMenuTest {
    /**
     * Started anew in setUp for every test and stopped in tearDown, so no test sees another test's
     * server.
     */
    private StandInServer server;
    private Application app;
    private File root;

    @Before
    public void setUp() throws Exception {
        // The server must start before emptyStore runs: emptyStore reads FileUtil.defaultPath,
        // which points at this test's storage only after startServer.
        server = TestApp.startServer();
        app = TestApp.grantPermissions();
        // Every test starts from an empty folder, and the files it needs are written in before
        // Home is opened, so Home lists them on its first load.
        root = emptyStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The "Image Converter" folder, empty, on this test's external storage (FileUtil's paths point there from
     * TestApp.startServer on), with FileProvider's cached roots cleared as in a new process.
     */
    static File emptyStore() throws Exception {
        // FileProvider keeps its parsed roots in a private static map, read here by reflection.
        // Clearing the map makes the next URI request read the roots again, for this test's
        // storage and not for the roots a previous test cached.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File root = new File(FileUtil.defaultPath);
        // mkdirs returns false when the folder already exists. This assertion therefore also fails
        // if anything left the folder behind before the test ran.
        assertTrue(root.mkdirs());
        return root;
    }

    /**
     * Writes an 8 by 8 bitmap as a real PNG, so Home's row, the preview's MIME type and the
     * converter all see a decodable image. The file is returned so that a test can delete it or
     * pass on its path.
     */
    static File image(File folder, String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Home as the user finds it; with the config, after the launcher loaded the app config (to convert). */
    static HomeActivity home(boolean withConfig) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // With the config, LoadingActivity is started with ACTION_MAIN, and the intent it starts
        // within 10000 is reused to start Home. Home then receives whatever the launcher put in
        // that intent. Only the conversion tests need this.
        if (withConfig) {
            intent = TestApp.nextStartedActivity(TestApp.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN)), 10000);
        }
        HomeActivity home = TestApp.start(HomeActivity.class, intent);
        // Whatever Home started while opening is discarded, so the next intent a test reads comes
        // from its own tap.
        dropStartedActivities(home);
        return home;
    }

    /** Forgets the screens started so far (the policy screen and panels Home opens by itself). */
    static void dropStartedActivities(Activity activity) {
        // getNextStartedActivity removes one recorded intent per call and returns null once none
        // are left. The empty loop therefore just drains the queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps the row (a file, a folder) and then the entry of its menu. */
    static void tapMenu(Activity activity, String fileName, String entry) {
        // The row is found by its visible text, so fileName must be the displayed name with its
        // extension. The entry is then found by its text in the newest dialog window, which is why
        // tests pass the menu's string resources.
        TestApp.tapText(activity.getWindow().getDecorView(), fileName);
        View sheet = TestApp.latestDialogWindow();
        assertNotNull("the menu is shown", sheet);
        TestApp.tapText(sheet, entry);
    }

    /**
     * Builds a one-page blank PDF. try-with-resources closes the document after save, so the file
     * is complete before Home lists it.
     */
    private static File pdf(File folder, String name) throws Exception {
        File file = new File(folder, name);
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    /**
     * The package is only registered as installed, with no activities. A check for the package
     * succeeds, but no launcher intent resolves to it; installWithLauncher adds one.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Types the name into the name dialog shown last and taps OK. */
    static void enterName(String name) {
        // Only the bare name is typed. The rename tests show the file keeps its extension, so
        // "holiday" for a.png gives holiday.png.
        View dialog = TestApp.latestDialogWindow();
        ((EditText) dialog.findViewById(R.id.lib_dialogs_input)).setText(name);
        TestApp.tapText(dialog, "OK");
    }

    /** The CustomDialog shown last (the name, delete, message dialogs), by its fragment. */
    static View customDialog(FragmentActivity activity) {
        // The dialog is looked up through the fragment manager by CustomDialog.TAG rather than
        // through the window list, and its view is returned for text lookups.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG);
        assertNotNull("a dialog is shown", dialog);
        return dialog.getView();
    }

    @Test
    public void previewOfAnImageOpensTheViewerChooser() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_preview));

        // The chooser wraps the real request under EXTRA_INTENT. The data URI's authority must be
        // the app's ".provider", that is a FileProvider content URI, so the viewer app can read
        // the file.
        Intent chooser = TestApp.nextStartedActivity(home, 1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        assertEquals(app.getPackageName() + ".provider", view.getData().getAuthority());
    }

    @Test
    public void previewOfAPdfShowsItsPages() throws Exception {
        pdf(root, "doc.pdf");
        HomeActivity home = home(false);

        tapMenu(home, "doc.pdf", app.getString(R.string.menu_title_preview));

        // The started intent is only recorded, not run. The test therefore starts
        // PDFPreviewActivity itself from that intent and idles so PDFView can load the one-page
        // file.
        Intent preview = TestApp.nextStartedActivity(home, 1000);
        assertEquals(PDFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        PDFPreviewActivity activity = TestApp.start(PDFPreviewActivity.class, preview);
        TestApp.idle(3000);
        assertEquals(1, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
    }

    @Test
    public void previewOfAFileGoneFromTheFolderSaysSo() throws Exception {
        File file = image(root, "a.png");
        HomeActivity home = home(false);
        // The file is deleted after Home has listed it, so its row is still shown while the file
        // is gone.
        assertTrue(file.delete());

        tapMenu(home, "a.png", app.getString(R.string.menu_title_preview));

        assertNotNull(TestApp.findText(customDialog(home), app.getString(R.string.file_not_found)));
        // No viewer is started; only the file_not_found message appears.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheFileThroughTheChooser() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_share));

        Intent chooser = TestApp.nextStartedActivity(home, 1000);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // The stream URI keeps the file name at the end of its path, which is how the shared file
        // is matched here.
        assertTrue(stream.getPath().endsWith("/a.png"));
    }

    @Test
    public void convertAgainOffersTheFormatsForThisFile() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_convert));

        View sheet = TestApp.latestDialogWindow();
        // The sheet is headed for the file's own type, PNG here, and offers JPG among the targets.
        assertNotNull(TestApp.findText(sheet, app.getString(R.string.convert_png_to)));
        assertNotNull(TestApp.findText(sheet, app.getString(R.string.jpg_image)));
    }

    @Test
    public void renameRenamesTheFileAndItsRow() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_rename));
        enterName("holiday");

        // The old file is gone rather than copied, and the list shows the new name in place of the
        // old one.
        assertTrue(new File(root, "holiday.png").exists());
        assertFalse(new File(root, "a.png").exists());
        View window = home.getWindow().getDecorView();
        assertNotNull(TestApp.findText(window, "holiday.png"));
        assertNull(TestApp.findText(window, "a.png"));
    }

    @Test
    public void renameToATakenNameSaysSoAndKeepsBothFiles() throws Exception {
        image(root, "a.png");
        image(root, "b.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_rename));
        // "b" plus the kept extension gives b.png, which exists already. The message quotes the
        // bare name, and neither file is touched.
        enterName("b");

        assertNotNull(TestApp.findText(customDialog(home), "The name b is already taken. Please choose a new name."));
        assertTrue(new File(root, "a.png").exists());
        assertTrue(new File(root, "b.png").exists());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_delete));
        // Delete asks first; nothing is removed until OK is tapped in the CustomDialog.
        TestApp.tapText(customDialog(home), "OK");

        assertFalse(new File(root, "a.png").exists());
        assertNull(TestApp.findText(home.getWindow().getDecorView(), "a.png"));
    }

    @Test
    public void copyToAFolderCopiesTheFileIntoIt() throws Exception {
        image(root, "a.png");
        // Trips is the only folder under the root, so the picker has exactly one target besides
        // the root itself.
        new File(root, "Trips").mkdir();
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_copy_to_folder));
        View picker = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(picker, "Copy to a folder in Image Converter"));
        TestApp.tapText(picker, "Trips");
        TestApp.tapText(picker, "Finish");

        assertTrue(new File(root, "Trips/a.png").exists());
        // Copy leaves the original in place, unlike move below.
        assertTrue(new File(root, "a.png").exists());
    }

    @Test
    public void moveToAFolderMovesTheFileAndDropsItsRow() throws Exception {
        image(root, "a.png");
        new File(root, "Trips").mkdir();
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_move_to_folder));
        View picker = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(picker, "Move to a folder in Image Converter"));
        TestApp.tapText(picker, "Trips");
        TestApp.tapText(picker, "Finish");

        assertTrue(new File(root, "Trips/a.png").exists());
        assertFalse(new File(root, "a.png").exists());
        // After the move, Home drops the row because the file is no longer in the shown folder.
        assertNull(TestApp.findText(home.getWindow().getDecorView(), "a.png"));
    }

    @Test
    public void aCopyAfterACancelledMoveStaysACopy() throws Exception {
        image(root, "a.png");
        new File(root, "Trips").mkdir();
        HomeActivity home = home(false);
        tapMenu(home, "a.png", app.getString(R.string.menu_title_move_to_folder));
        TestApp.tapText(TestApp.latestDialogWindow(), "Cancel");

        tapMenu(home, "a.png", app.getString(R.string.menu_title_copy_to_folder));
        View picker = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(picker, "Copy to a folder in Image Converter"));
        TestApp.tapText(picker, "Trips");
        TestApp.tapText(picker, "Finish");

        assertTrue(new File(root, "Trips/a.png").exists());
        assertTrue(new File(root, "a.png").exists());
    }

    @Test
    public void withNoFolderToTakeItCopySaysTheFileIsInEveryFolder() throws Exception {
        // With no subfolder and the file already in the root, no folder can take it, so a message
        // appears and no picker opens.
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "a.png", app.getString(R.string.menu_title_copy_to_folder));

        assertNotNull(TestApp.findText(customDialog(home), "a.png already exists in every folder."));
    }

    @Test
    public void editImageOpensTheResizerUpsellOrHandsTheFileToTheResizer() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        // Without the resizer package installed, the app opens its own PhotoResizerActivity page.
        // After the install below, the same entry sends the file to that package's loading
        // activity.
        tapMenu(home, "a.png", app.getString(R.string.menu_title_edit_image));
        assertEquals(PhotoResizerActivity.class.getName(),
                TestApp.nextStartedActivity(home, 1000).getComponent().getClassName());

        install("com.offiwiz.resize.photo.resizer");
        tapMenu(home, "a.png", app.getString(R.string.menu_title_edit_image));
        assertHandedOver(TestApp.nextStartedActivity(home, 1000),
                "com.offiwiz.resize.photo.resizer.LoadingActivity", "/a.png");
    }

    @Test
    public void searchByImageOpensTheSearchUpsellOrHandsTheFileToTheSearchApp() throws Exception {
        image(root, "a.png");
        HomeActivity home = home(false);

        // This follows the same pattern as edit image: the in-app SearchImageActivity page first,
        // then an ACTION_SEND to the search package once it is installed.
        tapMenu(home, "a.png", app.getString(R.string.menu_title_search_image));
        assertEquals(SearchImageActivity.class.getName(),
                TestApp.nextStartedActivity(home, 1000).getComponent().getClassName());

        install("com.applifex.search.images.photo.recognition");
        tapMenu(home, "a.png", app.getString(R.string.menu_title_search_image));
        assertHandedOver(TestApp.nextStartedActivity(home, 1000),
                "com.applifex.search.images.photo.recognition.loading.LoadingActivity", "/a.png");
    }

    /**
     * Checks a hand-over as ACTION_SEND to the named activity, with the file given as a
     * FileProvider stream whose path ends with pathEnd.
     */
    private void assertHandedOver(Intent intent, String activityClass, String pathEnd) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(activityClass, intent.getComponent().getClassName());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(pathEnd));
    }

    @Test
    public void editPdfOpensTheEditorsStorePageOrTheEditorWithTheFile() throws Exception {
        File file = pdf(root, "doc.pdf");
        HomeActivity home = home(false);

        // Without the editor installed, a store URI for its package is opened. Once it is
        // installed with a launcher, the file goes to an activity of that package.
        tapMenu(home, "doc.pdf", app.getString(R.string.menu_title_edit_pdf));
        assertEquals(Uri.parse("market://details?id=com.offiwiz.pdf.editor.reader"),
                TestApp.nextStartedActivity(home, 1000).getData());

        installWithLauncher("com.offiwiz.pdf.editor.reader");
        tapMenu(home, "doc.pdf", app.getString(R.string.menu_title_edit_pdf));
        Intent editor = TestApp.nextStartedActivity(home, 1000);
        assertEquals("com.offiwiz.pdf.editor.reader", editor.getComponent().getPackageName());
        Uri stream = editor.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(file.getName()));
    }

    @Test
    public void translateShowsTheTranslatorAdvertOrSendsThePdfToTheTranslator() throws Exception {
        pdf(root, "doc.pdf");
        HomeActivity home = home(false);

        // Translate first shows an advert dialog, and its download button opens the store page of
        // the translator package.
        tapMenu(home, "doc.pdf", app.getString(R.string.menu_title_translate));
        View advert = customDialog(home);
        assertNotNull(TestApp.findText(advert, app.getString(R.string.camera_translator)));
        TestApp.tapText(advert, app.getString(R.string.download));
        assertEquals(Uri.parse("market://details?id=com.zenvafen.cameratranslator"),
                TestApp.nextStartedActivity(home, 1000).getData());

        installWithLauncher("com.zenvafen.cameratranslator");
        tapMenu(home, "doc.pdf", app.getString(R.string.menu_title_translate));
        Intent send = TestApp.nextStartedActivity(home, 1000);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.zenvafen.cameratranslator", send.getPackage());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/doc.pdf"));
    }

    @Test
    public void downloadInTheTranslatorAdvertOpensTheTranslatorInstalledMeanwhile() throws Exception {
        pdf(root, "doc.pdf");
        HomeActivity home = home(false);

        tapMenu(home, "doc.pdf", app.getString(R.string.menu_title_translate));
        View advert = customDialog(home);
        // The package is installed while the advert is already open. Opening the store and not the
        // app would show that the check is made when the advert is shown rather than when download
        // is tapped.
        installWithLauncher("com.zenvafen.cameratranslator");
        TestApp.tapText(advert, app.getString(R.string.download));

        assertEquals("com.zenvafen.cameratranslator", TestApp.nextStartedActivity(home, 1000).getComponent().getPackageName());
    }

    /**
     * Adds a MAIN/LAUNCHER resolution limited to the package, pointing at <package>.MainActivity.
     * A lookup of the package's launch intent then finds an activity, which install alone does not
     * give.
     */
    private void installWithLauncher(String packageName) {
        install(packageName);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    /** Chooses the format in the format sheet, names the output and waits for the finished panel. */
    static void convertTo(Activity activity, String format, String outputName) {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.tapText(TestApp.latestDialogWindow(), format);
        enterName(outputName);
        // Polls up to 60 times, idling 250 each time, until the newest dialog shows the share
        // label that the finished panel carries. A timeout does not fail here; the caller's
        // assertions do.
        for (int i = 0; i < 60 && TestApp.findText(TestApp.latestDialogWindow(), app.getString(R.string.menu_title_share)) == null; i++) {
            TestApp.idle(250);
        }
        // Drains what the conversion started, so the panel's buttons are tested on an empty queue.
        dropStartedActivities(activity);
    }

    private HomeActivity convertedOnHome(String fileName, String format, String outputName) {
        // Conversion needs the config, so Home is opened through the launcher.
        HomeActivity home = home(true);
        tapMenu(home, fileName, app.getString(R.string.menu_title_convert));
        convertTo(home, format, outputName);
        return home;
    }

    @Test
    public void theFinishedPanelOfAnImagePreviewsResizesSearchesAndShares() throws Exception {
        image(root, "a.png");
        // Converting a.png to JPG under the name "b" should give b.jpg in the root, and the
        // panel's actions must all point at that file.
        HomeActivity home = convertedOnHome("a.png", app.getString(R.string.jpg_image), "b");
        View panel = TestApp.latestDialogWindow();

        panel.findViewById(R.id.preview_button).performClick();
        Intent view = TestApp.nextStartedActivity(home, 1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        assertTrue(view.getData().getPath().endsWith("/b.jpg"));
        panel.findViewById(R.id.resize_button).performClick();
        assertEquals(PhotoResizerActivity.class.getName(),
                TestApp.nextStartedActivity(home, 1000).getComponent().getClassName());
        panel.findViewById(R.id.search_by_image_button).performClick();
        assertEquals(SearchImageActivity.class.getName(),
                TestApp.nextStartedActivity(home, 1000).getComponent().getClassName());
        panel.findViewById(R.id.share_button).performClick();
        // Unlike the other buttons, the share intent is read only after a short idle.
        TestApp.idle(100);
        Intent send = TestApp.nextStartedActivity(home, 1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/b.jpg"));
    }

    @Test
    public void theFinishedPanelOfAPdfPreviewsItAndOffersThePdfEditor() throws Exception {
        image(root, "a.png");
        HomeActivity home = convertedOnHome("a.png", app.getString(R.string.pdf), "b");
        View panel = TestApp.latestDialogWindow();

        panel.findViewById(R.id.preview_button).performClick();
        Intent preview = TestApp.nextStartedActivity(home, 1000);
        assertEquals(PDFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // For a PDF the preview gets the output's absolute path as an extra, not a content URI.
        assertEquals(new File(root, "b.pdf").getAbsolutePath(), preview.getStringExtra(PDFPreviewActivity.EXTRA_PDF_PATH));
        panel.findViewById(R.id.pdf_editor_button).performClick();
        TestApp.idle(100);
        // The editor button opens a further dialog, and its download button leads to the editor's
        // store page.
        TestApp.latestDialogWindow().findViewById(R.id.download_pdf_editor).performClick();
        assertEquals(Uri.parse("market://details?id=com.offiwiz.pdf.editor.reader"),
                TestApp.nextStartedActivity(home, 1000).getData());
    }
}
