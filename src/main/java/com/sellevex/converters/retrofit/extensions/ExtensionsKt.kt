/*
 * Streams a response body into a file as a Flow of download states: Progress(0) first, percentage
 * updates while copying, then Finished or Error. The copy runs on the IO dispatcher, and repeated
 * equal percentages are collapsed by distinctUntilChanged. A failure, including a length mismatch,
 * deletes the partially written file.
 */
@file:JvmName("ExtensionsKt")

package com.sellevex.converters.retrofit.extensions

import com.sellevex.converters.network.Download
import com.sellevex.extensions.secureDelete
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

fun ResponseBody.downloadToFileWithProgress(file: File): Flow<Download> = flow<Download> {
    emit(Download.Progress(0))

    // Becomes false only at a clean end of stream, so every earlier exit leaves it true and the
    // finally block removes the file.
    var hasError = true
    try {
        byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val totalBytes = contentLength()
                val data = ByteArray(8_192)
                var progressBytes = 0L
                while (true) {
                    when (val bytes = inputStream.read(data)) {
                        -1 -> {
                            // When contentLength() is known, end of stream must land exactly on it. A
                            // shorter or longer body becomes an Error instead of Finished.
                            if (totalBytes >= 0 && progressBytes < totalBytes) {
                                throw Exception("missing bytes")
                            }

                            if (totalBytes >= 0 && progressBytes > totalBytes) {
                                throw Exception("too many bytes")
                            }

                            hasError = false
                            break
                        }
                        else -> {
                            outputStream.channel
                            outputStream.write(data, 0, bytes)
                            progressBytes += bytes
                            // An unknown length (-1) or zero length skips percentage updates; for
                            // example, 4,096 of 16,384 bytes gives Progress(25).
                            if (totalBytes > 0) {
                                emit(Download.Progress(((progressBytes * 100) / totalBytes).toInt()))
                            }
                        }
                    }
                }
            }
        }

        emit(Download.Finished(file))
    } catch (e: Exception) {
        // Failures are emitted as values rather than thrown, so collectors receive them in the
        // same stream.
        emit(Download.Error(e))
    } finally {
        if (hasError) {
            file.secureDelete()
        }
    }
}.flowOn(Dispatchers.IO).distinctUntilChanged()
