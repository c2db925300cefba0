/*
 * Single-method callback through which a caller hands a new Int value to a listener.
 */
package com.sellevex.listeners

interface IntChangeListener {
    fun onNewValue(newValue: Int)
}
