package com.sellevex.premium.launcher

/**
 * Opens a premium panel that has been built and configured.
 */
interface PremiumActivityLauncher {
    fun launch()
}
