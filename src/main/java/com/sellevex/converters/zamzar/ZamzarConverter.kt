/*
 * Converts files through the Zamzar web service. One Retrofit service and one download helper are
 * built at construction and shared by every conversion. startConversion hands the work to a new
 * ZamzarServiceTask and keeps at most one task referenced. canConvert asks the service which
 * targets an input format supports.
 */
package com.sellevex.converters.zamzar

import android.content.Context
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Format
import com.sellevex.converters.core.Status
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.retrofit.DownHelperRetrofit
import com.sellevex.converters.zamzar.api.retrofit.createRetrofit
import com.sellevex.converters.zamzar.api.retrofit.interfaces.IZamzarService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZamzarConverter(
    private val context: Context,
    apiKey: String,
    sandBox: Boolean = false,
    private val logHttp: Boolean = false
) : Converter{
    private var task : ZamzarServiceTask? = null
    private val service = createRetrofit(apiKey,sandBox, logHttp)
        .create(IZamzarService::class.java)
    private val upDownHelperRetrofit = DownHelperRetrofit(logHttp)
    private val formats = listOf(Format.XLS,Format.XLSX,Format.PPT,Format.PPTX)
    /**
     * These format names are used only by the offline fallback in canConvert.
     */
    private val formatsString =  formats.map{it.format}

    override fun cancelConversion(){
        task?.cancel()
    }

    override fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (progress: Int, status :Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // The previous task is cancelled before its reference is overwritten, so it cannot keep
        // running untracked.
        cancelConversion()
        task = ZamzarServiceTask(
            context,
            service,
            conversionData,
            upDownHelperRetrofit,
            logHttp,
            onConversionProgress,
            onConversionFinish,
            onError,
        )
    }

    override suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean
    = withContext(Dispatchers.IO) {
        try {
            val format = service.getFormat(inputFormat)
            // A format with no targets list counts as unsupported; target names must match
            // outputFormat exactly.
            format.targets?.any { it.name == outputFormat } ?: false
        }catch (e :Exception){
            // Fall back to the locally known conversions when the service is unreachable
            inputFormat == Format.PDF.format && formatsString.contains(outputFormat)
        }
    }
}
