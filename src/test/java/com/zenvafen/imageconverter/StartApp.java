package com.zenvafen.imageconverter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvafen.imageconverter.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Starts the app as a user would: the manifest's launcher activity, under Robolectric, with the stand-in server
 * of stubs/server running; follows it to the home screen, prints the texts the home screen shows and, where the
 * machine's native graphics runs (x86-64), saves a PNG of the window. It is the README's start command, not a
 * test: its name matches none of the test patterns.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    /** Robolectric's native graphics (for the PNG) runs on x86-64 only: its runtime has no Linux Arm library. */
    private static final boolean NATIVE_GRAPHICS = System.getProperty("os.arch").matches("amd64|x86_64");

    public static class Runner extends AppTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(withGraphicsMode(testClass));
        }

        private static Class<?> withGraphicsMode(Class<?> testClass) {
            if (NATIVE_GRAPHICS) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return testClass;
        }
    }

    @Test
    public void start() throws Exception {
        StandInServer server = TestApp.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
            System.out.println("Launcher: " + launcher);
            @SuppressWarnings("unchecked")
            Activity loading = TestApp.start((Class<? extends Activity>) Class.forName(launcher),
                    new Intent(main).setClassName(app, launcher));
            Intent next = TestApp.nextStartedActivity(loading, 10000);
            if (next == null) {
                throw new AssertionError("the launcher opened no screen");
            }
            System.out.println("Opened: " + next.getComponent().getClassName());
            Activity home = TestApp.start(HomeActivity.class, next);
            TestApp.idle(500);
            View window = home.getWindow().getDecorView();
            printTexts(window);
            if (NATIVE_GRAPHICS) {
                savePng(window, new File(System.getProperty("screenshot.dir", "target/screenshots"), "home.png"));
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Home shows: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void savePng(View window, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Window saved: " + out.getAbsolutePath());
    }
}
