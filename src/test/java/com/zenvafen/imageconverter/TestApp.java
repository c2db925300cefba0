package com.zenvafen.imageconverter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.File;
import java.lang.reflect.Field;

import javax.inject.Provider;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import standin.StandInServer;

/** What the tests share: the stand-in server, the user's permissions, and waiting for the app's work. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the stand-in server and points the app's addresses (config, CloudConvert, billing API) at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("appconfig.url", server.url() + "app-config.json");
        System.setProperty("cloudconvert.api.url", server.url() + "v2/");
        System.setProperty("billing.api.url", server.url());
        // app classes keep their static state between tests of one run: start each test without a config, and with
        // FileUtil's folders on this test's external storage, as in a new process
        PrefUtil.setAppConfig(null);
        FileUtil.defaultPath = new File(Environment.getExternalStorageDirectory(), "Image Converter").getAbsolutePath();
        FileUtil.currentPath = FileUtil.defaultPath;
        return server;
    }

    /** The user allows the storage and camera permissions the app asks for. */
    public static Application grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return app;
    }

    /** Starts an activity as Android would for the intent, with the permissions granted. */
    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        grantPermissions();
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Builds the screen again from the state it saved, as Android does when the user comes back after
     * the system ended the app's process: the given static fields, set in the old process, are empty.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T restoreInNewProcess(T activity, Class<?> owner, String... staticFields)
            throws Exception {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        for (String name : staticFields) {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        T restored = (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(saved).get();
        idle(100);
        return restored;
    }

    /** Runs the main looper for about the given time, letting background work (network, Rx io) post back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            sleep(10);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the activity starts another one and returns that intent, or null after the timeout. */
    public static Intent nextStartedActivity(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
        return next;
    }

    /** The visible view showing exactly this text (a menu row, a button, a label), or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: on the clickable view that holds it. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(50);
    }

    /** The window of the dialog shown last (a sheet, an alert, a dialog fragment). */
    public static View latestDialogWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Installs another app on the device, with a launcher screen, so the app can open it. */
    public static void installApp(String packageName) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** The app's one PremiumHelper, from its Dagger graph: the tests alone set a user premium through it. */
    @SuppressWarnings("unchecked")
    public static PremiumHelper premiumHelper() throws Exception {
        Object graph = App.getInstance().getApplicationComponent();
        Field provider = graph.getClass().getDeclaredField("providesPremiumHelperProvider");
        provider.setAccessible(true);
        return ((Provider<PremiumHelper>) provider.get(graph)).get();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
