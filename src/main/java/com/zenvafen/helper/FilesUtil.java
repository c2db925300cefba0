package com.zenvafen.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import timber.log.Timber;

/**
 * File helpers. contentToFile copies what a content Uri points at into the cache directory, under
 * the name the provider reports (so the extension is kept); a file Uri is used in place.
 */
public class FilesUtil {

    private static final String DEFAULT_NAME = "temp";

    private FilesUtil() {
    }

    /**
     * The copy as a Uri whose string form is the file's absolute path.
     */
    public static Uri contentToFile(Uri uri, Context context) throws IOException {
        return Uri.parse(copyToCache(uri, context).getAbsolutePath());
    }

    /**
     * The copy as a File.
     */
    public static File contentToFile(Uri uri, Activity activity) throws IOException {
        return copyToCache(uri, activity);
    }

    private static File copyToCache(Uri uri, Context context) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        File target = new File(context.getCacheDir(), fileName(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException("No content for " + uri);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
            }
        }
        return target;
    }

    /**
     * The provider's display name without any directory part, with '_' for the characters a Uri
     * path cannot hold as they are; otherwise "temp" plus the extension of the content's MIME type.
     */
    private static String fileName(ContentResolver resolver, Uri uri) {
        String name = displayName(resolver, uri);
        if (name != null) {
            // '#', '?' and '%' would end or escape the path of the Uri made from the copy
            name = new File(name).getName().replaceAll("[#?%]", "_");
        }
        if (name == null || name.isEmpty()) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = extension == null ? DEFAULT_NAME : DEFAULT_NAME + "." + extension;
        }
        return name;
    }

    /**
     * The name the provider reports for the content, or null when it reports none (a provider
     * without DISPLAY_NAME included).
     */
    public static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Timber.w(e, "No display name for %s", uri);
        }
        return null;
    }
}
