/*
 * Adapts an AdMob AdView to BannerAdDelegate. onCreate builds the view with the unit and size and
 * registers this object as its AdListener. loadAd remembers the listener and sends the request,
 * and AdMob's load callbacks are forwarded to that listener. onDestroy detaches and destroys the
 * view, and the companion computes an anchored adaptive banner size from a pixel width.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import timber.log.Timber

open class AdMobBannerAdDelegate(
    private val adUnit: String,
    private val size: AdSize,
    private val adRequest: AdRequest = AdRequest.Builder().build()
) : AdListener(), BannerAdDelegate {

    private var loadingListener: LoadingAdListener<BannerAdDelegate>? = null

    var adView: AdView? = null
        private set

    /**
     * Must run before loadAd; until then adView is null and loadAd stores the listener but
     * requests nothing.
     */
    override fun onCreate(context: Context) {
        adView = AdView(context).also {
            it.adUnitId = adUnit
            it.adSize = size
            it.adListener = this
        }
    }

    final override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
        loadingListener = listener
        adView?.loadAd(adRequest)
    }

    final override fun onDestroy() {
        // Removes the view from its parent before destroying it so the layout stops holding a
        // destroyed view.
        adView?.also {
            val parent = it.parent
            (parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        adView = null
    }

    final override fun onAdLoaded() {
        Timber.d("Banner cargado correctamente por AdMob")
        loadingListener?.onAdLoaded(this)
    }

    final override fun onAdFailedToLoad(errorCode: Int) {
        Timber.e("Error al cargar el Banner desde AdMob: $errorCode")
        // Only the no-fill code maps to NO_FILL; every other error code becomes OTHER.
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            loadingListener?.onAdLoadFailed(this, NO_FILL)
        } else {
            loadingListener?.onAdLoadFailed(this, OTHER)
        }
    }

    companion object {
        fun getAdaptiveAdSize(
            context: Context,
            display: Display,
            width: Int? = null
        ) : AdSize {
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            // width is in pixels; when null the full display width is used.
            val adWidthPixels = width ?: outMetrics.widthPixels
            val density = outMetrics.density

            // The adaptive size call takes density-independent pixels, e.g. 1080 px at density
            // 2.75 is 392.7, truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }
    }
}
