package com.zenvafen.dialogs21.listeners

/**
 * Receives the rating the user gives in a rate dialog.
 */
interface CustomDialogRateListener {
    fun onRate(rate: Float)
}
