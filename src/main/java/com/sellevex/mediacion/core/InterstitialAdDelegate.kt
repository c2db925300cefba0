package com.sellevex.mediacion.core

import android.app.Activity

/**
 * A source of full-screen ads. prepareAd loads one ad; showAd shows it and returns false when there
 * is nothing loaded to show.
 */
interface InterstitialAdDelegate {
    fun onCreate(activity: Activity)
    fun onDestroy()
    fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?)
    fun showAd(listener: ShowedAdListener?): Boolean
}
