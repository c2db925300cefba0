/*
 * Assembles mediation delegates that work through a list of AdMob ad units for banners,
 * interstitials and native ads, and offers a listener that logs interstitial load results. Each
 * factory turns every id into an AdMob delegate, adds it to a mediation builder with the same
 * retry count and delay, then builds the mediation delegate. Native delegates come from an
 * AdMobAdsHelper with video options turned off.
 */
package com.zenvafen.imageconverter.ads

import android.view.ViewGroup
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import timber.log.Timber

class AdsHelpers {

    private val admobHelper = AdMobAdsHelper()

    /**
     * Only logs: failures go to the error log with the error and the delegate, successes to the
     * debug log; it neither retries nor changes any state.
     */
    val interstitialAdDelegateLoadingAdListener: LoadingAdListener<InterstitialAdDelegate>
            = object: LoadingAdListener<InterstitialAdDelegate> {
        override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) {
            Timber.e("Error ($error) al cargar el Interstitial mediante: $delegate") }

        override fun onAdLoaded(delegate: InterstitialAdDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: $delegate") }
    }

    fun createBannerAds(layout: ViewGroup, adMobIds: List<String>): BannerMediationDelegate {

        // Ids are added in list order; an empty list builds a mediation delegate with no delegates
        // added.
        val bannerMediationDelegateBuilder = BannerMediationDelegate.Builder(true)

        // A new ad request is built for each id, so no two delegates share a request object.
        adMobIds.map {
            AdMobBannerAdDefaultDelegate(layout, it, AdSize.BANNER, AdRequest.Builder().build())
        }.forEach {
            // Both retry count and delay pairs use the same constants, so changing ADS_ERROR_RETRY
            // or ADS_ERROR_RETRY_DELAY affects every ad type built in this class.
            bannerMediationDelegateBuilder
                    .addDelegate(it, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return bannerMediationDelegateBuilder.build()
    }

    fun createInterstitialAds(adMobIds: List<String>): InterstitialMediationDelegate {

        val interstitialMediationDelegateBuilder = InterstitialMediationDelegate.Builder(true)

        adMobIds.forEach {
            interstitialMediationDelegateBuilder.addDelegate(
                    AdMobInterstitialAdDelegate(it, AdRequest.Builder().build()), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                    ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return interstitialMediationDelegateBuilder.build()
    }


    /**
     * Always passes false for video configuration, so native ads built here get default native ad
     * options.
     */
    fun createNativeBannerAd(layout: ViewGroup, admobId: String, nativeAdType: NativeAdType) =
            admobHelper.getNativeAdDelegate(layout, nativeAdType, admobId, false)

    fun createNativeBannerAds(layout: ViewGroup, adMobIds: List<String>,
                              nativeAdType: NativeAdType): NativeAdMediationDelegate {

        val nativeAdsMediationDelegateBuilder = NativeAdMediationDelegate.Builder(true)

        adMobIds.forEach {
            nativeAdsMediationDelegateBuilder.addDelegate(
                    createNativeBannerAd(layout, it, nativeAdType), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                    ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return nativeAdsMediationDelegateBuilder.build()
    }


    // Deprecated
    private companion object {
        @Deprecated("¿qué tan? uhm: ¿~20s?, los native ads (22s) y los banners (13s) cargan más rápido")
        const val ADS_ERROR_RETRY = 1
        @Deprecated("¿qué tan? uhm: ¿~3s?, los interstitial pueden tardar hasta 3s en llegar por primera vez," +
                "los native ads (3.5s) y los banners (3s) de 2 a 3 veces más rápido (a veces desde la segunda vez mas rápido, poco antes que el primero")
        const val ADS_ERROR_RETRY_DELAY = 10000L
    }
}
