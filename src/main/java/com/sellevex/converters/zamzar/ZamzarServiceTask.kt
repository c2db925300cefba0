package com.sellevex.converters.zamzar

import android.content.Context
import com.sellevex.converters.core.ConverterTask
import com.sellevex.converters.core.Status
import com.sellevex.converters.core.downloadWithProgress
import com.sellevex.converters.core.reportUploadProgress
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.network.Upload
import com.sellevex.converters.retrofit.DownHelperRetrofit
import com.sellevex.converters.zamzar.api.dto.ZamzarJob
import com.sellevex.converters.zamzar.api.retrofit.interfaces.IZamzarService
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * One Zamzar conversion, started when the task is built: the file is uploaded with the job
 * (uploadFile), the job polled until it ends (checkConvert), then its first target file is
 * downloaded into the destination.
 */
class ZamzarServiceTask(
    context: Context,
    val service: IZamzarService,
    val conversionData: ConversionData,
    private val downHelper: DownHelperRetrofit,
    val logHttp: Boolean,
    onConversionProgress: (Int, Status) -> Unit,
    onConversionFinish: (File) -> Unit,
    onError: (Exception) -> Unit,
) : ConverterTask(
    onConversionProgress,
    onConversionFinish,
    { onError(it ?: ConverterException("$ERROR_PREFIX unknown error")) }
) {
    var job: ZamzarJob? = null

    private val work = GlobalScope.launch(ioDispacher) {
        try {
            sendConversionProgress(0, Status.PREPROCESSING)
            uploadFile(this@ZamzarServiceTask, conversionData.inputFile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A cancelled conversion reports nothing more.
            if (!canceled) sendError(e)
        } finally {
            // The upload progress collector, should its Finished event have been missed.
            coroutineContext.cancelChildren()
        }
    }

    override fun cancel() {
        super.cancel()
        work.cancel()
    }

    /** Reports the upload progress until the upload has finished (called by uploadFile). */
    suspend fun collectUploadProgress(flow: MutableSharedFlow<Upload>) = reportUploadProgress(flow)

    /** Polls the job until it ends, then downloads its first target file. */
    suspend fun checkConvert(job: ZamzarJob) {
        sendConversionProgress(0, Status.CONVERTING)
        var current = job
        while (current.status != STATUS_SUCCESSFUL) {
            if (current.status == STATUS_FAILED || current.status == STATUS_CANCELLED) {
                throw ConverterException(
                    "$ERROR_PREFIX job ${current.id} ${current.status}: " +
                            "${current.failure?.message} (${current.failure?.code})"
                )
            }
            delay(POLL_INTERVAL_MS)
            current = service.getJob(current.id)
            this.job = current
        }
        sendConversionProgress(100, Status.CONVERTING)
        val target = current.targetFiles?.firstOrNull()
            ?: throw ConverterException("$ERROR_PREFIX job ${current.id} has no target file")
        download(target.id)
    }

    private suspend fun download(fileId: Long) {
        sendConversionProgress(0, Status.DOWNLOADING)
        val response = service.getFileContent(fileId)
        val location = response.headers()["Location"]
        // Zamzar answers with the content or with a redirect to the signed storage URL.
        val body: ResponseBody = when {
            response.isSuccessful -> response.body()
            response.code() in 300..399 && location != null -> {
                response.errorBody()?.close()
                downHelper.download(response.raw().request.url.resolve(location).toString())
            }
            else -> null
        } ?: throw ConverterException("$ERROR_PREFIX file $fileId: HTTP ${response.code()}")
        downloadWithProgress(body, conversionData.fileDestination, ERROR_PREFIX)
    }

    private companion object {
        const val STATUS_SUCCESSFUL = "successful"
        const val STATUS_FAILED = "failed"
        const val STATUS_CANCELLED = "cancelled"
        const val POLL_INTERVAL_MS = 1_000L
        const val ERROR_PREFIX = "ErrorConversionZamzar:"
    }
}
