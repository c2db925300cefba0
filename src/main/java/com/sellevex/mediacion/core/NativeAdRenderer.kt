package com.sellevex.mediacion.core

/**
 * Draws a loaded native ad of the network's type T.
 */
interface NativeAdRenderer<T> {
    fun renderNativeAd(ad: T)
}
