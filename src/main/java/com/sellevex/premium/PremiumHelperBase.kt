/*
 * Partial premium helper that keeps the flag in a protected field, opens the premium screen
 * through the given launcher, and marks the user premium on any purchase.
 */
package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher

abstract class PremiumHelperBase : PremiumHelper {
    protected var mIsPremium = false

    override fun openPremiumActivity(activityLauncher: PremiumActivityLauncher) {
        activityLauncher.launch()
    }

    override var isUserPremium: Boolean
        get() = mIsPremium
        set(isPremium) {
            mIsPremium = isPremium
        }

    override fun processPurchase(purchase: Purchase) {
        isUserPremium = true
    }
}
