/*
 * Copies the source file, read through ConverterFileUtil, into a Cache folder under the app cache
 * directory using its fixed name, replaces any file already there, and returns the copy.
 */
package com.sellevex.converters.utils.file

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use

internal fun copyToCacheFile(file: File, context: Context) : File {
    ConverterFileUtil.getInputStream( file,context).use { inputStream ->
        val dir = File(context.cacheDir.toString() + File.separator + "Cache")
        if (!dir.exists())
            dir.mkdirs()
        val outputFile = File(
            dir.toString() + File.separator + ConverterFileUtil.getFixedFileName(file)
        )
        FileOutputStream(outputFile).use { outputStream ->
            inputStream.copyTo(outputStream)
            return outputFile
        }
    }
}
