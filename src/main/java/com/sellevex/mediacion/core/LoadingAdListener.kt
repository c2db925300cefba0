package com.sellevex.mediacion.core

/**
 * Result of one load. T is the kind of delegate that loaded or failed.
 */
interface LoadingAdListener<T> {
    fun onAdLoaded(delegate: T)
    fun onAdLoadFailed(delegate: T, error: AdLoadError)

    /**
     * NO_FILL: the network answered but had no ad. OTHER: any other failure.
     */
    enum class AdLoadError {
        NO_FILL,
        OTHER
    }
}
