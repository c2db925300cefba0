/*
 * Connects a subscription screen to the Checkout billing library and reports results through
 * RxJava. start must run first: it binds an ActivityCheckout to the activity, and every later call
 * goes through that checkout and silently does nothing while it is null. loadProducts queries the
 * inventory for subscription SKUs and fills each PremiumOptionBinding with formatted price and
 * period. initPurchaseFlow registers a one-shot flow whose outcome completes a Single,
 * openPurchase launches it, and onActivityResult hands the activity result back to the checkout.
 */
package com.sellevex.premium.gms

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.sellevex.premium.Purchase
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.Period
import com.sellevex.premium.visual.PremiumOptionBinding
import com.sellevex.premium.visual.Price
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.lang.ref.WeakReference
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Sku
import timber.log.Timber

@Suppress("unused")
class SubscriptionHelperImpl(
    private val billing: Billing,
    private val detailedConstants: DetailedConstants
) : SubscriptionListener {

    /**
     * Set by initPurchaseFlow and read by openPurchase to look up the purchase flow, so the two
     * calls must use the same code.
     */
    private var checkoutRequestCode: Int = 0

    /**
     * Null until start runs.
     */
    private var activityCheckout: ActivityCheckout? = null

    override fun start(activity: AppCompatActivity) {
        // Stops the previous checkout before replacing it, so a second start with a new activity
        // does not leave the old one running.
        activityCheckout?.stop()
        activityCheckout = Checkout.forActivity(activity, billing)
        activityCheckout?.start()
    }

    override fun destroy() {
        // Stops the checkout but keeps the reference.
        activityCheckout?.stop()
    }

    /**
     * A one-shot purchase flow is a single purchase flow. You can launch it only once and need
     * to create a new flow for the second purchase.
     * @param checkoutRequestCode The requestCode for startActivityForResult
     */
    override fun initPurchaseFlow(checkoutRequestCode: Int): Single<Purchase> {
        // Saved when the Single is built, not when it is subscribed.
        this.checkoutRequestCode = checkoutRequestCode
        // The flow is created only when the Single is subscribed, so each subscription registers a
        // new one-shot flow under the same request code.
        return Single.create(SingleOnSubscribe {
            // The listener holds the emitter only weakly, so the billing callback does not keep it
            // reachable. If it has been collected, the result is dropped.
            val requestListener = RequestListener(WeakReference(it))
            activityCheckout?.createOneShotPurchaseFlow(checkoutRequestCode, requestListener)
        })
    }

    override fun loadProducts(
        productsId: List<String>,
        premiumOptions: List<PremiumOptionBinding>
    ) = Observable.create<PremiumOptionBinding> {
        val inventory = activityCheckout?.makeInventory()
        // On empty or unequal lists, the checkout is stopped before the error is emitted.
        if (productsId.isEmpty() || premiumOptions.isEmpty()) {
            destroy()
            it.onError(Throwable("ProductsId and PremiumOptions must have at least one item"))
        } else if (productsId.size != premiumOptions.size) {
            destroy()
            it.onError(Throwable("ProductsId and PremiumOptions items number must be equal"))
        } else {
            // Requests all purchases plus the subscription SKUs for the given ids.
            val request = Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, productsId)

            inventory?.load(request) { products ->
                var i = 0
                var premiumOption = premiumOptions[i]
                // Pairs productsId[i] with premiumOptions[i] by position and stops at the first id
                // without a SKU. For example, with three ids and the second missing, option 0 is
                // emitted, option 1 is disabled, i stays 1 and the stream errors.
                while (i < premiumOptions.size && updateProductsInfo(
                        products[ProductTypes.SUBSCRIPTION],
                        productsId[i],
                        premiumOption
                    )
                ) {
                    it.onNext(premiumOption)
                    i++
                    if (i < premiumOptions.size) {
                        premiumOption = premiumOptions[i]
                    }
                }
                if (i == premiumOptions.size) {
                    it.onComplete()
                } else {
                    it.onError(Throwable("An error on products loading has been happened"))
                }
            }
        }
    }

    /**
     * This method opens the subscription purchase view and it is used after initiating the
     * subscription purchase flow with initPurchaseFlow.
     */
    override fun openPurchase(productId: String) {
        // Returns without effect if start has not been called.
        val checkout = activityCheckout ?: return
        checkout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                // Uses the flow registered under checkoutRequestCode, so this only works after the
                // Single from initPurchaseFlow has been subscribed.
                requests.purchase(
                    ProductTypes.SUBSCRIPTION,
                    productId,
                    null,
                    checkout.getPurchaseFlow(checkoutRequestCode)
                )
            }
        })
    }

    /**
     * This method must be called from onActivityResult in the target activity. It forwards
     * the result to the checkout.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        activityCheckout?.onActivityResult(requestCode, resultCode, data)
        // Always reports false, whether or not the checkout handled the result.
        return false
    }

    /**
     * Update iap products information
     *
     * @param products Products from inventory callback
     * @param productId Product id
     * @param premiumOption PremiumOption to be updated
     */
    private fun updateProductsInfo(
        products: Inventory.Product,
        productId: String,
        premiumOption: PremiumOptionBinding
    ): Boolean {
        val product = products.getSku(productId)
        // Logs whether the inventory held a SKU for this id.
        Timber.d("Producto (%s): %b", productId, product != null)
        return updateProducts(product, premiumOption)
    }

    /**
     * Update iap product information
     *
     * @param product Product
     * @param premiumOption PremiumOption to be updated
     */
    private fun updateProducts(product: Sku?, premiumOption: PremiumOptionBinding): Boolean {
        // The returned flag matches the option's enabled state. The loading loop stops on false.
        return if (product != null) {
            updateProduct(product, premiumOption)
            premiumOption.enabled.set(true)
            true
        } else {
            premiumOption.enabled.set(false)
            false
        }
    }

    private fun updateProduct(product: Sku, premiumOption: PremiumOptionBinding) {
        // Combines the regular and introductory prices. The period text merges the subscription
        // period with any free trial.
        val detailedPrice = Price.formatPrice(product.price, product.introductoryPrice)
        val detailedPeriod = Period.formatPeriod(
            product.subscriptionPeriod,
            product.freeTrialPeriod,
            detailedConstants
        )

        premiumOption.detailedPrice.set(detailedPrice)
        premiumOption.detailedPeriod.set(detailedPeriod)
    }

    /**
     * Bridges library purchase callbacks to a Single emitter, ignoring them once the emitter is
     * disposed or collected.
     */
    class RequestListener(
        private val weak: WeakReference<SingleEmitter<Purchase>>
    ) : EmptyRequestListener<org.solovyev.android.checkout.Purchase>() {

        @SuppressLint("LogNotTimber")
        override fun onSuccess(result: org.solovyev.android.checkout.Purchase) {
            super.onSuccess(result)
            Log.i("REQUEST_TAG", "RequestListener ${System.identityHashCode(this)} onSuccess")
            weak.get()?.run {
                if (!isDisposed) {
                    // Keeps only the SKU from the library purchase.
                    onSuccess(Purchase(result.sku))
                }
            }
        }

        @SuppressLint("LogNotTimber")
        override fun onError(response: Int, e: Exception) {
            super.onError(response, e)
            Log.i("REQUEST_TAG", "RequestListener ${System.identityHashCode(this)} onError")
            weak.get()?.run {
                if (!isDisposed) {
                    // Wraps the billing response code and exception so subscribers can inspect
                    // both.
                    onError(PurchaseError(response, e))
                }
            }
        }
    }
}
