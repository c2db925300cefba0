package com.zenvafen.imageconverter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvafen.imageconverter.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Starts the app as a user would: the manifest's launcher activity, under Robolectric, with the stand-in server
 * of stubs/server running; follows it to the home screen, prints the texts the home screen shows and, where the
 * machine's native graphics runs (x86), saves a PNG of the window. Run with the README's start command; the test
 * command does not run it (its name matches no test pattern).
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    /** Robolectric's native graphics (for the PNG) runs on x86-64 only: its runtime has no Linux Arm library. */
    private static final boolean NATIVE_GRAPHICS = System.getProperty("os.arch").matches("amd64|x86_64");

    public static class Runner extends AppTestRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(withGraphicsMode(testClass));
        }

        private static Class<?> withGraphicsMode(Class<?> testClass) {
            if (NATIVE_GRAPHICS) System.setProperty("robolectric.graphicsMode", "NATIVE");
            return testClass;
        }
    }

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("appconfig.url", server.url() + "app-config.json");
        System.setProperty("cloudconvert.api.url", server.url() + "v2/");
        System.setProperty("billing.api.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user allows the permissions the launcher asks for
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher);
        Activity loading = Robolectric.buildActivity(launcherClass, new Intent(main).setClassName(app, launcher)).setup().get();
        System.out.println("LAUNCHER " + launcher);

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(loading).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        if (next == null) throw new AssertionError("the launcher opened no screen");
        System.out.println("NEXT " + next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        View root = home.getWindow().getDecorView();
        printTexts(root);
        if (NATIVE_GRAPHICS) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "home.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("SCREENSHOT " + out.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("HOME TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
