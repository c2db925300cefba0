package com.sellevex.mediacion.admob.defaultrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.sellevex.mediacion.core.NativeAdRenderer
import com.zenvafen.imageconverter.R

/**
 * Inflates a UnifiedNativeAdView layout into [parent] (replacing what it held) and fills the
 * headline, body, icon and call to action, plus the media view where the layout has one. A view
 * whose asset the ad lacks is hidden.
 */
abstract class AdMobDefaultNativeAdRenderer(
    private val parent: ViewGroup,
    @LayoutRes private val layout: Int
) : NativeAdRenderer<UnifiedNativeAd> {

    override fun renderNativeAd(ad: UnifiedNativeAd) {
        val adView = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false) as UnifiedNativeAdView

        adView.findViewById<TextView?>(R.id.lib_mediacion_headline)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }

        adView.findViewById<TextView?>(R.id.lib_mediacion_body)?.let {
            it.text = ad.body
            it.visibility = if (ad.body.isNullOrEmpty()) View.GONE else View.VISIBLE
            adView.bodyView = it
        }

        adView.findViewById<ImageView?>(R.id.lib_mediacion_icon)?.let {
            val icon = ad.icon?.drawable
            it.setImageDrawable(icon)
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
            adView.iconView = it
        }

        adView.findViewById<Button?>(R.id.lib_mediacion_call_to_action)?.let {
            it.text = ad.callToAction
            it.visibility = if (ad.callToAction.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            adView.callToActionView = it
        }

        adView.findViewById<MediaView?>(R.id.lib_mediacion_media)?.let {
            ad.mediaContent?.let { content -> it.setMediaContent(content) }
            adView.mediaView = it
        }

        adView.setNativeAd(ad)

        parent.removeAllViews()
        parent.addView(adView)
    }
}

/** Small native ad: icon, headline, body and button in one row. */
class AdMobDefaultNativeAdAppInstallRenderer(parent: ViewGroup) :
    AdMobDefaultNativeAdRenderer(parent, R.layout.lib_mediacion_native_small)

/** Large native ad with the media view. */
class AdMobDefaultNativeAdAppInstallBigRenderer(parent: ViewGroup) :
    AdMobDefaultNativeAdRenderer(parent, R.layout.lib_mediacion_native_big)

/** Banner-height native ad: icon, headline and button. */
class AdMobDefaultNativeAdAppInstallBannerRenderer(parent: ViewGroup) :
    AdMobDefaultNativeAdRenderer(parent, R.layout.lib_mediacion_native_banner)
