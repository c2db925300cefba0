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
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return target;
    }

    /**
     * The provider's display name without any directory part, with '_' for the characters a Uri
     * path cannot hold as they are; otherwise "temp" plus the extension of the content's MIME type.
     */
    private static String fileName(ContentResolver resolver, Uri uri) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                // '#', '?' and '%' would end or escape the path of the Uri made from the copy
                name = new File(cursor.getString(0)).getName().replaceAll("[#?%]", "_");
            }
        } catch (RuntimeException ignored) {
            // a provider without DISPLAY_NAME: fall back to the MIME type below
        }
        if (name == null || name.isEmpty()) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = extension == null ? DEFAULT_NAME : DEFAULT_NAME + "." + extension;
        }
        return name;
    }
}
