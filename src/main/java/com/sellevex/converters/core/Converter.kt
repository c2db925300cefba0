package com.sellevex.converters.core

import com.sellevex.converters.model.ConversionData
import java.io.File

/**
 * A conversion engine. startConversion returns at once; progress, the converted file or the error
 * arrive through the callbacks.
 */
interface Converter {
    fun cancelConversion()

    fun startConversion(
        conversionData: ConversionData,
        onConversionProgress: (progress: Int, status: Status) -> Unit,
        onConversionFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
    )

    suspend fun canConvert(inputFormat: String, outputFormat: String): Boolean
}
