/*
 * Builds the single-folder screen's ads through one shared AdsHelpers: a native-ad provider for
 * dialogs, a bottom banner and a small native ad. Each id list starts with a screen-specific unit
 * id, followed by the same two price-tier ids. The ids are resolved to strings with the target
 * layout's context.
 */
package com.zenvafen.imageconverter.folder.single.android

import android.view.ViewGroup

import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.imageconverter.R
import com.zenvafen.imageconverter.ads.AdsHelpers
import com.zenvafen.imageconverter.ads.NativeAdType
import com.zenvafen.imageconverter.ads.delegates.NativeAdsDialogsDelegate

import javax.inject.Inject

class FolderSingleAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(
        R.string.custom_dialog_ad_id,
        R.string.native_ad_medium_price,
        R.string.native_ad_all_prices
    ), NativeAdType.SMALL)


    fun getBanner(layout: ViewGroup): BannerMediationDelegate{
        val ids = listOf(
            R.string.bottom_native_banner_ad_id,
        R.string.native_ad_medium_price,
        R.string.native_ad_all_prices)
            .map { layout.context.getString(it) }
        // Goes through createBannerAds rather than the native builder, so this returns a
        // BannerMediationDelegate.
        return adsHelpers.createBannerAds(layout, ids)
    }

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        // Uses the same price-tier order as getBanner but a different first id, and the result is
        // a small native ad delegate.
        val ids = listOf(
            R.string.history_native_ad_id,
            R.string.native_ad_medium_price,
            R.string.native_ad_all_prices).map { layout.context.getString(it) }
        return adsHelpers.createNativeBannerAds(layout, ids, NativeAdType.SMALL)
    }

}
