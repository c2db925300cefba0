package com.sellevex.converters.model

import java.io.File

/**
 * One conversion: inputFile (in inputFormat) is converted to outputFormat and written to
 * fileDestination.
 */
data class ConversionData(
    val inputFormat: String,
    val outputFormat: String,
    val fileDestination: File,
    val inputFile: File,
)
