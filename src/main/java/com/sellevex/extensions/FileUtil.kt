/*
 * Helpers for files and file names: building a file or FileProvider URI and opening a stream
 * through it, flattening a directory tree into one folder, and splitting names into base, numeric
 * "(n)" suffix and extension. moveAllToSameLevel picks free names through index and
 * nameWithoutindex.
 */
package com.sellevex.extensions

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.io.copyTo
import kotlin.io.extension
import kotlin.io.nameWithoutExtension

fun File.uriFromProvider(context: Context, provider: String = "${context.applicationContext.packageName}.provider"): Uri =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        Uri.fromFile(this)
    } else {
        FileProvider.getUriForFile(context, provider, this)
    }

fun File.fileFromProvider(context: Context): File {
    return absoluteFile
}

/**
 * Moves every file under this directory (recursively) directly into [newDirectoryPath],
 * appending "(n)" to the name when a file with the same name already exists there.
 */
fun File.moveAllToSameLevel(newDirectoryPath: String) {
    // Files are copied and then deleted; directories are only walked, so the emptied folders
    // remain.
    if (!this.isDirectory) {
        var newPathFile = File(newDirectoryPath + File.separator + this.name)
        // "a.pdf" has index -1, so candidates run "a(0).pdf", "a(1).pdf" and so on until one is
        // free, which also keeps copyTo from failing on an existing target.
        while (newPathFile.exists()) {
            val index = newPathFile.index() + 1
            newPathFile = File(
                newDirectoryPath + File.separator +
                        "${newPathFile.nameWithoutindex()}($index).${newPathFile.extension}"
            )
        }
        copyTo(newPathFile)
        delete()
    } else {
        listFiles()?.map {
            it.moveAllToSameLevel(newDirectoryPath)
        }
    }
}

/** Name without extension and without a trailing "(n)" numeric suffix, if present. */
fun File.nameWithoutindex(): String {
    val nameWithoutExtension = this.nameWithoutExtension
    val startIndex = nameWithoutExtension.lastIndexOf("(")
    return if (startIndex != -1) {
        val substring = nameWithoutExtension.substring(startIndex)
        val endIndex = substring.lastIndexOf(")")
        if (endIndex != -1) {
            // endIndex is relative to substring: for "photo(3)" startIndex is 5 and endIndex is 2,
            // so sub is "3" and "photo" is returned.
            val sub = nameWithoutExtension.substring(startIndex + 1, endIndex + startIndex)
            if (sub.isInteger()) {
                nameWithoutExtension.substring(0, startIndex)
            } else {
                nameWithoutExtension
            }
        } else {
            nameWithoutExtension
        }
    } else {
        nameWithoutExtension
    }
}

/** Number inside the trailing "(n)" of the name without extension, or -1 if there is none. */
fun File.index(): Int {
    val nameWithoutExtension = this.nameWithoutExtension
    val startIndex = nameWithoutExtension.lastIndexOf("(")
    return if (startIndex != -1) {
        val substring = nameWithoutExtension.substring(startIndex)
        val endIndex = substring.lastIndexOf(")")
        if (endIndex != -1) {
            val sub = nameWithoutExtension.substring(startIndex + 1, endIndex + startIndex)
            if (sub.isInteger()) {
                sub.toInt()
            } else {
                -1
            }
        } else {
            -1
        }
    } else {
        -1
    }
}

fun File.getDotIndex() = name.getDotIndex()

fun File.getExtension() = name.getFileExtension(getDotIndex())

fun String.getDotIndex() = this.lastIndexOf(".")

fun String.getFileExtension(dotIndex: Int): String =
    if (dotIndex != -1) {
        substring(dotIndex + 1)
    } else {
        ""
    }

/**
 * "a.tar.gz" gives "a.tar"; a name without a dot comes back whole.
 */
fun String?.removeFileExtension(): String? = this?.substringBeforeLast(".")

fun String.getFileExtension() = getFileExtension(getDotIndex())

/**
 * Yields the new path only if the source exists and the rename succeeds, else the unchanged path.
 */
fun File.renameFile(newFile: File): String =
    if (exists() && renameTo(newFile)) newFile.absolutePath else absolutePath

fun File.secureDelete() {
    if (exists()) {
        delete()
    }
}


fun File.getInputStream(context: Context, provider: String = "${context.applicationContext.packageName}.provider"): InputStream {
    // Any failure with the provider URI, such as a file outside its paths, falls back to parsing
    // the raw path as a URI.
    val inputStream = try {
        context.contentResolver.openInputStream(uriFromProvider(context, provider))
    } catch (e: Exception) {
        context.contentResolver.openInputStream(Uri.parse(path))
    }
    if (inputStream == null) {
        throw IOException("No se ha podido obtener el inputStream")
    } else {
        return inputStream
    }
}
