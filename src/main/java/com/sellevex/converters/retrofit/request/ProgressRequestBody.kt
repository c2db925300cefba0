/*
 * Streams a file into an OkHttp request body in 8 KiB chunks and reports upload progress as Upload
 * events on a shared flow. writeTo copies the file chunk by chunk and computes a percentage after
 * each write, then signals completion. Every event is posted from a coroutine on the main
 * dispatcher, so the writing thread never waits for collectors.
 */
package com.sellevex.converters.retrofit.request

import com.sellevex.converters.network.Upload
import java.io.File
import java.io.FileInputStream
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.http.CallServerInterceptor
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentType :  MediaType? = null,
    private val flow: MutableSharedFlow<Upload>,
    private val logHttp: Boolean
) : RequestBody() {

    override fun contentType() = contentType

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val thread = Thread.currentThread()
        val elements = thread.stackTrace
        // Skip progress events when the body is written for the HTTP logger
        var log = true
        // With HTTP logging on, events are kept only when CallServerInterceptor is on the call
        // stack, meaning the body is being written to the network.
        if (logHttp && elements.none { it.className == CallServerInterceptor::class.java.canonicalName
                    }){
            log = false
        }
        val buffer = ByteArray(UPLOAD_PROGRESS_BUFFER_SIZE)
        FileInputStream(file).use { inS ->
            var uploaded = 0L
            while (true) {
                val read = inS.read(buffer)
                if (read == -1) {
                    break
                }
                uploaded += read
                sink.write(buffer, 0, read)
                // The percentage is recomputed from file.length() after each chunk, e.g. 8192 of
                // 20000 bytes gives 100*8192/20000 = 40; an empty file reports 100.
                val progress = if (contentLength() > 0) (100 * uploaded / contentLength()).toInt() else 100
                if (log) {
                    emit(Upload.Progress(progress,))
                }
            }
            if (log) {
                emit(Upload.Finished())
            }
        }
    }

    private fun emit(event: Upload) =
        GlobalScope.launch(Dispatchers.Main) { flow.emit(event) }

    companion object {
        private const val UPLOAD_PROGRESS_BUFFER_SIZE = 8*1024
    }
}
