package com.sellevex.mediacion.core

import android.content.Context

/**
 * A source of banner ads. onCreate prepares it with a Context, loadAd asks for one banner and
 * reports the result to the listener, onDestroy releases it.
 */
interface BannerAdDelegate {
    fun onCreate(context: Context)
    fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?)
    fun onDestroy()
}
