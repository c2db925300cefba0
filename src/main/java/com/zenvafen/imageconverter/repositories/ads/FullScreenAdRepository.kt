/*
 * Declares the contract for one full-screen interstitial ad: lazily obtain its delegate, load it
 * with a default or supplied listener, show it with optional retry, and release it.
 */
package com.zenvafen.imageconverter.repositories.ads

import android.app.Activity

import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener

interface FullScreenAdRepository {
    fun getInterstitialIniter(activity: Activity): InterstitialAdDelegate
    fun destroy()
    fun init(activity: Activity, listener: LoadingAdListener<InterstitialAdDelegate>): Boolean
    fun prepareAd(activity: Activity)
    fun prepareAd(
        activity: Activity,
        listener: LoadingAdListener<InterstitialAdDelegate>
    )

    fun showAd(activity: Activity, retry: Boolean)
}
