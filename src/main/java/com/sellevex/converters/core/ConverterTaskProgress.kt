package com.sellevex.converters.core

import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.network.Download
import com.sellevex.converters.network.Upload
import com.sellevex.converters.retrofit.extensions.downloadToFileWithProgress
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.takeWhile
import okhttp3.ResponseBody

/** Reports the upload progress until the upload has finished. */
suspend fun ConverterTask.reportUploadProgress(flow: Flow<Upload>) {
    flow.takeWhile { it !is Upload.Finished }
        .filterIsInstance<Upload.Progress>()
        .distinctUntilChanged()
        .collect { sendConversionProgress(it.progress, Status.UPLOADING) }
}

/**
 * Writes the body into the file, reporting the download progress, then the finished file; a failed
 * download throws a ConverterException with the given prefix. The body is closed.
 */
suspend fun ConverterTask.downloadWithProgress(body: ResponseBody, file: File, errorPrefix: String) {
    body.use {
        it.downloadToFileWithProgress(file).collect { event ->
            when (event) {
                is Download.Progress -> sendConversionProgress(event.progress, Status.DOWNLOADING)
                is Download.Finished -> sendConversionFinish(event.file)
                is Download.Error -> throw ConverterException(
                    "$errorPrefix download failed: ${event.error.message}", event.error
                )
            }
        }
    }
}
