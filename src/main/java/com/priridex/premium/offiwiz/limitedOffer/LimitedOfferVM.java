/*
 * Holds the state and purchase logic behind the limited-offer panel for a single subscription
 * product. The constructor builds the one option binding from PremiumHelper's limited-offer
 * product id and takes up to five detail bindings. onCreate starts the SubscriptionListener and
 * the analytics sender. loadProducts attaches click listeners to the loaded options, and
 * initPurchaseFlow turns purchase results into a Boolean in isPurchaseSuccessful. Rx subscriptions
 * share one CompositeDisposable, which onCleared disposes together with the listener.
 */
package com.priridex.premium.offiwiz.limitedOffer;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.Purchase;
import com.sellevex.premium.analytics.AnalyticsEventSender;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.util.Event;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumDetails;
import com.sellevex.premium.visual.PremiumOptionBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class LimitedOfferVM extends ViewModel {

    /**
     * Gathers every Rx subscription so that onCleared can end all of them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final PremiumHelper mPremiumHelper;

    private final SubscriptionListener subscriptionListener;

    private final MutableLiveData<Event<String>> mOptionClick;

    private final PremiumOptionBinding mYearTrialOption;

    private final PremiumDetailBinding detail1;
    private final PremiumDetailBinding detail2;
    private final PremiumDetailBinding detail3;
    private final PremiumDetailBinding detail4;
    private final PremiumDetailBinding detail5;

    /**
     * Null until onCreate runs; optionClick and processPurchase both dereference it.
     */
    private AnalyticsEventSender mAnalyticsEventSender;

    /**
     * Holds true after a processed purchase and false after any error whose code is not 1;
     * observed by the activity.
     */
    public MutableLiveData<Boolean> isPurchaseSuccessful = new MutableLiveData<>();

    public LimitedOfferVM(PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
                          PremiumDetails premiumDetails) {

        mPremiumHelper = premiumHelper;
        this.subscriptionListener = subscriptionListener;

        mOptionClick = new MutableLiveData<>();

        // This is the only purchasable option, built from the same product id that getProductsId
        // returns.
        mYearTrialOption = createPremiumOption(mPremiumHelper.getSubscriptionLimitedOffer().getProductId());

        List<PremiumDetailBinding> detailsBinding = premiumDetails.getDetails();

        // Missing entries are padded with empty bindings, so the five getters never return null;
        // for example, with 3 details, detail4 and detail5 are new PremiumDetailBinding instances,
        // and any details past the fifth are ignored.
        detail1 = detailsBinding.size() > 0 ? detailsBinding.get(0) : new PremiumDetailBinding();
        detail2 = detailsBinding.size() > 1 ? detailsBinding.get(1) : new PremiumDetailBinding();
        detail3 = detailsBinding.size() > 2 ? detailsBinding.get(2) : new PremiumDetailBinding();
        detail4 = detailsBinding.size() > 3 ? detailsBinding.get(3) : new PremiumDetailBinding();
        detail5 = detailsBinding.size() > 4 ? detailsBinding.get(4) : new PremiumDetailBinding();
    }

    private PremiumOptionBinding createPremiumOption(String productId) {
        return new PremiumOptionBinding(productId);
    }

    @Override
    protected void onCleared() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // Ends the listener that onCreate started, once the view model's owner is finished for
        // good.
        subscriptionListener.destroy();
        super.onCleared();
    }

    /**
     * Must be called before any option click or purchase result, since both of them use the
     * analytics sender created here.
     */
    void onCreate(AppCompatActivity activityPuchase, PremiumPanelReason premiumPanelReason, String appPrefix) {
        subscriptionListener.start(activityPuchase);
        mAnalyticsEventSender = new AnalyticsEventSender(appPrefix, premiumPanelReason);
        mAnalyticsEventSender.sendShow();
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        subscriptionListener.onActivityResult(requestCode, resultCode, data);
    }

    // =================== VM para enlazado de manejo de datos =================================

    void loadProducts() {
        // Asks the listener to load the limited-offer product into its option binding; each
        // emitted binding gets a click listener that routes to optionClick, and load errors are
        // only logged.
        compositeDisposable.add(
                this.subscriptionListener.loadProducts(getProductsId(), getPremiumOptions()) // Cargador de productos
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(premiumOptionBinding ->
                                        premiumOptionBinding.setListener(
                                                option -> LimitedOfferVM.this.optionClick(option)
                                        )
                                , throwable -> Timber.e(throwable, "Error loading subscriptions")
                                , () -> { }
                        )
        );
    }

    /**
     * Errors are cast to PurchaseError so that the response code can be read and reported.
     */
    void initPurchaseFlow(int checkoutRequestCode) {
        compositeDisposable.add(
                this.subscriptionListener.initPurchaseFlow(checkoutRequestCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                this::processPurchase
                                , error -> {
                                    PurchaseError purchaseError = (PurchaseError) error;
                                    processPurchaseError(purchaseError.getResponse(), purchaseError.getError());
                                    // Subscribes again after each error, adding a new disposable
                                    // to compositeDisposable, so later purchase attempts are still
                                    // received.
                                    initPurchaseFlow(checkoutRequestCode);
                                }
                        )
        );
    }

    // =================== Datos para mostrar ================================

    PremiumOptionBinding getYearTrialOption() {
        return mYearTrialOption;
    }

    LiveData<Event<String>> getOptionClicked() {
        return mOptionClick;
    }

    MutableLiveData<Boolean> isPurchaseSuccessful() {
        return isPurchaseSuccessful;
    }

    PremiumDetailBinding getDetail1() {
        return detail1;
    }

    PremiumDetailBinding getDetail2() {
        return detail2;
    }

    PremiumDetailBinding getDetail3() {
        return detail3;
    }

    PremiumDetailBinding getDetail4() {
        return detail4;
    }

    PremiumDetailBinding getDetail5() {
        return detail5;
    }

    // =================== Eventos a reaccionar ================================

    private void optionClick(String productId) {

        // The click is sent to analytics before the purchase screen opens.
        mAnalyticsEventSender.sendPurchaseClick();

        // openPurchase is called only when consume returns true, with the product id held by the
        // event.
        Event<String> optionSelectedEvent = new Event<>(productId);
        if (optionSelectedEvent.consume()) {
            subscriptionListener.openPurchase(optionSelectedEvent.getElement());
        }
    }

    // =================== Tareas de la VM (Manejo de otras capas) ================================

    /**
     * Acción a realizar una vez se compra un producto
     */

    public void processPurchase(Purchase purchase) {
        // Analytics goes first, then PremiumHelper records the purchase, and only then does the
        // LiveData tell the activity to show the thank-you dialog.
        mAnalyticsEventSender.sendPurchased();

        mPremiumHelper.processPurchase(purchase);
        // setValue needs the main thread, which the observeOn(mainThread) in initPurchaseFlow
        // provides.
        isPurchaseSuccessful.setValue(true);
    }

    public void processPurchaseError(int code, Throwable throwable) {
        Timber.e(throwable, "Error al realizar la compra (codigo: " + code + ") [ActivityConversationPanel]");

        // El código 1 (cancelación del usuario) no se notifica como error
        if (code != 1) {
            // Any other code, for example 7, makes the activity show the purchase-unavailable
            // dialog.
            isPurchaseSuccessful.setValue(false);
        }
    }

    /**
     * Returns an immutable one-element list with the limited-offer product id.
     */
    List<String> getProductsId() {
        return Collections.singletonList(mPremiumHelper.getSubscriptionLimitedOffer().getProductId());

    }

    /**
     * Builds a new one-element list on each call, but it always holds the same mYearTrialOption
     * instance that the activity binds.
     */
    List<PremiumOptionBinding> getPremiumOptions() {
        ArrayList<PremiumOptionBinding> options = new ArrayList<>(1);
        options.add(mYearTrialOption);

        return options;
    }

}
