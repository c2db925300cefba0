/*
 * Drives the camera screen as a user would: Home's add button, the camera entry of its sheet, then
 * shutter, stack, slider, crop, gallery and settings taps. Robolectric records but does not run
 * the activities a screen starts, so each test finds the started intent with nextStarted, runs
 * that screen itself with TestApp.start, and hands its result back through receiveResult. Every
 * tap is followed by 50 ms of idling so posted work finishes before the next assert. Image sizes
 * are checked by decoding only the bounds of the file each URI points to.
 */
package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.zenvafen.imageconverter.customcamera.CropActivity;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;
import com.zenvafen.imageconverter.customcamera.preview.CameraPreviewSliderActivity;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.loading.LoadingActivity;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The camera screen from Home's add-file sheet: single photo, photo stack, preview slider, crop, gallery, options. */
/** The shutter gives the camera stand-in's frame of the preview size, 640x480 (stubs/robolectric/standin/DeviceCamera). */
@RunWith(AppTestRunner.class)
public class CameraTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, stopped in tearDown.
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
        new FileUtil(app); // the converted-files folder of this test's storage
        // Camera info in ShadowCamera is static, so cameras added by an earlier test, such as id
        // 1, are cleared first. Each test then starts with one back camera at id 0.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void singlePhotoIsTurnedCroppedAndOpensHomesFormatSheet() throws Exception {
        HomeActivity home = openHome();
        Intent cameraIntent = openCamera(home);
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, cameraIntent);

        tap(camera, R.id.take_photo);

        Intent cropIntent = nextStarted(camera, CropActivity.class);
        // A 640x480 frame comes back as 480x640, turned upright for the back camera.
        assertSize("the back camera's picture is turned upright", 480, 640, cropIntent.getParcelableExtra("PATH"));
        Intent cropped = crop(cropIntent, false);
        assertSize("uncropped, the whole picture", 480, 640, cropped.getParcelableExtra("URI"));
        // The crop's result is fed back by hand. The camera then finishes and passes the same URI
        // on to Home.
        shadowOf(camera).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        assertTrue(camera.isFinishing());
        assertEquals(cropped.getParcelableExtra("URI"), shadowOf(camera).getResultIntent().getParcelableExtra("URI"));

        shadowOf(home).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // After 100 ms Home shows its format sheet, found by its "convert jpg to" text.
        TestApp.idle(100);
        View sheet = TestApp.latestDialogWindow();
        assertNotNull("the format sheet is shown", sheet);
        assertNotNull(TestApp.findText(sheet, home.getString(R.string.convert_jpg_to)));
    }

    @Test
    public void twoPhotoStackIsConvertedOneAfterAnother() throws Exception {
        HomeActivity home = openHome();
        Intent cameraIntent = openCamera(home);
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, cameraIntent);

        tap(camera, R.id.option_photo_stack);
        tap(camera, R.id.take_photo);
        tap(camera, R.id.take_photo);
        // Two shutter taps in stack mode bring the counter to "2".
        assertEquals("2", text(camera, R.id.preview_stack_size_text));
        tap(camera, R.id.option_stack_ok);

        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        // The stack result is flagged with STACK=true instead of carrying a single URI.
        assertTrue(result.getBooleanExtra("STACK", false));
        shadowOf(home).receiveResult(cameraIntent, Activity.RESULT_OK, result);
        TestApp.idle(100);
        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.png_image));
        View nameDialog = TestApp.latestDialogWindow();
        ((EditText) nameDialog.findViewById(R.id.lib_dialogs_input)).setText("photo");
        TestApp.tapText(nameDialog, home.getString(R.string.ok));

        // One name, "photo", yields indexed files: photo(0).png for the first photo and
        // photo(1).png for the second.
        File second = new File(FileUtil.defaultPath, "photo(1).png");
        // Waits on the wall clock for up to 20 s, idling the main looper 200 ms each round, until
        // the second file exists. The 300 ms afterward lets the main thread finish its remaining
        // work before the files are read.
        for (long end = System.currentTimeMillis() + 20000; !second.exists() && System.currentTimeMillis() < end; ) {
            TestApp.idle(200);
        }
        TestApp.idle(300);
        assertSize("the first photo", 480, 640, Uri.fromFile(new File(FileUtil.defaultPath, "photo(0).png")));
        assertSize("the second photo", 480, 640, Uri.fromFile(second));
    }

    @Test
    public void sliderCropsTheCurrentPhotoAndDeletesAnother() throws Exception {
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, openCamera(openHome()));
        tap(camera, R.id.option_photo_stack);
        tap(camera, R.id.take_photo);
        tap(camera, R.id.take_photo);

        tap(camera, R.id.preview_stack_photo);
        Intent sliderIntent = nextStarted(camera, CameraPreviewSliderActivity.class);
        CameraPreviewSliderActivity slider = TestApp.start(CameraPreviewSliderActivity.class, sliderIntent);
        ViewPager pager = slider.findViewById(R.id.slider_camera_preview);
        // With two photos the pager opens on index 1, the newest one.
        assertEquals("it opens on the newest photo", 1, pager.getCurrentItem());
        tap(slider, R.id.crop_image);
        Intent cropIntent = nextStarted(slider, CropActivity.class);
        // PREVIEW=true marks a crop started from the slider rather than straight from the shutter.
        assertTrue(cropIntent.getBooleanExtra("PREVIEW", false));
        Intent cropped = crop(cropIntent, true);
        shadowOf(slider).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        // Moves to the older photo, index 0, so the delete removes that photo and not the one just
        // cropped.
        pager.setCurrentItem(0);
        tap(slider, R.id.delete_image);
        slider.onBackPressed();

        ArrayList<String> stack = shadowOf(slider).getResultIntent().getStringArrayListExtra("STACK");
        assertEquals(1, stack.size());
        Uri left = Uri.parse(stack.get(0));
        assertEquals(cropped.getParcelableExtra("URI"), left);
        int[] size = size(left);
        // The width stays 480. The height is cut by dragging the top edge to mid-view, so it must
        // fall strictly between 0 and 640.
        assertTrue("the top was cut off: " + size[1], size[0] == 480 && size[1] > 0 && size[1] < 640);

        shadowOf(camera).receiveResult(sliderIntent, Activity.RESULT_OK, shadowOf(slider).getResultIntent());
        // The camera takes the slider's shortened list, so its counter drops to "1". OK then
        // returns the same list as PATHS.
        assertEquals("1", text(camera, R.id.preview_stack_size_text));
        tap(camera, R.id.option_stack_ok);
        assertEquals(stack, shadowOf(camera).getResultIntent().getStringArrayListExtra("PATHS"));
    }

    @Test
    public void moreStackedPhotosThanFreeConversionsLeftOffersPremium() {
        HomeActivity home = openHome();
        // Two recorded uses before the shot. The test expects two stacked photos to be refused at
        // this count.
        PrefUtil.addConversionUseCount(app);
        PrefUtil.addConversionUseCount(app);
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, openCamera(home));
        tap(camera, R.id.option_photo_stack);
        tap(camera, R.id.take_photo);
        tap(camera, R.id.take_photo);

        tap(camera, R.id.option_stack_ok);

        assertFalse("no photos go back with one conversion left", camera.isFinishing());
        View dialog = TestApp.latestDialogWindow();
        // The dialog text is built from photo_over_limit with the argument 3, exactly as the app
        // formats it.
        assertNotNull(TestApp.findText(dialog, camera.getString(R.string.photo_over_limit, 3)));
        TestApp.tapText(dialog, camera.getString(R.string.ok));
        // OK on the dialog leads to the other-plans panel. nextStarted fails the test if no such
        // activity starts.
        nextStarted(camera, ActivityOtherPlansPanel.class);
    }

    @Test
    public void galleryPickIsCroppedInSingleModeAndStackedInStackMode() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A MediaStore row gives a content URI, and the registered supplier returns a fresh stream
        // of a 30x10 JPEG on each open.
        Uri content = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        byte[] image = jpeg(30, 10);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(content, () -> new ByteArrayInputStream(image));
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, openCamera(openHome()));

        Intent pick = pickFromGallery(camera, content);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // In single mode the picked content URI goes to the crop screen unchanged, as PATH.
        assertEquals(content, nextStarted(camera, CropActivity.class).getParcelableExtra("PATH"));

        tap(camera, R.id.option_photo_stack);
        pickFromGallery(camera, content);
        assertEquals("1", text(camera, R.id.preview_stack_size_text));
        tap(camera, R.id.option_stack_ok);
        Uri stacked = Uri.parse(shadowOf(camera).getResultIntent().getStringArrayListExtra("PATHS").get(0));
        // In stack mode the pick is copied as a file into the converted-files folder, keeping its
        // 30x10 size.
        assertEquals("copied to the converted-files folder", FileUtil.defaultPath, new File(stacked.getPath()).getParent());
        assertSize("the picked image", 30, 10, stacked);
    }

    @Test
    public void settingsShowFlashAndOrientationWhichCycle() {
        // Started with an empty Intent, so no Home is needed for the settings taps.
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, new Intent());
        View flash = camera.findViewById(R.id.option_camera_flash);
        View backIcon = camera.findViewById(R.id.back_image);

        tap(camera, R.id.settings_image);
        assertEquals(View.VISIBLE, flash.getVisibility());
        // Four taps cycle the flash through on, off, auto and back to on, each shown as a toast.
        for (String mode : new String[]{"on", "off", "auto", "on"}) {
            tap(camera, R.id.option_camera_flash);
            assertEquals(camera.getString(R.string.flash_mode, mode), ShadowToast.getTextOfLatestToast());
        }
        // vertical -> horizontal -> automatic (no orientation sensor here: stays upright) -> vertical -> horizontal
        float[] iconTurn = {90, 0, 0, 90};
        for (float turn : iconTurn) {
            tap(camera, R.id.icon_orientation);
            assertEquals(turn, backIcon.getRotation(), 0f);
        }
        // A second tap on settings hides the flash option again.
        tap(camera, R.id.settings_image);
        assertEquals(View.GONE, flash.getVisibility());
        tap(camera, R.id.back_image);
        // Back finishes the screen without setting any result intent.
        assertTrue("back leaves without a result", camera.isFinishing() && shadowOf(camera).getResultIntent() == null);
    }

    @Test
    public void switchingNeedsAFrontCamera() throws Exception {
        // A second back-facing camera at id 1. Tapping switch then still leaves a working shutter
        // that leads to the crop screen.
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        CustomCameraActivity camera = TestApp.start(CustomCameraActivity.class, new Intent());
        tap(camera, R.id.switch_camera_image);
        tap(camera, R.id.take_photo);
        nextStarted(camera, CropActivity.class);

        // Id 1 becomes a front camera. Switching now opens camera 1 and hides settings, and its
        // picture also comes out 480x640.
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        camera = TestApp.start(CustomCameraActivity.class, new Intent());
        tap(camera, R.id.switch_camera_image);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals("no settings on the front camera", View.INVISIBLE, camera.findViewById(R.id.settings_image).getVisibility());
        tap(camera, R.id.take_photo);
        assertSize("the front camera's picture is turned", 480, 640, nextStarted(camera, CropActivity.class).getParcelableExtra("PATH"));
    }

    @Test
    public void backFromAFrontCameraShotTheRearCameraKeepsItsOptions() {
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Permissions are granted up front because this test builds the activity itself instead of
        // using TestApp.start.
        TestApp.grantPermissions();
        ActivityController<CustomCameraActivity> screen = Robolectric.buildActivity(CustomCameraActivity.class, new Intent()).setup();
        tap(screen.get(), R.id.switch_camera_image);
        tap(screen.get(), R.id.take_photo);
        nextStarted(screen.get(), CropActivity.class);

        // Stepping the lifecycle from pause back to resume mirrors returning from the crop screen.
        // Settings must be visible again afterward.
        screen.pause().stop().restart().start().resume(); // the user comes back from the crop screen
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.settings_image).getVisibility());
    }

    @Test
    public void afterAStackedGalleryPickTheOrientationStillCycles() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        // No MIME type is set here. The stream alone supplies the 30x10 image.
        Uri content = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        byte[] image = jpeg(30, 10);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(content, () -> new ByteArrayInputStream(image));
        TestApp.grantPermissions();
        ActivityController<CustomCameraActivity> screen = Robolectric.buildActivity(CustomCameraActivity.class, new Intent()).setup();
        tap(screen.get(), R.id.option_photo_stack);
        tap(screen.get(), R.id.option_photo_gallery);
        Intent pick = TestApp.nextStartedActivity(screen.get(), 1000);

        // The result arrives while the screen is stopped and is applied before it restarts.
        screen.pause().stop(); // the gallery is in front; its result comes before the camera screen resumes
        shadowOf(screen.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        screen.restart().start().resume();
        // After resuming, the stacked pick is counted, and the orientation still cycles: to
        // horizontal (90) and then to automatic (0).
        assertEquals("1", text(screen.get(), R.id.preview_stack_size_text));
        View backIcon = screen.get().findViewById(R.id.back_image);
        tap(screen.get(), R.id.icon_orientation);
        assertEquals(90f, backIcon.getRotation(), 0f);
        tap(screen.get(), R.id.icon_orientation); // to automatic, through the orientation listener
        assertEquals(0f, backIcon.getRotation(), 0f);
    }

    /** Runs the crop screen on the intent, optionally dragging the crop's top edge down to the middle; returns its result. */
    private static Intent crop(Intent cropIntent, boolean cutTop) {
        // The crop view is measured by the time TestApp.start returns, so its width and height
        // give real drag coordinates.
        CropActivity crop = TestApp.start(CropActivity.class, cropIntent);
        View cropView = crop.findViewById(R.id.crop_image_view);
        if (cutTop) {
            float x = cropView.getWidth() / 2f;
            // Pressing at the top centre and dragging to half the view's height pulls the crop's
            // top edge down to the middle.
            touch(cropView, MotionEvent.ACTION_DOWN, x, 0);
            touch(cropView, MotionEvent.ACTION_MOVE, x, cropView.getHeight() / 2f);
            touch(cropView, MotionEvent.ACTION_UP, x, cropView.getHeight() / 2f);
        }
        tap(crop, R.id.crop_confirm_button);
        // A crop that did not end with RESULT_OK fails here, before its result is used.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same because each event stands alone. The event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The user taps the gallery option and picks the image; returns the pick intent. */
    private static Intent pickFromGallery(CustomCameraActivity camera, Uri image) {
        tap(camera, R.id.option_photo_gallery);
        // Waits up to 1 s for the pick intent. It must be ACTION_PICK before any result is sent
        // back.
        Intent pick = TestApp.nextStartedActivity(camera, 1000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // 50 ms lets the screen act on the picked image before the caller checks it.
        TestApp.idle(50);
        return pick;
    }

    private HomeActivity openHome() {
        // Home is reached through the launch screen, which has up to 10 s to start it. That intent
        // is then run as Home.
        LoadingActivity loading = TestApp.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
        return TestApp.start(HomeActivity.class, TestApp.nextStartedActivity(loading, 10000));
    }

    /** The user taps the add button and picks Camera; returns the intent that opens the camera screen. */
    private static Intent openCamera(HomeActivity home) {
        tap(home, R.id.add_new_file_fab);
        // The add button opens a sheet, and the camera entry is found by its menu text.
        TestApp.tapText(TestApp.latestDialogWindow(), home.getString(R.string.menu_title_from_camera));
        return nextStarted(home, CustomCameraActivity.class);
    }

    /** The next activity of that class the activity starts (skipping others, such as Home's premium panels). */
    private static Intent nextStarted(Activity activity, Class<?> target) {
        Intent next;
        // Each round waits up to 2 s for the next start. It skips implicit intents and other
        // classes, and fails as soon as the queue runs dry.
        do {
            next = TestApp.nextStartedActivity(activity, 2000);
            assertNotNull("no " + target.getSimpleName() + " started", next);
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(target.getName()));
        return next;
    }

    private static void tap(Activity activity, int id) {
        // A click alone may post work, so 50 ms of idling lets it run before the caller asserts.
        activity.findViewById(id).performClick();
        TestApp.idle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the facing is set. The id passed in decides which camera slot the info fills.
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The pixels are left blank, because the tests check only the image's dimensions.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static void assertSize(String what, int width, int height, Uri image) throws Exception {
        int[] size = size(image);
        assertEquals(what + ": width", width, size[0]);
        assertEquals(what + ": height", height, size[1]);
    }

    private static int[] size(Uri image) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, which gives outWidth and outHeight without decoding the pixels.
        options.inJustDecodeBounds = true;
        // The URI's path is opened as a local file, so this works only for URIs that name a file
        // on disk.
        try (InputStream in = new FileInputStream(image.getPath())) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
