/*
 * Treats a Long as epoch milliseconds and formats it as a date string.
 */
package com.sellevex.extensions

import java.util.Date

fun Long.toDateString(format: String = "dd/MM/yyyy HH:mm") = toDate().toDateString(format)

fun Long.toDate() = Date(this)
