package com.sellevex.premium.visual

import androidx.annotation.StringRes

/**
 * String resources for the time units of a subscription period: the regular billing period
 * ("a year", ...) and the free-trial length, singular and plural ("day"/"days", ...).
 */
class DetailedConstants(
    @StringRes val aYear: Int,
    @StringRes val aMonth: Int,
    @StringRes val aWeek: Int,
    @StringRes val aDay: Int,
    @StringRes val year: Int,
    @StringRes val years: Int,
    @StringRes val month: Int,
    @StringRes val months: Int,
    @StringRes val week: Int,
    @StringRes val weeks: Int,
    @StringRes val day: Int,
    @StringRes val days: Int
)
