package com.sellevex.mediacion.core

import android.os.Handler
import android.os.Looper
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError
import timber.log.Timber

/**
 * One delegate of a mediation with its retry rules: after a NO_FILL it is asked again up to
 * noFillRetries times, each after noFillRetryDelay ms; after any other error up to errorRetries
 * times, each after errorRetryDelay ms. When its retries are used up the next delegate is asked.
 */
internal class MediationEntry<D>(
    val delegate: D,
    val noFillRetries: Int,
    val noFillRetryDelay: Long,
    val errorRetries: Int,
    val errorRetryDelay: Long
)

/**
 * The waterfall shared by the three mediation delegates. start() asks the delegates in the order
 * they were added, through [request]; the first that loads is reported with onAdLoaded and kept
 * in [loaded]. When every delegate has failed, onAdLoadFailed reports the last one that failed
 * (or [owner] with NO_FILL when there is none). Retries wait on the main looper.
 */
internal class AdMediation<D : Any>(
    private val owner: D,
    private val entries: List<MediationEntry<D>>,
    private val enableLog: Boolean,
    private val kind: String,
    private val request: (D, LoadingAdListener<D>) -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())

    /** Each start or cancel begins a new run; results of older runs are ignored. */
    private var run = 0

    var loaded: D? = null
        private set

    val delegates: List<D> get() = entries.map { it.delegate }

    fun start(listener: LoadingAdListener<D>?) {
        cancel()
        loaded = null
        attempt(run, 0, 0, 0, null, listener)
    }

    fun cancel() {
        run++
        handler.removeCallbacksAndMessages(null)
    }

    /** The loaded ad was used (an interstitial was shown); the next one needs a new start. */
    fun consume() {
        loaded = null
    }

    private fun attempt(
        id: Int,
        index: Int,
        noFills: Int,
        errors: Int,
        lastFailure: Pair<D, AdLoadError>?,
        listener: LoadingAdListener<D>?
    ) {
        if (id != run) return
        if (index >= entries.size) {
            val (delegate, error) = lastFailure ?: (owner to AdLoadError.NO_FILL)
            log("$kind: ningún proveedor cargó ($error, último: $delegate)")
            listener?.onAdLoadFailed(delegate, error)
            return
        }
        val entry = entries[index]
        log("$kind: pidiendo anuncio a ${entry.delegate} (${index + 1}/${entries.size})")
        request(entry.delegate, object : LoadingAdListener<D> {
            private var answered = false

            override fun onAdLoaded(delegate: D) {
                if (id != run || answered) return
                answered = true
                loaded = delegate
                log("$kind: cargado por $delegate")
                listener?.onAdLoaded(delegate)
            }

            override fun onAdLoadFailed(delegate: D, error: AdLoadError) {
                if (id != run || answered) return
                answered = true
                val noFill = error == AdLoadError.NO_FILL
                val used = if (noFill) noFills else errors
                val allowed = if (noFill) entry.noFillRetries else entry.errorRetries
                if (used < allowed) {
                    val delay = if (noFill) entry.noFillRetryDelay else entry.errorRetryDelay
                    log("$kind: $delegate falló ($error), reintento ${used + 1}/$allowed en $delay ms")
                    handler.postDelayed({
                        attempt(id, index,
                            if (noFill) noFills + 1 else noFills,
                            if (noFill) errors else errors + 1,
                            lastFailure, listener)
                    }, delay.coerceAtLeast(0))
                } else {
                    log("$kind: $delegate falló ($error), se pasa al siguiente")
                    attempt(id, index + 1, 0, 0, delegate to error, listener)
                }
            }
        })
    }

    private fun log(message: String) {
        if (enableLog) Timber.d(message)
    }
}
