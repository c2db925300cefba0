/*
 * Builds delegates that load AdMob native, banner and interstitial ads for AdsHelper callers.
 * Every delegate gets a freshly built default AdRequest, and both banner delegates use the
 * standard BANNER size. Native delegates come two ways: with a caller-supplied renderer and
 * default options, or with a default renderer picked from NativeAdType and optional video options
 * that start muted.
 */
package com.zenvafen.imageconverter

import android.content.Context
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
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.zenvafen.imageconverter.ads.AdsHelper
import com.zenvafen.imageconverter.ads.NativeAdType

class AdsHelperImpl : AdsHelper<UnifiedNativeAd> {
    /**
     * Uses the caller's renderer with default NativeAdOptions, so no video configuration applies.
     */
    override fun getNativeAdDelegate(
        nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>,
        adUnit: String
    ): NativeAdDelegate =
        AdMobNativeAdDelegate(nativeAdRenderer,
            adUnit,
            NativeAdOptions.Builder().build(),
            AdRequest.Builder().build())

    /**
     * Renders into parent with a default renderer chosen from nativeAdType; only when
     * videoConfigurationEnabled is true do the options carry video settings.
     */
    override fun getNativeAdDelegate(
        parent: ViewGroup,
        nativeAdType: NativeAdType,
        adUnit: String,
        videoConfigurationEnabled: Boolean
    ): NativeAdDelegate =
        AdMobNativeAdDelegate(selectDefaultRenderer(parent, nativeAdType),
            adUnit,
            if (videoConfigurationEnabled) {
                videoConfiguration()
            } else {
                NativeAdOptions.Builder().build()
            },
            AdRequest.Builder().build())

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate =
        AdMobBannerAdDelegate(adUnit,
            AdSize.BANNER,
            AdRequest.Builder().build())

    /**
     * Same size and request as the single-argument banner delegate, but uses the default delegate
     * that places the ad in parent.
     */
    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate =
        AdMobBannerAdDefaultDelegate(parent,
            adUnit,
            AdSize.BANNER,
            AdRequest.Builder().build())

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate =
        AdMobInterstitialAdDelegate(adUnit, AdRequest.Builder().build())

    /**
     * Ignores both arguments, and the AdRequests built in this class carry no consent setting.
     */
    override fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean) {}

    private fun selectDefaultRenderer(
        parent: ViewGroup,
        nativeAdType: NativeAdType
    ): NativeAdRenderer<UnifiedNativeAd> =
        when (nativeAdType) {
            NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
            NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
            else -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
        }

    /**
     * Only start-muted is set; other video and native options keep their builder defaults.
     */
    private fun videoConfiguration(): NativeAdOptions {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        return NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
    }

}
