/*
 * Callback that receives a new Boolean value.
 */
package com.sellevex.listeners

interface booleanChangeListener {
    fun onNewValue(newValue: Boolean)
}
