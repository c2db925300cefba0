/*
 * Turns billing period strings into display data. The unit letter at the end picks string
 * resources from DetailedConstants, and the promotional count decides between singular and plural.
 * Both raw strings are kept alongside the results.
 */
package com.sellevex.premium.visual

import androidx.databinding.ObservableInt

import java.util.Locale

/**
 * The constructor is private, so instances come only from empty() or formatPeriod.
 */
class Period private constructor(
        val googlePlayRegularPeriod: String,
        val googlePlayPromotionalPeriod: String,
        val regularTimeUnit: ObservableInt = ObservableInt(R.string.lib_premium_empty),
        val promotionalDuration: String = "",
        val promotionalTimeUnit: ObservableInt = ObservableInt(R.string.lib_premium_empty)
) {

    companion object {

        /**
         * Both raw periods are empty, both units are lib_premium_empty, and there is no duration.
         */
        @JvmStatic
        fun empty(): Period {
            return Period("", "")
        }

        @JvmStatic
        fun formatPeriod(regularPeriod: String,
                         promotionalPeriod: String,
                         detailedConstants: DetailedConstants): Period {
            var regularUnit = R.string.lib_premium_empty
            var promotionalUnit = R.string.lib_premium_empty

            // The final character is read case-insensitively, so for "P1M" it is M, giving aMonth;
            // any other letter keeps the empty resource.
            if (regularPeriod.isNotEmpty()) {
                when (regularPeriod.last().toString().uppercase(Locale.ROOT)) {
                    "Y" -> regularUnit = detailedConstants.aYear
                    "M" -> regularUnit = detailedConstants.aMonth
                    "W" -> regularUnit = detailedConstants.aWeek
                    "D" -> regularUnit = detailedConstants.aDay
                }
            }

            var promotionalDuration = ""
            if (promotionalPeriod.isNotEmpty()) {
                // The characters between the first and the last form the count, so "P3M" gives 3
                // and selects months, and "P1W" gives 1 and selects week. A middle part such as
                // "1Y6" makes toInt throw NumberFormatException.
                val promotionalLength = promotionalPeriod.substring(1, promotionalPeriod.length - 1).toInt()
                val isSingle = promotionalLength == 1
                when (promotionalPeriod.last().toString().uppercase(Locale.ROOT)) {
                    "Y" -> promotionalUnit = if (isSingle) detailedConstants.year else detailedConstants.years
                    "M" -> promotionalUnit = if (isSingle) detailedConstants.month else detailedConstants.months
                    "W" -> promotionalUnit = if (isSingle) detailedConstants.week else detailedConstants.weeks
                    "D" -> promotionalUnit = if (isSingle) detailedConstants.day else detailedConstants.days
                }

                // The same slice is kept as text, so "P3M" yields "3".
                promotionalDuration = promotionalPeriod.substring(1, promotionalPeriod.length - 1)
            }

            return Period(regularPeriod, promotionalPeriod,
                    ObservableInt(regularUnit), promotionalDuration, ObservableInt(promotionalUnit))
        }

    }

}
