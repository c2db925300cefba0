package com.sellevex.converters.utils.file

import android.content.Context
import com.sellevex.converters.exception.ConverterException
import com.sellevex.extensions.getInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object ConverterFileUtil {
    /** Characters no file system or upload form takes in a file name. */
    private val RESERVED = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")
    private const val DEFAULT_NAME = "file"

    /** The file's own name made safe, keeping its extension. */
    fun getFixedFileName(file: File): String = getFixedFileName(file.nameWithoutExtension, file.extension)

    /**
     * "name.format" with the reserved characters of the name replaced by '_'. A blank name becomes
     * "file"; an empty format gives the name alone.
     */
    fun getFixedFileName(name: String, format: String): String {
        val fixedName = name.replace(RESERVED, "_").trim().ifEmpty { DEFAULT_NAME }
        val fixedFormat = format.replace(RESERVED, "_").trim()
        return if (fixedFormat.isEmpty()) fixedName else "$fixedName.$fixedFormat"
    }

    /** A readable file is opened directly; any other goes through the app's file provider. */
    fun getInputStream(file: File, context: Context): InputStream =
        if (file.isFile && file.canRead()) FileInputStream(file) else file.getInputStream(context)

    /**
     * Copies the input into the cache, where the converters read it. Any failure is a
     * ConverterException, which the callers report as a conversion error.
     */
    fun createCacheFile(file: File, context: Context): File =
        try {
            copyToCacheFile(file, context)
        } catch (e: Exception) {
            throw ConverterException("Cannot copy ${file.name} to the cache: ${e.message}", e)
        }
}
