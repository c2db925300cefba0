package com.zenvafen.imageconverter.ads

import android.content.Context
import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

/**
 * Builds the ad delegates of one ad network; T is that network's native ad type.
 */
interface AdsHelper<T> {
    fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<T>, adUnit: String): NativeAdDelegate

    /** Uses the network's default renderer for [nativeAdType], drawing into [parent]. */
    fun getNativeAdDelegate(
        parent: ViewGroup,
        nativeAdType: NativeAdType,
        adUnit: String,
        videoConfigurationEnabled: Boolean
    ): NativeAdDelegate

    fun getBannerDelegate(adUnit: String): BannerAdDelegate

    /** The banner view goes into [parent]. */
    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate

    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate

    /** Networks without a custom-ads consent setting keep this default, which does nothing. */
    fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean) {}
}
