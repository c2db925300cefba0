package com.sellevex.mediacion.core

import android.content.Context

/**
 * A NativeAdDelegate that asks several native delegates in turn (see [Builder.addDelegate]) and
 * reports the one that filled. Built with no delegate it loads nothing and reports a failure.
 */
class NativeAdMediationDelegate private constructor(
    entries: List<MediationEntry<NativeAdDelegate>>,
    enableLog: Boolean
) : NativeAdDelegate {

    private val mediation = AdMediation<NativeAdDelegate>(this, entries, enableLog, "NativeAd") { delegate, listener ->
        delegate.loadAd(listener)
    }

    override fun onCreate(context: Context) {
        mediation.delegates.forEach { it.onCreate(context) }
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        mediation.start(listener)
    }

    override fun onDestroy() {
        mediation.cancel()
        mediation.delegates.forEach { it.onDestroy() }
    }

    class Builder(private val enableLog: Boolean) {
        private val entries = mutableListOf<MediationEntry<NativeAdDelegate>>()

        /**
         * Delegates are asked in the order added. After a no-fill the delegate is asked again up
         * to noFillRetries times, waiting noFillRetryDelay ms each time; after another error up
         * to errorRetries times, waiting errorRetryDelay ms.
         */
        fun addDelegate(
            delegate: NativeAdDelegate,
            noFillRetries: Int,
            noFillRetryDelay: Long,
            errorRetries: Int,
            errorRetryDelay: Long
        ): Builder {
            entries.add(MediationEntry(delegate, noFillRetries, noFillRetryDelay, errorRetries, errorRetryDelay))
            return this
        }

        fun build(): NativeAdMediationDelegate = NativeAdMediationDelegate(entries.toList(), enableLog)
    }
}
