package com.sellevex.converters.network

import java.io.File

/** Download events: Progress carries a whole percentage, Finished the written file. */
sealed class Download {
    data class Progress(val progress: Int) : Download()
    data class Finished(val file: File) : Download()
    data class Error(val error: Exception) : Download()
}
