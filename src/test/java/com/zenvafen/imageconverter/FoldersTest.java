/*
 * Checks folder handling on Home and on FolderSingleActivity with the same setup and helpers as
 * ConvertedFileMenuTest. Each test builds a tree of folders and PNGs under the emptied root and
 * acts through the folder button, a folder row's menu, the select-folder picker, the add-files
 * dialog or the folder screen. It then checks the tree on disk and the rows shown.
 * FileUtil.currentPath is shared state that opening and leaving the folder screen change, and the
 * back and add-button tests depend on it.
 */
package com.zenvafen.imageconverter;

import static com.zenvafen.imageconverter.ConvertedFileMenuTest.customDialog;
import static com.zenvafen.imageconverter.ConvertedFileMenuTest.enterName;
import static com.zenvafen.imageconverter.ConvertedFileMenuTest.home;
import static com.zenvafen.imageconverter.ConvertedFileMenuTest.image;
import static com.zenvafen.imageconverter.ConvertedFileMenuTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zenvafen.imageconverter.folder.single.android.AddFileToFolderDialog;
import com.zenvafen.imageconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.imageconverter.folder.single.android.SelectFolderDialog;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandInServer;

/** Folders: the folder button and menu on Home, the select-folder dialog, and the folder screen. */
@RunWith(AppTestRunner.class)
public class FoldersTest {
    private StandInServer server;
    private Application app;
    private File root;

    @Before
    public void setUp() throws Exception {
        // As in ConvertedFileMenuTest, the server starts before emptyStore, so the root lies in
        // this test's storage.
        server = TestApp.startServer();
        app = TestApp.grantPermissions();
        root = ConvertedFileMenuTest.emptyStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * mkdirs creates every missing level, so "Trips/Rome" makes both folders and returns the
     * deepest one. The assertion fails if it already exists.
     */
    private File folder(String path) {
        File folder = new File(root, path);
        assertTrue(folder.mkdirs());
        return folder;
    }

    private static View window(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the folder from Home through its menu, as the user does, and returns the folder screen. */
    private FolderSingleActivity open(Activity from, String folderName) {
        // A folder row's menu has an open entry. Its intent is recorded, not run, so the test
        // starts FolderSingleActivity from it.
        tapMenu(from, folderName, app.getString(R.string.menu_title_open));
        Intent open = TestApp.nextStartedActivity(from, 1000);
        assertEquals(FolderSingleActivity.class.getName(), open.getComponent().getClassName());
        FolderSingleActivity screen = TestApp.start(FolderSingleActivity.class, open);
        // The folder screen's own start-up intents are drained, as for Home.
        ConvertedFileMenuTest.dropStartedActivities(screen);
        return screen;
    }

    @Test
    public void theFolderButtonCreatesAFolder() {
        HomeActivity home = home(false);

        window(home).findViewById(R.id.folder_button).performClick();
        // A short idle lets the name dialog appear before the name is typed into the newest dialog
        // window.
        TestApp.idle(50);
        enterName("Trips");

        assertTrue(new File(root, "Trips").isDirectory());
        assertNotNull(TestApp.findText(window(home), "Trips"));
    }

    @Test
    public void aFolderNameAlreadyTakenSaysSoAndAsksForAnother() {
        folder("Trips");
        HomeActivity home = home(false);

        window(home).findViewById(R.id.folder_button).performClick();
        TestApp.idle(50);
        enterName("Trips");

        // After the clash message is dismissed with OK, the name dialog is asked again, so a
        // second name can be entered.
        assertNotNull(TestApp.findText(customDialog(home), "The name Trips is already taken. Please choose a new name."));
        TestApp.tapText(customDialog(home), "OK");
        enterName("Work");
        assertTrue(new File(root, "Work").isDirectory());
    }

    @Test
    public void addFilesCopiesTheCheckedFilesIn() throws Exception {
        File trips = folder("Trips");
        image(root, "a.png");
        image(root, "b.png");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_add_files));
        View dialog = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(dialog, "Add files to Trips"));
        assertNotNull(TestApp.findText(dialog, "b.png"));
        // The checkbox sits in the same row as the name, so the name's parent row is used to find
        // it. Only a.png is checked, and b.png must stay out.
        View row = (View) TestApp.findText(dialog, "a.png").getParent();
        row.findViewById(R.id.checkBox).performClick();
        TestApp.tapText(dialog, "Finish");

        assertTrue(new File(trips, "a.png").exists());
        assertFalse(new File(trips, "b.png").exists());
        // The Trips row on Home shows its new count, one file.
        assertNotNull(TestApp.findText(window(home), "1 file"));
    }

    @Test
    public void openShowsTheFolderScreenWithItsFilesAndSubfolders() throws Exception {
        // The returned folder is Trips/Rome, so its parent is Trips; x.png is placed there beside
        // the subfolder.
        File trips = folder("Trips/Rome");
        image(trips.getParentFile(), "x.png");
        HomeActivity home = home(false);

        FolderSingleActivity screen = open(home, "Trips");

        assertEquals("Trips", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertNotNull(TestApp.findText(window(screen), "x.png"));
        assertNotNull(TestApp.findText(window(screen), "Rome"));
    }

    @Test
    public void deleteRemovesTheFolderWithEverythingInside() throws Exception {
        folder("Trips/Rome");
        image(new File(root, "Trips"), "x.png");
        image(new File(root, "Trips/Rome"), "y.png");
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_delete));
        TestApp.tapText(customDialog(home), "OK");

        // Delete removes the folder with its subfolder and both images, but leaves a.png in the
        // root and its row on screen.
        assertFalse(new File(root, "Trips").exists());
        assertTrue(new File(root, "a.png").exists());
        assertNull(TestApp.findText(window(home), "Trips"));
        assertNotNull(TestApp.findText(window(home), "a.png"));
    }

    @Test
    public void renameRenamesTheFolderAndItsRow() {
        folder("Trips");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_rename));
        enterName("Holidays");

        assertTrue(new File(root, "Holidays").isDirectory());
        assertFalse(new File(root, "Trips").exists());
        assertNotNull(TestApp.findText(window(home), "Holidays"));
    }

    @Test
    public void copyToOtherFoldersCopiesTheFolderWithItsContents() throws Exception {
        folder("Trips/Rome");
        image(new File(root, "Trips/Rome"), "y.png");
        folder("Work");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_copy_to_other_folders));
        View picker = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(picker, "Copy to a folder in Image Converter"));
        // The picker lists neither the folder itself nor, as the copy below shows, leaves anything
        // of Trips behind.
        assertNull("a folder is not offered to itself", TestApp.findText(picker, "Trips"));
        TestApp.tapText(picker, "Work");
        TestApp.tapText(picker, "Finish");

        // The whole subtree is copied: Trips/Rome/y.png reappears under Work, and the source
        // stays.
        assertTrue(new File(root, "Work/Trips/Rome/y.png").exists());
        assertTrue(new File(root, "Trips/Rome/y.png").exists());
    }

    @Test
    public void moveToOtherFoldersMovesTheFolderAndDropsItsRow() throws Exception {
        folder("Trips/Rome");
        image(new File(root, "Trips/Rome"), "y.png");
        folder("Work");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_move_to_other_folders));
        View picker = TestApp.latestDialogWindow();
        assertNotNull(TestApp.findText(picker, "Move to a folder in Image Converter"));
        TestApp.tapText(picker, "Work");
        TestApp.tapText(picker, "Finish");

        assertTrue(new File(root, "Work/Trips/Rome/y.png").exists());
        assertFalse(new File(root, "Trips").exists());
        assertNull(TestApp.findText(window(home), "Trips"));
    }

    @Test
    public void foldersWithADotInTheirNameAreMovedOfferedAndDeletedAsFolders() throws Exception {
        // The subfolder and the target have dots in their names, and README is a file without one.
        // The move and the delete must therefore treat each entry by what it is on disk, not by
        // its name.
        image(folder("Trips/2023.12"), "y.png");
        assertTrue(new File(root, "Trips/README").createNewFile());
        folder("2024.06");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_move_to_other_folders));
        TestApp.tapText(TestApp.latestDialogWindow(), "2024.06");
        TestApp.tapText(TestApp.latestDialogWindow(), "Finish");
        assertTrue(new File(root, "2024.06/Trips/2023.12/y.png").exists());
        assertFalse(new File(root, "Trips").exists());

        tapMenu(home, "2024.06", app.getString(R.string.menu_title_delete));
        TestApp.tapText(customDialog(home), "OK");
        assertFalse(new File(root, "2024.06").exists());
    }

    @Test
    public void theSelectFolderDialogEntersGoesBackAndCancels() {
        folder("Trips");
        folder("Work/Clients");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_move_to_other_folders));
        View picker = TestApp.latestDialogWindow();
        // The picker starts at the root, where Back is disabled.
        assertFalse("no going back from the top folder", TestApp.findText(picker, "Back").isEnabled());
        TestApp.tapText(picker, "Work");
        assertNotNull(TestApp.findText(picker, "Clients"));
        // Entering Work lists only its children, so Work's own row is gone until Back is tapped.
        assertNull(TestApp.findText(picker, "Work"));
        TestApp.tapText(picker, "Back");
        assertNotNull(TestApp.findText(picker, "Work"));
        TestApp.tapText(picker, "Cancel");

        // Cancel closes the picker and moves nothing.
        assertNull(TestApp.latestDialogWindow());
        assertTrue(new File(root, "Trips").isDirectory());
        assertFalse(new File(root, "Work/Trips").exists());
    }

    @Test
    public void theAddFilesAndFolderPickerDialogsCloseWhenRestoredInANewProcess() throws Exception {
        folder("Trips");
        folder("Work");
        image(root, "a.png");
        HomeActivity home = home(false);

        tapMenu(home, "Trips", app.getString(R.string.menu_title_add_files));
        // Home is recreated with the add-files dialog open. The dialog restored with it is
        // expected to close, and asking again must list the files as before.
        home = TestApp.restoreInNewProcess(home, AddFileToFolderDialog.class, "mainBehaviourImpl");
        assertNull("nothing can fill the restored dialog", TestApp.latestDialogWindow());
        tapMenu(home, "Trips", app.getString(R.string.menu_title_add_files));
        assertNotNull("asked again, it lists the files", TestApp.findText(TestApp.latestDialogWindow(), "a.png"));
        // Back closes the add-files dialog before the next menu is opened.
        TestApp.tapText(TestApp.latestDialogWindow(), "Back");

        tapMenu(home, "Trips", app.getString(R.string.menu_title_move_to_other_folders));
        home = TestApp.restoreInNewProcess(home, SelectFolderDialog.class, "mainBehaviourImpl");
        assertNull(TestApp.latestDialogWindow());
        tapMenu(home, "Trips", app.getString(R.string.menu_title_move_to_other_folders));
        TestApp.tapText(TestApp.latestDialogWindow(), "Work");
        TestApp.tapText(TestApp.latestDialogWindow(), "Finish");
        // After its restored picker closed, a fresh move still completes.
        assertTrue(new File(root, "Work/Trips").isDirectory());
    }

    @Test
    public void theFolderScreensFolderButtonCreatesASubfolder() {
        folder("Trips");
        FolderSingleActivity screen = open(home(false), "Trips");

        // The folder screen's button creates the new folder inside the shown folder, not in the
        // root.
        screen.findViewById(R.id.folder_button).performClick();
        TestApp.idle(50);
        enterName("Rome");

        assertTrue(new File(root, "Trips/Rome").isDirectory());
        assertNotNull(TestApp.findText(window(screen), "Rome"));
    }

    @Test
    public void backGoesUpOneLevelUpToTheTopFolder() {
        folder("Trips/Rome");
        FolderSingleActivity trips = open(home(false), "Trips");
        FolderSingleActivity rome = open(trips, "Rome");
        // Opening a folder sets FileUtil.currentPath to it, so after two opens it points at
        // Trips/Rome.
        assertEquals(new File(root, "Trips/Rome").getAbsolutePath(), FileUtil.currentPath);

        // Each back finishes the screen and moves currentPath up one level, ending at defaultPath
        // once the top folder's screen closes.
        rome.onBackPressed();
        assertTrue(rome.isFinishing());
        assertEquals(new File(root, "Trips").getAbsolutePath(), FileUtil.currentPath);
        trips.onBackPressed();
        assertTrue(trips.isFinishing());
        assertEquals(FileUtil.defaultPath, FileUtil.currentPath);
    }

    @Test
    public void theAddButtonConvertsIntoThisFolderAndBackIsRefusedMeanwhile() throws Exception {
        folder("Trips");
        // The source photo lives outside the app folder, in public Pictures, so only the output
        // lands in Trips.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = image(pictures, "photo.png");
        FolderSingleActivity screen = open(home(true), "Trips");

        screen.findViewById(R.id.new_file_fab).performClick();
        TestApp.idle(50);
        TestApp.tapText(TestApp.latestDialogWindow(), app.getString(R.string.menu_title_from_file));
        Intent picker = TestApp.nextStartedActivity(screen, 1000);
        // The file picker's result is delivered by hand, with the photo's path in the
        // SELECTED_DOCS list, as if the user had picked it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        TestApp.idle(50);
        TestApp.tapText(TestApp.latestDialogWindow(), app.getString(R.string.jpg_image));
        View nameDialog = customDialog(screen);
        ((EditText) nameDialog.findViewById(R.id.lib_dialogs_input)).setText("out");
        TestApp.findText(nameDialog, "OK").performClick(); // the conversion starts; no idling, so it still runs
        // Back is pressed while the conversion still runs: the screen must not finish, and a
        // conversion-in-progress dialog is shown.
        screen.onBackPressed();

        assertFalse(screen.isFinishing());
        TestApp.idle(50);
        assertNotNull(TestApp.findText(customDialog(screen), app.getString(R.string.conversion_in_progress_title)));
        // Polls up to 60 times, idling 250 each time, until the output appears in Trips.
        for (int i = 0; i < 60 && !new File(root, "Trips/out.jpg").exists(); i++) {
            TestApp.idle(250);
        }
        // A further idle lets the screen update its list after the file is written, before the row
        // is checked.
        TestApp.idle(500);
        assertTrue(new File(root, "Trips/out.jpg").exists());
        // The output goes into the folder the screen shows, not into the root.
        assertFalse(new File(root, "out.jpg").exists());
        assertNotNull(TestApp.findText(window(screen), "out.jpg"));
    }
}
