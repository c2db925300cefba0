package com.zenvafen.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sellevex.extensions.FileUtilKt;
import com.sellevex.extensions.PackageUtilsKt;

import java.io.File;
import java.util.List;

/**
 * Static helpers shared by the apps: store pages, launching and sharing to sibling apps, network
 * state. Files handed to other apps go through the app's FileProvider
 * ("&lt;package&gt;.provider").
 */
public class Helper {

    private static final String CAMERA_TRANSLATOR_PACKAGE = "com.zenvafen.cameratranslator";

    private Helper() {
    }

    /**
     * True when there is an active network that is connected (needs ACCESS_NETWORK_STATE).
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageUtilsKt.isAppInstalled(context, packageName);
    }

    public static void launchApp(Activity activity, String packageName) {
        PackageUtilsKt.launchApp(activity, packageName);
    }

    /**
     * Store page of the package: the market app, or the web page when no market app is there.
     */
    public static void showPlayStoreForApp(Activity activity, String packageName) {
        PackageUtilsKt.showPlayStoreForApp(activity, packageName);
    }

    /**
     * Sends the image to one activity of another app (ACTION_SEND with the file as EXTRA_STREAM).
     */
    public static void shareImageToApp(Activity activity, File file, String packageName, String activityClass) {
        Uri uri = providerUri(activity, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(packageName, activityClass);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        grantPermissionForIntent(activity, intent, uri);
        activity.startActivity(intent);
    }

    /**
     * Sends the PDF to the camera translator app.
     */
    public static void sharePDFToCameraTranslator(Activity activity, File file) {
        Uri uri = providerUri(activity, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(CAMERA_TRANSLATOR_PACKAGE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        grantPermissionForIntent(activity, intent, uri);
        activity.startActivity(intent);
    }

    /**
     * Lets the intent's receivers read and write the uri: the intent carries the grant flags, and
     * every activity that resolves it gets the permission explicitly.
     */
    public static void grantPermissionForIntent(Context context, Intent intent, Uri uri) {
        grantPermissionForIntent(context, intent, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * The same with the grant flags given.
     */
    public static void grantPermissionForIntent(Context context, Intent intent, Uri uri, int flags) {
        intent.addFlags(flags);
        List<ResolveInfo> resolved = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolved) {
            context.grantUriPermission(info.activityInfo.packageName, uri, flags);
        }
    }

    private static Uri providerUri(Context context, File file) {
        return FileUtilKt.uriFromProvider(file, context, context.getPackageName() + ".provider");
    }
}
