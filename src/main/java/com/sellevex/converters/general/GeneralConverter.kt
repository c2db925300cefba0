/*
 * Chooses a converter on a background coroutine by asking each one whether it can convert the
 * pair. It starts the conversion on the first that says yes and keeps that converter as current so
 * it can be cancelled. Errors made while choosing are reported on the main thread.
 */
package com.sellevex.converters.general

import android.content.Context
import com.sellevex.converters.core.Converter
import com.sellevex.converters.core.Status
import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.model.ConversionData
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hands each conversion to the first of the converters, in list order, that can do it.
 */
class GeneralConverter(
    context: Context,
    private val converters: List<Converter>
) : Converter {
    /**
     * Volatile because cancelConversion may read these from a thread other than the IO coroutine
     * that writes them.
     */
    @Volatile
    private var current: Converter? = null
    @Volatile
    private var selection: Job? = null

    override fun cancelConversion() {
        // Cancelling the selection first stops a choice still in progress; the current converter,
        // if any, is then told to cancel its own work. current is not cleared, so a converter that
        // has already finished is asked to cancel again.
        selection?.cancel()
        current?.cancelConversion()
    }

    override fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (progress: Int, status: Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        cancelConversion()
        selection = GlobalScope.launch(Dispatchers.IO) {
            try {
                // canConvert runs on one converter at a time, in list order, and stops at the
                // first true, so a slow answer delays every later converter.
                val converter = converters.firstOrNull {
                    it.canConvert(conversionData.inputFormat, conversionData.outputFormat)
                } ?: throw ConverterException(
                    "No converter for ${conversionData.inputFormat} -> ${conversionData.outputFormat}"
                )
                // Throws if the start was cancelled during the checks, so such a start does not
                // reach a converter.
                ensureActive()
                current = converter
                converter.startConversion(conversionData, onConversionProgress, onConversionFinish, onError)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val error = e as? ConverterException ?: ConverterException("${e.message}", e)
                // Errors made while choosing go to onError on the main thread; errors from the
                // chosen converter come through its own callbacks.
                withContext(Dispatchers.Main) { onError(error) }
            }
        }
    }

    override suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean =
        converters.any { it.canConvert(inputFormat, outputFormat) }
}
