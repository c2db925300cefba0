/*
 * Maps nullable Booleans to pairs of values, with null treated as false: toChar gives '1' or '0',
 * and toInt gives 1 or 0.
 */
package com.sellevex.extensions

import androidx.lifecycle.MutableLiveData

fun Boolean?.toChar() = this.to('1', '0')

fun Boolean?.toInt() = this.to(1, 0)

fun <T> Boolean?.to(trueValue: T, falseValue: T): T =
    if (this == true) trueValue else falseValue

val <T> MutableLiveData<T>.valueBoolean
    get() = this.value == true

fun Boolean?.getValue() = this ?: false
