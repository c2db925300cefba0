/*
 * Extension functions that resolve a Uri to a file path or extension, copy content Uris into cache
 * files, decode them as Bitmaps and write bitmaps back through the content resolver.
 * getRealPathFromURI backs toFile, and copyTo backs contentToFile. rotateImage decodes with
 * getBitmap and then passes the rotated bitmap to saveImage. The result is written back to the
 * same Uri it was read from.
 */
package com.sellevex.extensions

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Bitmap.CompressFormat.PNG
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.P
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * When the resolver returns no cursor, the Uri's own path is returned; otherwise the DATA column
 * of the first row is, or null when there is no such row or column.
 */
fun Uri.getRealPathFromURI(context: Context): String? {
    // A query with a null projection returns every column. If no cursor comes back, the Uri's path
    // is used as a fallback.
    val cursor: Cursor? = context.contentResolver.query(this, null, null, null, null)
    return if (cursor == null) {
        path
    } else {
        // use closes the cursor even when reading from it throws.
        cursor.use {
            val idx = it.getColumnIndex(ImageColumns.DATA)
            if (it.moveToFirst() && idx >= 0) it.getString(idx) else null
        }
    }
}

fun Uri.toFile(context: Context): File? =
    getRealPathFromURI(context)?.let { File(it) }

fun Uri.deleteFile() {
    // The Uri's path is treated directly as a filesystem path. When the path is null, nothing is
    // deleted.
    val file = if (this.path != null) File(this.path!!) else null
    if (file?.exists().getValue()) file?.delete()
}

fun Uri.getFileExtension(context: Context): String {
    // For content Uris, the extension comes from the resolver's MIME type, so "image/png" gives
    // "png". An unknown or null type gives "".
    return if (scheme != null && scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(this)) ?: ""
    } else {
        if (this.path != null) {
            // Wrapping the path as a file Uri gives getFileExtensionFromUrl a URL string, so
            // "/x/a.jpg" gives "jpg".
            val url = Uri.fromFile(File(this.path!!)).toString();
            MimeTypeMap.getFileExtensionFromUrl(url)
        } else {
            ""
        }
    }
}

fun Uri.contentToFile(context: Context?, fileName: String = "temp"): Uri? {
    return if (toString().contains("content://")) {
        context?.let {
            // The copy goes into the app's cache directory under fileName, so repeated calls with
            // the default "temp" reuse one file. The returned Uri is parsed from a bare absolute
            // path and carries no scheme.
            copyTo(it, File(it.cacheDir, fileName))?.let { file ->
                Uri.parse(file.absolutePath)
            }
        }
    } else {
        null
    }
}

fun Uri.copyTo(context: Context?, file: File): File? {
    // A null context compares as null, not false, so it returns null without copying.
    if (context?.needsRequestPermission() == false) {
        val inStream = context.contentResolver?.openInputStream(this)
        val outStream = FileOutputStream(file)
        // If the input stream is null, nothing is copied and the file is still returned. The
        // finally block closes both streams even if the copy throws.
        try {
            inStream?.copyTo(outStream)
            outStream.flush()
        } finally {
            outStream.close()
            inStream?.close()
        }
        return file
    }
    return null
}

@Throws(IOException::class)
fun Uri.rotateImage(context: Context, angle: Float, format: CompressFormat = PNG, quality: Int = 100) {
    rotateImageAndSave(context, this.getBitmap(context), angle, format, quality)
}

@Throws(IOException::class)
fun Uri.rotateImageAndSave(context: Context, bitmap: Bitmap, angle: Float, format: CompressFormat = PNG, quality: Int = 100) {
    val rotated = bitmap.rotate(angle)

    saveImage(context, rotated, format, quality)
}

@Throws(IOException::class)
fun Uri.saveImage(context: Context, bitmap: Bitmap, format: CompressFormat = PNG, quality: Int = 100) {
    var stream: OutputStream? = null
    try {
        // If openOutputStream returns null, nothing is written and no error is raised.
        stream = context.contentResolver.openOutputStream(this)
        stream?.let {
            bitmap.compress(format, quality, it)
        }
    } catch(e: IOException) {
        // The exception is rethrown unchanged, after finally has flushed and closed the stream.
        throw e
    } finally {
        stream?.flush()
        stream?.close()
    }

}

@Throws(IOException::class)
fun Uri.getBitmap(context: Context): Bitmap {
    // ImageDecoder is used from API 28 (P). Older devices use MediaStore's getBitmap.
    val bitmap = if (Build.VERSION.SDK_INT >= P) {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        ImageDecoder.decodeBitmap(source)
    } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    }

    return bitmap
}
