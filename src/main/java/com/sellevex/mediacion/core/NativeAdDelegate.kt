package com.sellevex.mediacion.core

import android.content.Context

/**
 * A source of native ads. The ad is drawn by the delegate's renderer when it loads.
 */
interface NativeAdDelegate {
    fun onCreate(context: Context)
    fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?)
    fun onDestroy()
}
