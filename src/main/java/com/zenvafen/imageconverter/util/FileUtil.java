package com.zenvafen.imageconverter.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.sellevex.extensions.BitmapUtilKtKt;
import com.sellevex.extensions.FileUtilKt;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.imageconverter.ConvertedFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import timber.log.Timber;

/**
 * The file store of the app. Converted files are plain files in folders under defaultPath
 * ("&lt;external storage&gt;/Image Converter"); the user's folders are subfolders of it. There is no
 * database: the history list is a listing of the folder on screen (currentPath).
 */
public class FileUtil {

    private static final String DEFAULT_FOLDER_NAME = "Image Converter";
    private static final String CAMERA_FOLDER_NAME = "camera";
    private static final String STATUS_FINISHED = "STATUS FINISHED";
    private static final int JPEG_QUALITY = 95;

    /**
     * Root folder of the converted files. It is created when first needed.
     */
    public static String defaultPath = buildDefaultPath();

    /**
     * Folder whose contents are on screen: defaultPath on home, the opened folder on the folder
     * screen.
     */
    public static String currentPath = defaultPath;

    private final Context context;

    public FileUtil(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    private static String buildDefaultPath() {
        return new File(Environment.getExternalStorageDirectory(), DEFAULT_FOLDER_NAME).getAbsolutePath();
    }

    /**
     * Lower-case extension without the dot, or null when none can be found. A content URI is
     * asked for its type, then for its display name; other URIs use their last path segment.
     */
    public String getFileExtension(Uri uri) {
        if (uri == null) {
            return null;
        }
        String extension = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            String mimeType = context.getContentResolver().getType(uri);
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            }
            if (extension == null) {
                extension = extensionOf(FilesUtil.displayName(context.getContentResolver(), uri));
            }
        } else {
            extension = extensionOf(uri.getLastPathSegment());
        }
        return extension != null ? extension.toLowerCase(Locale.ROOT) : null;
    }

    /**
     * The text after the last dot of the name, or null when there is none.
     */
    private static String extensionOf(String name) {
        if (name == null) {
            return null;
        }
        String extension = FileUtilKt.getFileExtension(name);
        return extension.isEmpty() ? null : extension;
    }

    /**
     * Lists the entries of a folder (hidden ones left out). With both flags false the list mixes
     * the subfolders, as File, and the files, as finished ConvertedFile rows. onlyFiles lists the
     * files alone, as File; onlyFolders lists the subfolders alone. A missing default folder is
     * created; any other missing or unreadable folder gives an empty list.
     */
    public List<Object> showAllDocuments(boolean onlyFiles, boolean onlyFolders, String path) {
        List<Object> documents = new ArrayList<>();
        if (path == null) {
            return documents;
        }
        File folder = new File(path);
        if (!folder.exists() && path.equals(defaultPath)) {
            createDefaultFolder();
        }
        File[] children = folder.listFiles();
        if (children == null) {
            return documents;
        }
        for (File child : children) {
            if (child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                if (!onlyFiles) {
                    documents.add(child);
                }
            } else if (!onlyFolders) {
                documents.add(onlyFiles ? child : new ConvertedFile(child, STATUS_FINISHED, ""));
            }
        }
        return documents;
    }

    /**
     * A new list with the same entries, the most recently modified first.
     */
    public List<Object> compareLastModifiedFile(List<Object> documents) {
        List<Object> sorted = documents != null ? new ArrayList<>(documents) : new ArrayList<>();
        Collections.sort(sorted, (first, second) -> Long.compare(lastModified(second), lastModified(first)));
        return sorted;
    }

    private static long lastModified(Object document) {
        if (document instanceof ConvertedFile) {
            File file = ((ConvertedFile) document).getFile();
            return file != null ? file.lastModified() : 0L;
        }
        if (document instanceof File) {
            return ((File) document).lastModified();
        }
        return 0L;
    }

    /**
     * Renames a file or folder to newName inside parentPath. extension (with its dot) is appended
     * for a file; a folder passes null.
     */
    public void renameFile(File file, String newName, String parentPath, String extension) {
        File renamed = new File(parentPath, extension != null ? newName + extension : newName);
        if (!FileUtilKt.renameFile(file, renamed).equals(renamed.getAbsolutePath())) {
            Timber.w("Could not rename %s to %s", file, renamed);
        }
    }

    /**
     * Copies a file into a folder under the same name, keeping its date. The folder is created
     * when missing. Copying a file onto itself does nothing.
     */
    public void addFileToFolder(File file, String folderPath) {
        File folder = new File(folderPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Timber.w("Could not create %s", folder);
            return;
        }
        File target = new File(folder, file.getName());
        try {
            if (file.getCanonicalPath().equals(target.getCanonicalPath())) {
                return;
            }
            copy(file, target);
            target.setLastModified(file.lastModified());
        } catch (IOException e) {
            Timber.e(e, "Could not copy %s to %s", file, folder);
        }
    }

    /**
     * Copies each of the files (absolute paths) into the folder.
     */
    public void addFilesToFolder(List<String> filePaths, File folder) {
        if (filePaths == null) {
            return;
        }
        for (String filePath : filePaths) {
            addFileToFolder(new File(filePath), folder.getAbsolutePath());
        }
    }

    public void createDefaultFolder() {
        File folder = new File(defaultPath);
        if (!folder.exists() && !folder.mkdirs()) {
            Timber.w("Could not create %s", folder);
        }
    }

    /**
     * Saves a camera picture as a JPEG in the app cache and returns its path. A missing bitmap is
     * logged and leaves no file at that path.
     */
    public static String convertBitmapToFile(Context context, Bitmap bitmap) {
        File folder = new File(context.getCacheDir(), CAMERA_FOLDER_NAME);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Timber.w("Could not create %s", folder);
        }
        File photo = uniqueFile(folder, "IMG_" + timestamp(), ".jpg");
        if (bitmap == null) {
            Timber.e("No picture to save at %s", photo);
            return photo.getAbsolutePath();
        }
        try {
            BitmapUtilKtKt.saveBitmap(bitmap, photo, Bitmap.CompressFormat.JPEG, JPEG_QUALITY);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // the IOException of saveBitmap (Kotlin declares none)
            Timber.e(e, "Could not save the picture at %s", photo);
        }
        return photo.getAbsolutePath();
    }

    /**
     * Copies an image into the default folder under a new unique name and returns the new path.
     * A file without extension gets the one of its decoded image type (".jpg" if unknown).
     */
    public static String copyImageToDefaultPath(Context context, File file) throws IOException {
        File folder = new File(defaultPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Could not create " + folder);
        }
        String extension = extensionOf(file.getName());
        if (extension == null) {
            extension = imageExtension(file);
        }
        File target = uniqueFile(folder, "IMG_" + timestamp(), "." + extension.toLowerCase(Locale.ROOT));
        copy(file, target);
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return target.getAbsolutePath();
    }

    private static String imageExtension(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        String extension = options.outMimeType != null
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(options.outMimeType)
                : null;
        return extension != null ? extension : "jpg";
    }

    private static String timestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * base + extension in the folder, or base_1, base_2... when that name is taken.
     */
    private static File uniqueFile(File folder, String base, String extension) {
        File file = new File(folder, base + extension);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + "_" + i + extension);
        }
        return file;
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
        }
    }
}
