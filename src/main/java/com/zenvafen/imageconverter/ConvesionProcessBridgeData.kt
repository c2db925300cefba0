/*
 * Bundles one conversion request: source and destination files, format names, and the progress,
 * finish and error callbacks that ConvesionProcessBridge invokes.
 */
package com.zenvafen.imageconverter

import com.sellevex.converters.core.Status

import java.io.File

class ConvesionProcessBridgeData(val inputFile: File,
                                 val fileDestination: File,
                                 val inputFormat: String,
                                 val outputFormat: String,
                                 val onConversionProgress: (progress: Int, status: Status) -> Unit,
                                 val onConversionFinish: (file: File) -> Unit,
                                 val onError: (error: Exception?) -> Unit
)
