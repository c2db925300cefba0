/*
 * Keeps one lazily created interstitial mediation delegate and routes every load and show through
 * it, so all callers share it until destroy clears it. A shown ad triggers the next load when it
 * closes, and a failed show triggers a load.
 */
package com.zenvafen.imageconverter.repositories.ads

import android.app.Activity
import android.content.Context

import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import com.zenvafen.imageconverter.R
import com.zenvafen.imageconverter.ads.AdsHelpers

import timber.log.Timber

class FullScreenAdRepositoryImpl(
    private val context: Context,
    private val adsHelpers: AdsHelpers
) : FullScreenAdRepository {

    /**
     * Null until the first getInterstitialIniter call and again after destroy; init relies on this
     * null check to tell whether loading has already started.
     */
    private var interstitialDelegate: InterstitialMediationDelegate? = null

    override fun getInterstitialIniter(activity: Activity): InterstitialAdDelegate {
        if (interstitialDelegate == null) {
            // The three ad unit ids are passed in this fixed order, and the new delegate gets
            // onCreate only once, so later calls reuse it whatever activity they pass.
            val adUnitIds = listOf(
                R.string.interstitial_id,
                R.string.interstitial_medium_price,
                R.string.interstitial_all_prices
            ).map { context.getString(it) }

            interstitialDelegate = adsHelpers.createInterstitialAds(adUnitIds).apply {
                onCreate(activity)
            }
        }
        return interstitialDelegate!!
    }

    override fun destroy() {
        interstitialDelegate?.onDestroy()
        interstitialDelegate = null
    }

    /**
     * Returns true only when no delegate existed and a load was started; the inner return exits
     * the function directly with true.
     */
    override fun init(activity: Activity, listener: LoadingAdListener<InterstitialAdDelegate>): Boolean {
        return if (interstitialDelegate == null) {
            prepareAd(activity, listener)
            return true
        } else {
            false
        }
    }

    override fun prepareAd(activity: Activity) {
        prepareAd(activity, adsHelpers.getInterstitialAdDelegateLoadingAdListener())
    }

    override fun prepareAd(activity: Activity, listener: LoadingAdListener<InterstitialAdDelegate>) {
        getInterstitialIniter(activity).prepareAd(listener)
    }

    override fun showAd(activity: Activity, retry: Boolean) {
        val interstitialIniter = getInterstitialIniter(activity)

        val showed = interstitialIniter.showAd(object : ShowedAdListener {
            override fun onAdClosed() {
                prepareAd(activity)
            }
        })

        // With retry, the load callback calls showAd with retry false, so one failed show leads to
        // at most one further attempt; without retry it only reloads with the default listener.
        if (!showed) {
            if (retry) {
                prepareAd(activity, object : LoadingAdListener<InterstitialAdDelegate> {
                    override fun onAdLoaded(delegate: InterstitialAdDelegate) {
                        showAd(activity, false)
                    }

                    override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) {
                        Timber.e("Error (%s) al cargar el Interstitial mediante: %s", error, delegate)
                    }
                })
            } else {
                prepareAd(activity)
            }
        }
    }
}
