package com.sellevex.premium.visual

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One feature row of a panel: its text and its icon (resource ids; 0 hides the row or the icon).
 */
class PremiumDetailBinding @JvmOverloads constructor(
    @StringRes val text: Int = 0,
    @DrawableRes val image: Int = 0
)
