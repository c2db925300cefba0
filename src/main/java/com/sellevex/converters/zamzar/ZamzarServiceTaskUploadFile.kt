/*
 * Uploads the file to Zamzar as a multipart job request, relays upload progress to the task, and
 * passes the created job to task.checkConvert.
 */
package com.sellevex.converters.zamzar

import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.network.Upload
import com.sellevex.converters.retrofit.request.ProgressRequestBody
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CoroutineScope.uploadFile(
    task: ZamzarServiceTask, file: File
) {
    try {
        // No replay and one extra buffer slot: events sent before the collector subscribes are
        // dropped, and one pending event does not suspend the emitter.
        val flow = MutableSharedFlow<Upload>(0 , 1)
        val requestBody = ProgressRequestBody(
            file, "application/octet-stream".toMediaType(),flow,task.logHttp
        )
        val part = MultipartBody.Part.createFormData(
            "source_file", file.name, requestBody
        )

        task.sendConversionProgress(0, Status.UPLOADING)
        // The collector runs as a child of the caller's scope, alongside the createJob call that
        // writes the body.
        launch { task.collectUploadProgress(flow) }
        val format = task.conversionData.outputFormat.toRequestBody("text/plain".toMediaType())
        task.job = task.service.createJob(format, part)
        task.job?.let { task.checkConvert(it) } ?: throw ConverterException(
            "ErrorConversionZamzar:import-zamzar-android error en respuesta job  " +
                    "${task.canceled} "
        )
    }catch (e : Exception){
        // Every failure, including the null-job error above, is rethrown as a ConverterException
        // with this prefix added to its message.
        throw ConverterException("Error al bajar el archivo:" + e.message, e)
    }
}
