/*
 * Builds AdMob-backed banner, interstitial and native ad delegates for the AdsHelper interface,
 * each with a freshly built default ad request. Native delegates pair an ad unit with a renderer
 * and native ad options. The renderer is either passed in or picked by the requested size. The
 * options may carry muted-start video settings.
 */
package com.zenvafen.imageconverter.ads

import android.view.ViewGroup
import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobAdsHelper: AdsHelper<NativeAd> {

    /**
     * Unlike the overload below, this binds a default delegate to the given parent view group;
     * both overloads request the standard BANNER size.
     */
    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate =
        AdMobBannerAdDefaultDelegate(parent, adUnit, AdSize.BANNER, AdRequest.Builder().build())

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate =
        AdMobBannerAdDelegate(adUnit, AdSize.BANNER, AdRequest.Builder().build())

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate =
        AdMobInterstitialAdDelegate(adUnit, AdRequest.Builder().build())

    override fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String,
                                     videoConfigurationEnabled: Boolean): NativeAdDelegate {
        // When video is enabled, the options come from videoConfiguration, so video starts muted;
        // otherwise default options are used.
        val nativeAdOptions = if(videoConfigurationEnabled) videoConfiguration()
                                else NativeAdOptions.Builder().build()
        return AdMobNativeAdDelegate(
            selectDefaultRenderer(parent, nativeAdType),
            adUnit,
            nativeAdOptions,
            AdRequest.Builder().build())
    }

    /**
     * The caller-supplied renderer is used as is, and video options are never applied on this
     * path.
     */
    override fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<NativeAd>,
                                     adUnit: String): NativeAdDelegate =
        AdMobNativeAdDelegate(nativeAdRenderer, adUnit, NativeAdOptions.Builder().build(), AdRequest.Builder().build())

    /**
     * Each size gets its own default renderer tied to the parent view; since the when is used as a
     * value, it must cover every NativeAdType, so a new type needs a branch here.
     */
    private fun selectDefaultRenderer(parent: ViewGroup, nativeAdType: NativeAdType): NativeAdRenderer<NativeAd> =
        when(nativeAdType) {
                NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
                NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
                NativeAdType.BANNER -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
        }

    // FIXME: hardcodeado
    private fun videoConfiguration(): NativeAdOptions {

        val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()

        return NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
    }
}
