/*
 * Pairs an integer response code with the exception behind a failed purchase.
 */
package com.sellevex.premium.subscription

class PurchaseError(val response: Int, val error: Exception) : Throwable()
