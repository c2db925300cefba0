package com.zenvafen.imageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.loading.LoadingActivity;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The start: launcher, billing (no Google Play: unpaid), the app config, then Home. */
@RunWith(AppTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also clears PrefUtil's saved config and points the config address at this
        // server, so isAppConfigReady below reflects only this test's start.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent startFromLauncher(Intent launchIntent) {
        LoadingActivity loading = TestApp.start(LoadingActivity.class, launchIntent);
        Intent next = TestApp.nextStartedActivity(loading, 10000);
        assertNotNull("the launcher opened no screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the launcher stays behind Home", loading.isFinishing());
        return next;
    }

    @Test
    public void launcherOpensHomeForAnUnpaidUserWithTheConfigLimit() {
        Intent home = startFromLauncher(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        assertTrue(PrefUtil.isAppConfigReady());
        assertEquals(3, PrefUtil.getConversionLimit());
        HomeActivity activity = TestApp.start(HomeActivity.class, home);
        View window = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, window.findViewById(R.id.free_toolbar_icon_image_view).getVisibility());
        assertEquals(View.VISIBLE, window.findViewById(R.id.premium_block).getVisibility());
    }

    @Test
    public void sharedImageOpensHomeInTheConvertFlow() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));

        Intent home = startFromLauncher(share);

        assertEquals(Uri.fromFile(image), home.getParcelableExtra(HomeActivity.INCOMING_URI));
        TestApp.start(HomeActivity.class, home);
        // Home was started from the intent that carries the shared Uri, so the last dialog shown
        // is expected to be the format sheet, naming PNG as the source and offering JPG.
        View sheet = TestApp.latestDialogWindow();
        assertNotNull("the format sheet is shown", sheet);
        assertNotNull(TestApp.findText(sheet, RuntimeEnvironment.getApplication().getString(R.string.convert_png_to)));
        assertNotNull(TestApp.findText(sheet, RuntimeEnvironment.getApplication().getString(R.string.jpg_image)));
    }

    @Test
    public void withoutNetworkTheConfigIsSkippedAndHomeOpens() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection, and the test expects the config
        // download to be skipped: Home still opens and the config stays unset.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        startFromLauncher(new Intent(Intent.ACTION_MAIN));

        assertFalse(PrefUtil.isAppConfigReady());
    }

    @Test
    public void aFailingConfigDownloadStillOpensHome() {
        // Points the config address at a file the test expects the server to lack. Each setUp's
        // startServer sets this property again, so the override ends with this test.
        System.setProperty("appconfig.url", server.url() + "no-such-config.json");

        startFromLauncher(new Intent(Intent.ACTION_MAIN));

        assertFalse(PrefUtil.isAppConfigReady());
    }
}
