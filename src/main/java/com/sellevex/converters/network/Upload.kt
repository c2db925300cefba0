package com.sellevex.converters.network

/** Upload events: Progress carries a whole percentage. */
sealed class Upload {
    data class Progress(val progress: Int) : Upload()
    class Finished : Upload()
}
