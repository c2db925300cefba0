package com.zenvafen.imageconverter.ads

/**
 * Size of a native ad slot: SMALL one row, MEDIUM large with media, BANNER banner height.
 */
enum class NativeAdType {
    SMALL,
    MEDIUM,
    BANNER
}
