package com.sellevex.mediacion.core

/**
 * Told when a shown full-screen ad is closed.
 */
fun interface ShowedAdListener {
    fun onAdClosed()
}
