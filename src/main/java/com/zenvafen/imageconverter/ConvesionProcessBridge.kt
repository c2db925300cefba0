/*
 * Runs an image conversion off the main thread through a lazily built GeneralConverter that wraps
 * a single CloudConverter keyed from the stored app config. startConversion gets a cache file for
 * the input, wraps it in ConversionData and routes progress, finish and error back to the
 * callbacks held in ConvesionProcessBridgeData. If the app config is not ready yet, it downloads
 * it and re-enters startConversion on success, or reports onError(null) on failure. A finished
 * output is reported, then marked as 100% FINISHED, and then submitted to the media scanner.
 */
package com.zenvafen.imageconverter

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri

import com.sellevex.converters.cloud.CloudConverter
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.general.GeneralConverter
import com.sellevex.converters.model.ConversionData
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.zenvafen.imageconverter.config.AppConfigService
import com.zenvafen.imageconverter.util.PrefUtil

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class ConvesionProcessBridge(private val context: Context) {
    /**
     * Built on first access, so the config key is read at that moment; both callers only touch it
     * after isAppConfigReady returns true.
     */
    private val converter: Converter by lazy {
        GeneralConverter(context, getConverters())
    }

    private fun getConverters(): List<Converter> {
        val converters = ArrayList<Converter>()

        // Cloud Converter
        converters.add(CloudConverter(
            context,
            PrefUtil.getAppConfig().keys.cloudConvertKeyV2,
            false,
            false))

        return converters
    }

    fun cancelConversion() {
        // When the config is not ready there is nothing to cancel, and the lazy converter is not
        // built without a key.
        if(PrefUtil.isAppConfigReady()){
            converter.cancelConversion()
        }
    }

    fun startConversion(data: ConvesionProcessBridgeData) {

        // Only ConverterException reaches onError, switched to the Main dispatcher first; any
        // other exception is rethrown rather than reported.
        val handler = CoroutineExceptionHandler { _, exception ->
            if (exception is ConverterException) {
                GlobalScope.launch(Dispatchers.Main) {
                    logExceptionTimber(exception)
                    data.onError(exception)
                }
            } else {
                throw exception // rethrow it
            }
        }

        // Runs on IO because createCacheFile does file work before the converter is called.
        GlobalScope.launch(Dispatchers.IO + handler) {
            if (PrefUtil.isAppConfigReady()) {
                // The converter is given the file returned by createCacheFile, not data.inputFile
                // directly.
                val file = ConverterFileUtil.createCacheFile(data.inputFile, context)

                val conversionData = ConversionData(data.inputFormat, data.outputFormat, data.fileDestination, file)
                // The error callback logs a non-null exception and passes it on, possibly null; no
                // dispatcher switch is made here, unlike the handler path.
                converter.startConversion(conversionData, data.onConversionProgress, { fileOut: File ->
                    sendConversionFinish(fileOut, data.onConversionProgress, data.onConversionFinish)
                }, { exception: Exception? ->
                    exception?.apply {
                        logExceptionTimber(this)
                    }
                    data.onError(exception)
                })
            } else {
                // Config not loaded yet: download it and retry the conversion
                AppConfigService.getInstance().downloadAppConfig(object : AppConfigService.AppConfigInterface {
                    override fun onSuccess() {
                        // Re-enters from the top so the readiness check runs again against the
                        // freshly downloaded config.
                        startConversion(data)
                    }

                    override fun onFailure() {
                        // A null error marks a config download failure, as distinct from a
                        // converter exception.
                        data.onError(null)
                    }

                })
            }
        }
    }

    private fun logExceptionTimber(exception: Exception) {
        // A logging failure is swallowed so it cannot stop onError from being delivered.
        try {
            Timber.tag("Error conversion").e(exception)
        } catch (e: Exception) {
        }
    }

    private fun sendConversionFinish(file: File, onConversionProgress: (progress: Int, status: Status) -> Unit, onConversionFinish: (file: File) -> Unit) {
        // The caller gets the file first, then the 100% FINISHED progress, then the file is
        // scanned by MediaScannerConnection and by the scan broadcast.
        onConversionFinish(file)
        onConversionProgress(100, Status.FINISHED)
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
