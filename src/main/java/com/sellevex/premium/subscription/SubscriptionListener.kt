/*
 * Declares the purchase operations a panel drives: loading product options as a stream, starting a
 * checkout that yields one Purchase, opening a product, forwarding activity results, and start and
 * destroy hooks.
 */
package com.sellevex.premium.subscription

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.sellevex.premium.Purchase
import com.sellevex.premium.visual.PremiumOptionBinding

import io.reactivex.Observable
import io.reactivex.Single

interface SubscriptionListener {

    fun loadProducts(productsId: List<String>, premiumOptions: List<PremiumOptionBinding>): Observable<PremiumOptionBinding>
    fun initPurchaseFlow(checkoutRequestCode: Int): Single<Purchase>
    fun openPurchase(productId: String)
    fun start(activity: AppCompatActivity)
    fun destroy()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

}
