/*
 * Wraps several banner delegates as one. loadAd runs the shared AdMediation waterfall over them,
 * and onCreate and onDestroy go to every delegate. Builder keeps the entries in the order added,
 * and build takes a copy, so later addDelegate calls leave a built instance unchanged.
 */
package com.sellevex.mediacion.core

import android.content.Context

/**
 * A BannerAdDelegate that asks several banner delegates in turn (see [Builder.addDelegate]) and
 * reports the one that filled.
 */
class BannerMediationDelegate private constructor(
    entries: List<MediationEntry<BannerAdDelegate>>,
    enableLog: Boolean
) : BannerAdDelegate {

    /**
     * The mediation gets this as its owner, so with no delegates added a load fails with this
     * delegate and NO_FILL.
     */
    private val mediation = AdMediation<BannerAdDelegate>(this, entries, enableLog, "Banner") { delegate, listener ->
        delegate.loadAd(listener)
    }

    override fun onCreate(context: Context) {
        mediation.delegates.forEach { it.onCreate(context) }
    }

    override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
        mediation.start(listener)
    }

    override fun onDestroy() {
        // Cancelling first drops pending retries, and answers that delegates give after this are
        // ignored.
        mediation.cancel()
        mediation.delegates.forEach { it.onDestroy() }
    }

    class Builder(private val enableLog: Boolean) {
        private val entries = mutableListOf<MediationEntry<BannerAdDelegate>>()

        /**
         * Same retry rules as [NativeAdMediationDelegate.Builder.addDelegate].
         */
        fun addDelegate(
            delegate: BannerAdDelegate,
            noFillRetries: Int,
            noFillRetryDelay: Long,
            errorRetries: Int,
            errorRetryDelay: Long
        ): Builder {
            entries.add(MediationEntry(delegate, noFillRetries, noFillRetryDelay, errorRetries, errorRetryDelay))
            return this
        }

        fun build(): BannerMediationDelegate = BannerMediationDelegate(entries.toList(), enableLog)
    }
}
