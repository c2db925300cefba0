/*
 * Installs a global RxJava error handler that first unwraps undeliverable errors, then sorts the
 * result by type: I/O and interruption errors are dropped, argument, null and state errors go to
 * the current thread's uncaught exception handler, and anything else is logged as a warning.
 */
package com.zenvafen.imageconverter.helpers

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import timber.log.Timber

object RxHelper {

    /**
     * Each call replaces whatever handler RxJavaPlugins held before.
     */
    fun configureErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            // unwrap undeliverable errors to handle their cause
            var error = if (throwable is UndeliverableException) {
                // A wrapper with no cause is classified as itself, so it lands in the warning
                // branch.
                throwable.cause ?: throwable
            } else throwable

            when (error) {
                // ignored
                is IOException, is InterruptedException -> return@setErrorHandler
                // passed to the thread's uncaught exception handler
                is NullPointerException, is IllegalArgumentException ->
                    Thread.currentThread().uncaughtExceptionHandler!!
                        .uncaughtException(Thread.currentThread(), error)
                // passed to the thread's uncaught exception handler
                is IllegalStateException -> {
                    Thread.currentThread().uncaughtExceptionHandler!!
                        .uncaughtException(Thread.currentThread(), error)
                }
                else -> Timber.w(error, "Undeliverable exception received, not sure what to do")
            }
        }

    }
}
