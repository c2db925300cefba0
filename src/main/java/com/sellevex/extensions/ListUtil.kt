/*
 * Size of a possibly null list, with null counted as 0.
 */
package com.sellevex.extensions

fun List<*>?.getSizeEver() = (this?.size ?: 0)
