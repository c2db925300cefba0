/*
 * Base for conversion jobs that report progress, a finished file or an error through three
 * callbacks. Each report is launched in GlobalScope on the main dispatcher, and a shared handler
 * turns uncaught throwables into error reports. Setting canceled suppresses later progress and
 * finish reports, but errors still get through.
 */
package com.sellevex.converters.core

import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ConverterTask(
    private val onConversionProgress: (Int, Status) -> Unit,
    private val onConversionFinish: (File) -> Unit,
    private val onError: (Exception?) -> Unit
) {
    // Uncaught coroutine failures are reported through the error callback
    private val handler = CoroutineExceptionHandler { _, throwable ->
        sendError(throwable as? Exception ?: Exception(throwable))
    }
    protected val mainDispacher = Dispatchers.Main + handler
    /**
     * IO context for subclass work; failures there also reach onError through the same handler.
     */
    protected val ioDispacher = Dispatchers.IO + handler

    var canceled = false
        protected set

    open fun cancel() {
        canceled = true
    }

    open fun sendError(ex: Exception? = null): Job = GlobalScope.launch(mainDispacher) {
        onError(ex)
    }

    fun sendConversionProgress(percentage: Int, status: Status) = GlobalScope.launch(mainDispacher) {
        if (!canceled) onConversionProgress(percentage, status)
    }

    fun sendConversionFinish(outputFile: File) = GlobalScope.launch(mainDispacher) {
        if (!canceled) onConversionFinish(outputFile)
    }
}
