/*
 * Gives the custom camera screen a native-ad provider for its dialogs: small native ads whose unit
 * ids come from three string resources, resolved when a dialog asks.
 */
package com.zenvafen.imageconverter.customcamera

import com.zenvafen.imageconverter.R
import com.zenvafen.imageconverter.ads.AdsHelpers
import com.zenvafen.imageconverter.ads.NativeAdType
import com.zenvafen.imageconverter.ads.delegates.NativeAdsDialogsDelegate

import javax.inject.Inject

class CustomCameraAdsDelegate @Inject constructor(
    adsHelpers: AdsHelpers
) {

    /**
     * The dialog-specific id comes first, followed by the two price-tier ids.
     */
    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(
        R.string.custom_dialog_ad_id,
        R.string.native_ad_medium_price,
        R.string.native_ad_all_prices
    ), NativeAdType.SMALL)

}
