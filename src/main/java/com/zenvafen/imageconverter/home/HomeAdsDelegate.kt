/*
 * Builds native ad mediation delegates for the home screen. Each public entry point passes a list
 * of string resource ids and a NativeAdType to the private getNativeAd, which turns the ids into
 * strings through the layout's context and hands them to adsHelpers.createNativeBannerAds. Every
 * list shown ends with the same two price ids.
 */
package com.zenvafen.imageconverter.home

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.imageconverter.R
import com.zenvafen.imageconverter.ads.AdsHelpers
import com.zenvafen.imageconverter.ads.NativeAdType
import com.zenvafen.imageconverter.ads.delegates.NativeAdsDialogsDelegate
import javax.inject.Inject

class HomeAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    /**
     * Resolving through layout.context means the strings follow the context's current resources;
     * the list order is kept.
     */
    private fun getNativeAd(
        layout: ViewGroup,
        ids: List<Int>,
        nativeAdType: NativeAdType): NativeAdMediationDelegate {
        return adsHelpers.createNativeBannerAds(
            layout, ids.map { layout.context.getString(it) },
            nativeAdType
        )
    }

    /**
     * Created when the delegate is constructed and shares the same adsHelpers.
     */
    val dialogs = NativeAdsDialogsDelegate(
        adsHelpers,
        listOf(R.string.custom_dialog_ad_id, R.string.native_ad_medium_price, R.string.native_ad_all_prices),
        NativeAdType.SMALL
    )

    /**
     * Both getNativeAd and getNativeAdBottom start a new delegate on every call.
     */
    fun getNativeAd(layout: ViewGroup) = getNativeAd(
        layout, listOf(R.string.history_native_ad_id, R.string.native_ad_medium_price, R.string.native_ad_all_prices),
        NativeAdType.SMALL
    )

    fun getNativeAdBottom(layout: ViewGroup) = getNativeAd(
        layout, listOf(R.string.bottom_native_banner_ad_id, R.string.native_ad_medium_price, R.string.native_ad_all_prices),
        NativeAdType.BANNER
    )

    fun getNativeAdForDialog(layout: ViewGroup)
        = getNativeAd(
        layout,
        listOf(R.string.panel_conversion_ad_id, R.string.native_ad_medium_price, R.string.native_ad_all_prices),
        NativeAdType.MEDIUM
    )
}
