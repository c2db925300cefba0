/*
 * Runs one CloudConvert conversion on a coroutine that is launched while the object is being
 * constructed. createJob, upload, waitForJob and download run in that order, each using what the
 * step before it returned, and each reports its phase through the ConverterTask send methods. Any
 * exception other than cancellation becomes a ConverterException, which goes to the error callback
 * unless the task was cancelled. The companion task names tie the job together: the convert task
 * reads its input from the import task by name, and the export task reads from the convert task.
 */
package com.sellevex.converters.cloud

import com.sellevex.converters.cloud.api.dto.job.CreateJob
import com.sellevex.converters.cloud.api.dto.job.Job
import com.sellevex.converters.cloud.api.dto.job.TaskRequest
import com.sellevex.converters.cloud.api.retrofit.interfaces.ICloudConvertService
import com.sellevex.converters.core.ConverterTask
import com.sellevex.converters.core.Status
import com.sellevex.converters.core.downloadWithProgress
import com.sellevex.converters.core.reportUploadProgress
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.network.Upload
import com.sellevex.converters.retrofit.DownHelperRetrofit
import com.sellevex.converters.retrofit.request.ProgressRequestBody
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * One CloudConvert conversion, started when the task is built: a job of three tasks
 * (import/upload -> convert -> export/url), the file posted to the upload form, the job polled
 * until it ends, then the exported file downloaded into the destination.
 */
internal class CloudServiceTask(
    private val service: ICloudConvertService,
    private val conversionData: ConversionData,
    private val downHelper: DownHelperRetrofit,
    private val logHttp: Boolean,
    onConversionProgress: (Int, Status) -> Unit,
    onConversionFinish: (File) -> Unit,
    onError: (Exception) -> Unit,
) : ConverterTask(
    onConversionProgress,
    onConversionFinish,
    { onError(it ?: ConverterException("$ERROR_PREFIX unknown error")) }
) {
    // The coroutine starts while this property initializer runs, after the constructor parameters
    // have been stored. It lives in GlobalScope, so cancel is what stops it early.
    private val work = GlobalScope.launch(ioDispacher) {
        try {
            val job = createJob()
            upload(job)
            // The id is checked only after the upload, so a job answer without an id still has its
            // file posted before the conversion fails.
            download(waitForJob(job.id ?: throw ConverterException("$ERROR_PREFIX job without id")))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a conversion error.
            throw e
        } catch (e: Exception) {
            // A cancelled conversion reports nothing more.
            if (!canceled) sendError(e.toConverterException())
        }
    }

    // Calls the base cancel first, then cancels the coroutine, which stops at its next suspension
    // point.
    override fun cancel() {
        super.cancel()
        work.cancel()
    }

    private suspend fun createJob(): Job {
        sendConversionProgress(0, Status.PREPROCESSING)
        // linkedMapOf keeps insertion order, so Gson writes the tasks as import, convert, export,
        // and each input names the key of an earlier task. For example, pdf to xlsx gives
        // convert-file with input import-file, input_format pdf and output_format xlsx.
        val tasks = linkedMapOf(
            TASK_IMPORT to TaskRequest(OPERATION_IMPORT),
            TASK_CONVERT to TaskRequest(
                OPERATION_CONVERT,
                input = TASK_IMPORT,
                inputFormat = conversionData.inputFormat,
                outputFormat = conversionData.outputFormat,
            ),
            TASK_EXPORT to TaskRequest(OPERATION_EXPORT, input = TASK_CONVERT),
        )
        // A 2xx answer whose body has no data ends the conversion with a ConverterException.
        return service.createJob(CreateJob(tasks)).data
            ?: throw ConverterException("$ERROR_PREFIX no job in the answer")
    }

    private suspend fun upload(job: Job) = coroutineScope {
        val form = job.task(TASK_IMPORT)?.result?.form
        // A missing form or url makes the upload fail before anything is posted.
        val url = form?.url ?: throw ConverterException("$ERROR_PREFIX job ${job.id} has no upload form")
        // The form's parameters go first, in their order, and the file last.
        val parameters = form.parameters?.entrySet()?.associate { (name, value) ->
            name to (if (value.isJsonPrimitive) value.asString else value.toString()).toRequestBody()
        } ?: emptyMap()
        val file = conversionData.inputFile
        // No replay and a one-event buffer: events emitted while nothing is collecting are
        // dropped, which is why the collector has to start before the post.
        val flow = MutableSharedFlow<Upload>(0, 1)
        val part = MultipartBody.Part.createFormData(
            "file", file.name,
            ProgressRequestBody(file, "application/octet-stream".toMediaType(), flow, logHttp)
        )

        sendConversionProgress(0, Status.UPLOADING)
        // Subscribed before the body is written, so no progress event is missed.
        val progress = launch(start = CoroutineStart.UNDISPATCHED) { reportUploadProgress(flow) }
        try {
            downHelper.uploadForm(url, parameters, part)
        } finally {
            // The progress collector is cancelled whether the post succeeds or throws.
            // coroutineScope waits for its children, so without this it could hang on a flow that
            // never reaches Finished.
            progress.cancel()
        }
        // 100 is sent explicitly because the collector stops at Upload.Finished and may be
        // cancelled before it reports the last step.
        sendConversionProgress(100, Status.UPLOADING)
    }

    private suspend fun waitForJob(id: String): Job {
        // Polls once a second with no limit on attempts. The loop ends only on finished, error, a
        // missing job, an exception from the call, or cancellation.
        while (true) {
            val job = service.getJob(id).data ?: throw ConverterException("$ERROR_PREFIX job $id not found")
            when (job.status) {
                STATUS_FINISHED -> {
                    sendConversionProgress(100, Status.CONVERTING)
                    return job
                }
                STATUS_ERROR -> {
                    // The message names the first task marked as error; if no task is marked, each
                    // part reads null. For example, a failed convert task gives the prefix, then
                    // convert-file, its message and its code in parentheses.
                    val failed = job.tasks?.firstOrNull { it.status == STATUS_ERROR }
                    throw ConverterException(
                        "$ERROR_PREFIX ${failed?.name}: ${failed?.message} (${failed?.code})"
                    )
                }
            }
            // Any other status, including waiting, processing or null, reports the convert task's
            // percent, or 0 when there is none, and then waits.
            sendConversionProgress(job.task(TASK_CONVERT)?.percent ?: 0, Status.CONVERTING)
            delay(POLL_INTERVAL_MS)
        }
    }

    private suspend fun download(job: Job) {
        // Only the first exported file is downloaded.
        val url = job.task(TASK_EXPORT)?.result?.files?.firstOrNull()?.url
            ?: throw ConverterException("$ERROR_PREFIX job ${job.id} exported no file")
        sendConversionProgress(0, Status.DOWNLOADING)
        // downloadWithProgress sends the finish with the written file, so the end of this step is
        // the conversion's success report.
        downloadWithProgress(downHelper.download(url), conversionData.fileDestination, ERROR_PREFIX)
    }

    // Looks up a task by the name given in createJob. Gives null when the job has no tasks or none
    // with that name.
    private fun Job.task(name: String) = tasks?.firstOrNull { it.name == name }

    // An HttpException keeps its status code and error body text in the new message; for example,
    // a 401 answer gives the prefix, then HTTP 401, then the body.
    private fun Exception.toConverterException() = when (this) {
        is ConverterException -> this
        is HttpException -> ConverterException(
            "$ERROR_PREFIX HTTP ${code()} ${response()?.errorBody()?.string().orEmpty()}", this
        )
        else -> ConverterException("$ERROR_PREFIX $message", this)
    }

    companion object {
        /**
         * The operation names are public because CloudConverter matches the format list against
         * the convert one.
         */
        const val OPERATION_IMPORT = "import/upload"
        const val OPERATION_CONVERT = "convert"
        const val OPERATION_EXPORT = "export/url"
        private const val TASK_IMPORT = "import-file"
        private const val TASK_CONVERT = "convert-file"
        private const val TASK_EXPORT = "export-file"
        private const val STATUS_FINISHED = "finished"
        private const val STATUS_ERROR = "error"
        private const val POLL_INTERVAL_MS = 1_000L
        private const val ERROR_PREFIX = "ErrorConversionCloudConvert:"
    }
}
