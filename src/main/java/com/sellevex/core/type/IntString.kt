/*
 * Plain holder pairing an optional Int with an optional String.
 */
package com.sellevex.core.type

open class IntString(
    val intValue: Int? = null,
    val stringValue: String? = null
)
