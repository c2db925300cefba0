package com.sellevex.premium.analytics

/**
 * The app's prefix of the premium panels' analytics event names (prefix + "_shown", ...).
 */
class Prefix(val prefix: String)
