/*
 * Adapts an AdMob InterstitialAd to InterstitialAdDelegate. onCreate binds the ad to the activity
 * with this object as its listener. prepareAd starts at most one load at a time, and showAd
 * displays the ad only once a load has finished and succeeded. The loadingAd flag is shared by
 * prepareAd, showAd and the load callbacks, which forward results to the load listener; closing
 * goes to the show listener.
 */
package com.sellevex.mediacion.admob

import android.app.Activity
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.sellevex.mediacion.core.ShowedAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AdMobInterstitialAdDelegate(
    private val adUnit: String,
    private val adRequest: AdRequest = AdRequest.Builder().build()
) : AdListener(), InterstitialAdDelegate {

    private var loadListener: LoadingAdListener<InterstitialAdDelegate>? = null
    private var showListener: ShowedAdListener? = null

    private var interstitialAd: InterstitialAd? = null

    /**
     * True from a request until onAdLoaded or onAdFailedToLoad clears it.
     */
    private val loadingAd = AtomicBoolean(false)

    override fun onCreate(activity: Activity) {
        interstitialAd = InterstitialAd(activity).apply {
            adUnitId = adUnit
            adListener = this@AdMobInterstitialAdDelegate
        }
    }

    /**
     * Afterwards prepareAd requests nothing and showAd returns false.
     */
    override fun onDestroy() {
        interstitialAd = null
    }

    /**
     * The listener is replaced even while a load runs, so the latest caller receives that load's
     * result; compareAndSet keeps a second call from issuing another request.
     */
    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        loadListener = listener
        interstitialAd?.also {
            if (loadingAd.compareAndSet(false, true)) {
                it.loadAd(adRequest)
            }
        }
    }

    /**
     * Returns false when not created, still loading or not loaded; showListener is set only when
     * the ad is actually shown.
     */
    override fun showAd(listener: ShowedAdListener?): Boolean {
        val interstitial = interstitialAd
        if (interstitial != null && !loadingAd.get()) {
            if (interstitial.isLoaded) {
                showListener = listener
                interstitial.show()
                return true
            }
        }
        return false
    }

    override fun onAdLoaded() {
        loadingAd.set(false)
        loadListener?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        Timber.e("Error cargando el anuncio interstitial de AdMob: $errorCode")
        loadingAd.set(false)
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            loadListener?.onAdLoadFailed(this, NO_FILL)
        } else {
            loadListener?.onAdLoadFailed(this, OTHER)
        }
    }

    override fun onAdClosed() {
        showListener?.onAdClosed()
    }
}
