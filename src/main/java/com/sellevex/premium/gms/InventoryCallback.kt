/*
 * Gathers purchased subscriptions from a loaded Checkout inventory and hands them to a waiting
 * RxJava SingleEmitter. The emitter, the product IDs to look for and the Checkout instance are
 * fixed at construction. onLoaded checks every product for each ID, stops Checkout on the main
 * thread, and then emits the collected list unless the subscriber has already disposed.
 */
package com.sellevex.premium.gms

import com.zenvafen.billing.model.Subscription
import io.reactivex.Completable
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase

class InventoryCallback : Inventory.Callback {

    private val emitter: SingleEmitter<List<Subscription>>
    private val toCheckSubscriptions: List<String>
    private val checkout: Checkout

    constructor(
        emitter: SingleEmitter<List<Subscription>>,
        toCheckSubscriptions: List<String>,
        checkout: Checkout
    ) {
        this.emitter = emitter
        this.toCheckSubscriptions = toCheckSubscriptions
        this.checkout = checkout
    }

    override fun onLoaded(products: Inventory.Products) {

        val subscriptionIterator = products.iterator()
        val subscriptions = LinkedList<Subscription>()

        // Scanning halts early once the subscriber disposes, so no further work is done for a
        // result nobody will receive.
        while (subscriptionIterator.hasNext() && !emitter.isDisposed) {
            val subscription = subscriptionIterator.next()
            // Each product is queried for every ID, so one product can add several entries, one
            // per ID it holds in the PURCHASED state.
            for (sku in toCheckSubscriptions) {
                val purchased =
                    subscription.getPurchaseInState(sku, Purchase.State.PURCHASED)
                if (purchased != null) {
                    val packageName = purchased.packageName
                    val sub = purchased.sku
                    val token = purchased.token
                    subscriptions.add(Subscription(packageName, sub, token))
                }
            }
        }

        // Checkout is stopped here, fire-and-forget, before the result is emitted. It runs even
        // when the emitter was disposed, and because it is subscribed on the main thread, the stop
        // call happens there.
        stopCheckout().subscribe()

        if (!emitter.isDisposed) {
            emitter.onSuccess(subscriptions)
        }
    }

    private fun stopCheckout(): Completable {
        return Completable.fromAction {
            checkout.stop()
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
    }
}
