package com.sellevex.mediacion.admob.defaultrenderers

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.sellevex.mediacion.admob.AdMobBannerAdDelegate

/**
 * AdMob banner that places its AdView in [parent] as soon as it is created, replacing what the
 * parent held. The view stays empty until an ad loads; onDestroy takes it out again.
 */
class AdMobBannerAdDefaultDelegate(
    private val parent: ViewGroup,
    adUnit: String,
    size: AdSize,
    adRequest: AdRequest
) : AdMobBannerAdDelegate(adUnit, size, adRequest) {

    override fun onCreate(context: Context) {
        super.onCreate(context)
        adView?.let {
            parent.removeAllViews()
            parent.addView(it, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
