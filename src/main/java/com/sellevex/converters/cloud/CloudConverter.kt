/*
 * Adapts the CloudConvert service to the Converter interface. Each startConversion replaces the
 * running CloudServiceTask, and that task then carries out the whole conversion on its own.
 * canConvert asks the service's format list whether the given pair is supported.
 */
package com.sellevex.converters.cloud

import android.content.Context
import com.sellevex.converters.cloud.api.retrofit.createRetrofit
import com.sellevex.converters.cloud.api.retrofit.interfaces.ICloudConvertService
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Status
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.retrofit.DownHelperRetrofit
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Converts through CloudConvert API v2 with the given API key. */
class CloudConverter(
    context: Context,
    apiKey: String,
    sandBox: Boolean = false,
    private val logHttp: Boolean = false
) : Converter {
    /**
     * Only the latest task is kept, so cancelConversion reaches that task alone.
     */
    private var task: CloudServiceTask? = null
    private val service = createRetrofit(apiKey, sandBox, logHttp)
        .create(ICloudConvertService::class.java)
    /**
     * Shared by every task this converter starts.
     */
    private val upDownHelperRetrofit = DownHelperRetrofit(logHttp)

    override fun cancelConversion() {
        task?.cancel()
    }

    override fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (progress: Int, status: Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // One conversion at a time: a running one is cancelled first.
        cancelConversion()
        task = CloudServiceTask(
            service,
            conversionData,
            upDownHelperRetrofit,
            logHttp,
            onConversionProgress,
            onConversionFinish,
            onError,
        )
    }

    override suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // A null data list counts as not convertible. A match needs the convert operation
                // with the same two formats, so a pair that is listed only for another operation
                // gives false.
                service.getFormats(inputFormat, outputFormat).data?.any {
                    it.operation == CloudServiceTask.OPERATION_CONVERT &&
                            it.inputFormat == inputFormat && it.outputFormat == outputFormat
                } ?: false
            } catch (e: CancellationException) {
                // Cancellation is rethrown ahead of the general catch; otherwise a cancelled
                // caller would receive true instead of stopping.
                throw e
            } catch (e: Exception) {
                // The list could not be read (no network, service down): the job itself then
                // reports why it fails.
                true
            }
        }
}
