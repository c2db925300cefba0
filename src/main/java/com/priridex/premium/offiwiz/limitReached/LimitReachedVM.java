/*
 * Holds the panel's state: a single limited-offer subscription option and up to five
 * feature-detail bindings, all built in the constructor. Through the subscription listener it
 * loads product data and listens for purchases, and reports each outcome through
 * isPurchaseSuccessful. onCreate must be called before loadProducts, since it starts the listener
 * and creates the analytics sender that option clicks and purchases use. onCleared disposes all
 * subscriptions and destroys the listener.
 */
package com.priridex.premium.offiwiz.limitReached;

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

public class LimitReachedVM extends ViewModel {

    private final PremiumHelper mPremiumHelper;
    private final SubscriptionListener subscriptionListener;

    private AnalyticsEventSender mAnalyticsEventSender;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final PremiumOptionBinding mYearTrialOption;

    /**
     * Set to true after a purchase is processed and to false for failures other than response 1;
     * the activity observes it.
     */
    public MutableLiveData<Boolean> isPurchaseSuccessful = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mOptionClick;

    private final PremiumDetailBinding detail1;
    private final PremiumDetailBinding detail2;
    private final PremiumDetailBinding detail3;
    private final PremiumDetailBinding detail4;
    private final PremiumDetailBinding detail5;

    public LimitReachedVM(PremiumHelper premiumHelper, SubscriptionListener subscriptionListener, PremiumDetails premiumDetails) {
        mPremiumHelper = premiumHelper;
        this.subscriptionListener = subscriptionListener;

        mOptionClick = new MutableLiveData<>();

        // The option and getProductsId both come from the same limited-offer product id, so the
        // loaded product matches the bound option.
        mYearTrialOption = createPremiumOption(mPremiumHelper.getSubscriptionLimitedOffer().getProductId());

        List<PremiumDetailBinding> premiumDetailList = premiumDetails.getDetails();
        // Missing details become empty bindings, so the layout always gets five; with three
        // details, detail4 and detail5 are empty, and any past the fifth are ignored.
        detail1 = premiumDetailList.size() > 0 ? premiumDetailList.get(0) : new PremiumDetailBinding();
        detail2 = premiumDetailList.size() > 1 ? premiumDetailList.get(1) : new PremiumDetailBinding();
        detail3 = premiumDetailList.size() > 2 ? premiumDetailList.get(2) : new PremiumDetailBinding();
        detail4 = premiumDetailList.size() > 3 ? premiumDetailList.get(3) : new PremiumDetailBinding();
        detail5 = premiumDetailList.size() > 4 ? premiumDetailList.get(4) : new PremiumDetailBinding();
    }

    private PremiumOptionBinding createPremiumOption(String productId) {
        return new PremiumOptionBinding(productId);
    }

    void onCreate(AppCompatActivity activity, PremiumPanelReason premiumPanelReason, String appPrefix) {
        // Paired with destroy in onCleared.
        subscriptionListener.start(activity);
        mAnalyticsEventSender = new AnalyticsEventSender(appPrefix, premiumPanelReason);
        mAnalyticsEventSender.sendShow();
    }

    @Override
    protected void onCleared() {
        if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();
        subscriptionListener.destroy();
        super.onCleared();
    }

    boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return subscriptionListener.onActivityResult(requestCode, resultCode, data);
    }

    void loadProducts() {
        // Loads product data into the single option; on success the option gets optionClick as its
        // listener, and on failure the error is only logged and the option gets no click listener.
        compositeDisposable.add(subscriptionListener.loadProducts(getProductsId(), getPremiumOptions())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(premiumOptions -> {
                    premiumOptions.setListener(this::optionClick);
                }, throwable -> {
                    Timber.e(throwable, "Error loading subscriptions");
                }, () -> {
                }));
    }

    void initPurchaseFlow(int checkoutRequestCode) {
        // Each emitted purchase goes to processPurchase on the main thread, which setValue needs.
        compositeDisposable.add(subscriptionListener.initPurchaseFlow(checkoutRequestCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processPurchase, throwable -> {
                    PurchaseError purchaseError = (PurchaseError) throwable;
                    processPurchaseError(purchaseError.getResponse(), purchaseError.getError());
                    // Subscribes again after an error, so later purchase attempts are still
                    // handled; each new subscription joins the same composite and is disposed in
                    // onCleared.
                    initPurchaseFlow(checkoutRequestCode);
                }));
    }

    //region Getters

    PremiumOptionBinding getYearTrialOption() {
        return mYearTrialOption;
    }

    MutableLiveData<Boolean> isPurchaseSuccessful() { return isPurchaseSuccessful; }

    LiveData<Event<String>> getOptionClicked() {
        return mOptionClick;
    }

    PremiumDetailBinding getDetail1() { return detail1; }

    PremiumDetailBinding getDetail2() { return detail2; }

    PremiumDetailBinding getDetail3() { return detail3; }

    PremiumDetailBinding getDetail4() { return detail4; }

    PremiumDetailBinding getDetail5() { return detail5; }

    //endregion

    //region Click Buttons

    private void optionClick(String productId) {
        // The click is sent to analytics before the purchase screen opens; openPurchase runs only
        // if consume() on the new Event returns true.
        mAnalyticsEventSender.sendPurchaseClick();
        Event<String> event = new Event<>(productId);
        if (event.consume())
            subscriptionListener.openPurchase(event.getElement());
    }

    //endregion

    //region Purchase Process

    public void processPurchase(Purchase purchase) {
        // The helper records the purchase before the LiveData update, so the activity's thank-you
        // dialog is shown after the purchase is processed.
        mAnalyticsEventSender.sendPurchased();
        mPremiumHelper.processPurchase(purchase);
        isPurchaseSuccessful.setValue(true);
    }

    public void processPurchaseError(int response, Throwable ex) {
        Timber.e(ex, "Error al realizar la compra (codigo: " + response + ") [ActivityConversationPanel]");
        // Response code 1 is not reported to the panel as a failure
        if (response != 1) {
            isPurchaseSuccessful.setValue(false);
        }
    }

    //endregion

    //region Options

    List<String> getProductsId() {
        // A one-element list matching the single option in getPremiumOptions.
        return Collections.singletonList(mPremiumHelper.getSubscriptionLimitedOffer().getProductId());
    }

    List<PremiumOptionBinding> getPremiumOptions() {
        List<PremiumOptionBinding> premiumOptions = new ArrayList<>(1);
        premiumOptions.add(mYearTrialOption);
        return premiumOptions;
    }

    //endregion
}
