package com.zenvafen.imageconverter.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sellevex.extensions.ActivityUtilKt;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.R;

/**
 * Small helpers for activities: fragment set-up, URI grants for other apps, sharing the app.
 */
public final class ActivityUtils {

    private static final String PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    private ActivityUtils() {
    }

    /**
     * Adds the fragment into the container frameId.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        ActivityUtilKt.inTransaction(fragmentManager, transaction -> transaction.add(frameId, fragment));
    }

    /**
     * Lets the apps that can handle the intent read the URI: the intent carries the read flag and,
     * for a content URI, each of those apps is granted read access, since a chooser wrapping the
     * intent does not pass the flag on by itself.
     */
    public static void grantPermissionForIntent(Context context, Intent intent, Uri uri) {
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Helper.grantPermissionForIntent(context, intent, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Opens the share chooser with a short text and the store link of this app.
     */
    public static void shareApp(Activity activity) {
        if (activity == null) {
            return;
        }
        String appName = activity.getString(R.string.app_name);
        String link = PLAY_STORE_WEB_URL + activity.getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, appName, link));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app_chooser_title)));
    }
}
