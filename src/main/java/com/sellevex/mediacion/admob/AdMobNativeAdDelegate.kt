/*
 * Loads AdMob unified native ads through an AdLoader built in onCreate, with this object acting as
 * both the ad-loaded and the failure listener. When an ad arrives and the loader is no longer
 * loading, it is handed to the renderer first and the loading listener is told afterwards. Load
 * failures are mapped to NO_FILL or OTHER.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import timber.log.Timber

class AdMobNativeAdDelegate(
    private val nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>,
    private val adUnit: String,
    private val nativeAdOptions: NativeAdOptions,
    private val adRequest: AdRequest = AdRequest.Builder().build()
) : AdListener(), NativeAdDelegate, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private var adLoader: AdLoader? = null

    private var loadingListener: LoadingAdListener<NativeAdDelegate>? = null

    override fun onCreate(context: Context) {
        adLoader = AdLoader.Builder(context, adUnit)
            .forUnifiedNativeAd(this)
            .withAdListener(this)
            .withNativeAdOptions(nativeAdOptions)
            .build()
    }

    /**
     * Without onCreate the loader is null, so the listener is stored but no request is made.
     */
    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        loadingListener = listener
        adLoader?.also { it.loadAd(adRequest) }
    }

    /**
     * After this, late onUnifiedNativeAdLoaded callbacks are dropped because adLoader is null.
     */
    override fun onDestroy() {
        adLoader = null
    }

    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        adLoader?.also {
            // Ads delivered while the loader still reports loading are neither rendered nor
            // reported.
            if (!it.isLoading) {
                Timber.d("NativeAd cargado correctamente por AdMob")
                nativeAdRenderer.renderNativeAd(ad)
                loadingListener?.onAdLoaded(this)
            }
        }
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        Timber.e("Error al cargar el NativeAd desde AdMob: $errorCode")
        // Only the no-fill code maps to NO_FILL; every other code becomes OTHER.
        if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            loadingListener?.onAdLoadFailed(this, NO_FILL)
        } else {
            loadingListener?.onAdLoadFailed(this, OTHER)
        }
    }
}
