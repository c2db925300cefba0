/*
 * Declares one callback, showInterstitial, taking no arguments and returning nothing.
 */
package com.zenvafen.imageconverter.home

interface HomeListener {

    fun showInterstitial()
}
