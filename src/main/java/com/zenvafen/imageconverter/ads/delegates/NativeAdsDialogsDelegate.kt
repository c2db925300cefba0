/*
 * Supplies the native ad shown inside a CustomDialog. Given the dialog's banner layout, it turns
 * the stored string resource ids into ad unit strings and asks AdsHelpers for a native banner of
 * the configured type. Without a layout, it returns a delegate built with false.
 */
package com.zenvafen.imageconverter.ads.delegates

import android.view.ViewGroup
import android.widget.RelativeLayout

import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.imageconverter.ads.AdsHelpers
import com.zenvafen.imageconverter.ads.NativeAdType

class NativeAdsDialogsDelegate(
    private val adsHelpers: AdsHelpers,
    private val adMobIds: List<Int>,
    private val nativeAdType: NativeAdType,
    ): CustomDialog.ProvideNativeAdDelegateListener {
    override fun onGetNativeAdDelegate(banner: RelativeLayout?): NativeAdDelegate {
        return banner?.let {
            // Ids resolve through the layout's own context in list order, so the first resource
            // stays first in the list given to AdsHelpers.
            val ids = adMobIds.map { id -> it.context.getString(id) }
            adsHelpers.createNativeBannerAds(it as ViewGroup, ids, nativeAdType)
        } ?: NativeAdMediationDelegate.Builder(false).build()
    }
}
