package com.sellevex.mediacion.core

import android.app.Activity

/**
 * An InterstitialAdDelegate that prepares an ad from several delegates in turn (see
 * [Builder.addDelegate]). showAd shows the ad of the delegate that loaded; with none loaded it
 * returns false. A shown ad is used up: the next one needs prepareAd again.
 */
class InterstitialMediationDelegate private constructor(
    entries: List<MediationEntry<InterstitialAdDelegate>>,
    enableLog: Boolean
) : InterstitialAdDelegate {

    private val mediation = AdMediation<InterstitialAdDelegate>(this, entries, enableLog, "Interstitial") { delegate, listener ->
        delegate.prepareAd(listener)
    }

    override fun onCreate(activity: Activity) {
        mediation.delegates.forEach { it.onCreate(activity) }
    }

    override fun onDestroy() {
        mediation.cancel()
        mediation.delegates.forEach { it.onDestroy() }
    }

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        mediation.start(listener)
    }

    override fun showAd(listener: ShowedAdListener?): Boolean {
        val delegate = mediation.loaded ?: return false
        val shown = delegate.showAd(listener)
        if (shown) mediation.consume()
        return shown
    }

    class Builder(private val enableLog: Boolean) {
        private val entries = mutableListOf<MediationEntry<InterstitialAdDelegate>>()

        /**
         * Same retry rules as [NativeAdMediationDelegate.Builder.addDelegate].
         */
        fun addDelegate(
            delegate: InterstitialAdDelegate,
            noFillRetries: Int,
            noFillRetryDelay: Long,
            errorRetries: Int,
            errorRetryDelay: Long
        ): Builder {
            entries.add(MediationEntry(delegate, noFillRetries, noFillRetryDelay, errorRetries, errorRetryDelay))
            return this
        }

        fun build(): InterstitialMediationDelegate = InterstitialMediationDelegate(entries.toList(), enableLog)
    }
}
