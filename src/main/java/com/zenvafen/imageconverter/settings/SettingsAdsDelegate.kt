/*
 * Supplies the settings screen's native ads: a dialog ad delegate built once per instance, and
 * small native banners created on demand inside a given layout.
 */
package com.zenvafen.imageconverter.settings

import android.view.ViewGroup

import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.imageconverter.R
import com.zenvafen.imageconverter.ads.AdsHelpers
import com.zenvafen.imageconverter.ads.NativeAdType
import com.zenvafen.imageconverter.ads.delegates.NativeAdsDialogsDelegate

import javax.inject.Inject

class SettingsAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    /**
     * Built at construction and shares adsHelpers with getNativeAd, but it is passed resource IDs
     * rather than resolved strings.
     */
    val dialogs: NativeAdsDialogsDelegate = NativeAdsDialogsDelegate(
        adsHelpers,
        listOf(
            R.string.custom_dialog_ad_id,
            R.string.native_ad_medium_price,
            R.string.native_ad_all_prices
        ),
        adType = NativeAdType.SMALL
    )

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        // IDs are resolved with the layout's context in this order: the settings ID first, then
        // the shared medium-price and all-prices IDs.
        val ads = listOf(
            R.string.setting_native_ad_id,
            R.string.native_ad_medium_price,
            R.string.native_ad_all_prices,
        ).map { layout.context.getString(it) }

        return adsHelpers.createNativeBannerAds(
            layout,
            ads,
            adType = NativeAdType.SMALL
        )
    }

}
