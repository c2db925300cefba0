/*
 * Writes bitmaps to storage and rotates them. saveInCache and saveBitmap compress straight to a
 * file, and convertBitmapToTempFile compresses into memory and then writes a date-named file in a
 * cache directory. saveImageToStorage on Q and later inserts a pending MediaStore row, writes
 * through the resolver's stream, and then clears IS_PENDING, or deletes the row on failure. Below
 * Q it writes the file directly and asks the media scanner to index it.
 */
package com.sellevex.extensions

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date

fun Bitmap.saveInCache(context: Context, fileName: String): File {
    val f = File(context.cacheDir, fileName)
    saveBitmap(f)
    return f
}

fun Bitmap.saveBitmap(
    file: File,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100
) {
    // The stream is closed in finally, so the file handle is released even if compress throws;
    // compress's Boolean result is not checked.
    with(FileOutputStream(file)) {
        try {
            this@saveBitmap.compress(compressFormat, quality, this)
        } finally {
            close()
        }
    }
}

fun Bitmap.saveImageToStorage(
    context: Context,
    name: String?,
    dirDest: File,
    extension: String? = "jpeg",
    format: CompressFormat? = CompressFormat.JPEG,
    quality: Int = 100
): Boolean {
    // byteCount is the bitmap's in-memory pixel size, taken before compression.
    val size = byteCount
    var outputStream: OutputStream?
    var file: File? = null
    var values: ContentValues? = null
    var uri: Uri? = null
    // A name like "my photo" becomes "my_photo", and a null name becomes "picture".
    val filename = name?.replace(" ", "_") ?: "picture"
    outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resolver = context.contentResolver
        val contentUri = MediaStore.Images.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        // MediaStore date columns take seconds, hence the division of milliseconds by 1000.
        val dateCurrent = System.currentTimeMillis() / 1000
        val imageDetails = ContentValues()
        // The display name is the filename followed directly by the current millisecond count,
        // with no separator and no extension.
        imageDetails.put(MediaStore.Images.Media.DISPLAY_NAME, filename + System.currentTimeMillis())
        imageDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/$extension")
        imageDetails.put(MediaStore.Images.Media.SIZE, size)
        imageDetails.put(MediaStore.Images.Media.WIDTH, width)
        imageDetails.put(MediaStore.Images.Media.HEIGHT, height)
        // values holds this same object, so the success path can set IS_PENDING to 0 on it and
        // reuse it for the update.
        values = imageDetails
        imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, "$dirDest${File.separator}")
        imageDetails.put(MediaStore.Images.Media.DATE_ADDED, dateCurrent)
        imageDetails.put(MediaStore.Images.Media.DATE_MODIFIED, dateCurrent)
        imageDetails.put(MediaStore.Images.Media.DATE_TAKEN, dateCurrent)
        // IS_PENDING=1 keeps the row hidden from other apps until writing ends.
        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 1)
        uri = resolver.insert(contentUri, imageDetails)
        // A failed insert gives a null stream, which skips to the cleanup at the end and returns
        // false.
        if (uri == null) null else {
            val stream = resolver.openOutputStream(uri)
            file = uri.toFile(context)
            stream
        }
    } else {
        dirDest.mkdirs()
        val imageName = File.separator + filename + "." + extension
        file = File(dirDest, imageName)
        // mkdirs creates a directory at the image path itself; the exists check then deletes it,
        // or an older file, so createNewFile can make a regular file.
        file?.mkdirs()
        if (file?.exists() == true) {
            file?.delete()
        }
        file?.createNewFile()
        FileOutputStream(file)
    }
    if (outputStream != null) {
        val saveImagen = try {
            // A null format throws here and lands in the Throwable branch, which closes the stream
            // and rethrows.
            compress(format!!, quality, outputStream)
            file?.let {
                MediaScannerConnection.scanFile(
                    context, arrayOf(it.absolutePath),
                    arrayOf("image/$extension"),
                    null
                )
            }
            true
        } catch (io: IOException) {
            try {
                outputStream.close()
            } catch (ex: IOException) {
            }
            false
        } catch (exception: Throwable) {
            try {
                outputStream.close()
            } catch (ex: IOException) {
            }
            throw exception
        }
        if (saveImagen) {
            outputStream.close()
            // Make the saved MediaStore entry visible
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
                values?.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }
            return true
        }
    }
    // Release the pending MediaStore entry
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
        context.contentResolver.delete(uri, null, null)
    }
    return false
}

@JvmOverloads
fun Bitmap.convertBitmapToTempFile(
    context: Context? = null,
    cacheDir: File? = null,
    format: CompressFormat = CompressFormat.JPEG,
    quality: Int = 100
): String? {
    // An explicit cacheDir wins over the context's; if both are null, the result is null.
    val dir = cacheDir ?: context?.cacheDir
    return if (dir == null)
        null
    else {
        // Date.toString has second resolution, so two calls in the same second get the same name
        // and overwrite.
        val file = File(dir, Date().toString() + format.getExtension())
        val bytes = ByteArrayOutputStream()
        this.compress(format, quality, bytes)
        val bitmapData = bytes.toByteArray()
        try {
            FileOutputStream(file).use { fileOutput ->
                fileOutput.write(bitmapData)
                fileOutput.flush()
            }
            bytes.flush()
            bytes.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        file.absolutePath
    }
}

/**
 * Rotates a Bitmap by the angle specified on the returned bitmap.
 */
fun Bitmap.rotate(angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.preRotate(angle)
    // The matrix sizes the output to the rotated bounds, so a 100x50 bitmap rotated by 90 becomes
    // 50x100, and no filtering is applied.
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, false)
}
