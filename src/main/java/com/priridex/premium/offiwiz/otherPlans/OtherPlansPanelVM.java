/*
 * Holds the state and billing logic behind the other-plans panel: it builds one option binding per
 * subscription product and up to five detail bindings, loads product data into the options, and
 * runs the purchase flow through the SubscriptionListener. Its onCreate has to be called before
 * the other entry points, because it starts the listener and creates the analytics sender that
 * clicks and purchases use. Results reach the activity only through isPurchaseSuccessful: true
 * after a purchase, false after a failure that was not a user cancellation. onCleared disposes the
 * Rx subscriptions and destroys the listener.
 */
package com.priridex.premium.offiwiz.otherPlans;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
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
import java.util.List;

import timber.log.Timber;

public class OtherPlansPanelVM extends ViewModel {

    //  ################ VARIABLES ################

    // Opciones para la gestión de las suscripciones
    private final PremiumHelper mPremiumHelper;
    /**
     * Its lifetime follows the ViewModel: started in onCreate and destroyed in onCleared.
     */
    private final SubscriptionListener subscriptionListener;

    // Opciones del UI
    private final PremiumOptionBinding mYearTrialOption;
    private final PremiumOptionBinding mWeekOption;
    private final PremiumOptionBinding mMonthOption;
    private final PremiumOptionBinding mYearOption;

    // Información del panel premium
    private final PremiumDetailBinding detail1;
    private final PremiumDetailBinding detail2;
    private final PremiumDetailBinding detail3;
    private final PremiumDetailBinding detail4;
    private final PremiumDetailBinding detail5;

    // Envío de eventos de analítica
    private AnalyticsEventSender mAnalyticsEventSender;

    // Tracker de suscripciones asíncronas
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Propiedad para exponer el resultado de la compra
    public MutableLiveData<Boolean> isPurchaseSuccessful = new MutableLiveData<>();

    public OtherPlansPanelVM(PremiumHelper premiumHelper
            , SubscriptionListener subscriptionListener, PremiumDetails details) {
        mPremiumHelper = premiumHelper;
        this.subscriptionListener = subscriptionListener;
        // Each option is keyed by the product id that getProductsId returns in the same position.
        mYearTrialOption = new PremiumOptionBinding(premiumHelper.getSubscriptionYearlyTrial().getProductId());
        mWeekOption = new PremiumOptionBinding(premiumHelper.getSubscriptionWeekly().getProductId());
        mMonthOption = new PremiumOptionBinding(premiumHelper.getSubscriptionMonthly().getProductId());
        mYearOption = new PremiumOptionBinding(premiumHelper.getSubscriptionYearly().getProductId());

        // Empty bindings fill any slots the list does not cover: with three details, detail1 to
        // detail3 come from the list and detail4 and detail5 are new empty bindings; any entries
        // past the fifth are ignored.
        List<PremiumDetailBinding> detailsList = details.getDetails();
        // Detalles del panel; vacíos si no se han proporcionado
        if(detailsList.size() > 0) detail1 = detailsList.get(0);
        else detail1 = new PremiumDetailBinding();

        if(detailsList.size() > 1) detail2 = detailsList.get(1);
        else detail2 = new PremiumDetailBinding();

        if(detailsList.size() > 2) detail3 = detailsList.get(2);
        else detail3 = new PremiumDetailBinding();

        if(detailsList.size() > 3) detail4 = detailsList.get(3);
        else detail4 = new PremiumDetailBinding();

        if(detailsList.size() > 4) detail5 = detailsList.get(4);
        else detail5 = new PremiumDetailBinding();
    }

    @Override
    protected void onCleared() {
        // Disposing here stops the product and purchase callbacks from reaching a ViewModel that
        // is being discarded.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        subscriptionListener.destroy();
        super.onCleared();
    }

    // ################ METODOS ################

    /**
     * Se envía la respuesta de la acción realizada en la actividad
     * @param requestCode - código de la petición
     * @param resultCode - resultado de la acción
     * @param data - datos recibidos en la actividad
     */
    void onActivityResult(int requestCode, int resultCode, Intent data){
        subscriptionListener.onActivityResult(requestCode, resultCode, data);
    }

    void onCreate(AppCompatActivity activity, PremiumPanelReason reason, String appPrefix) {
        subscriptionListener.start(activity);
        // optionClick and processPurchase call methods on this sender, so calling them before
        // onCreate would fail with a null reference.
        mAnalyticsEventSender = new AnalyticsEventSender(appPrefix, reason);
        mAnalyticsEventSender.sendShow();
    }

    /**
     * Cargamos los productos de suscripción
     */
    void loadProducts() {
        // getProductsId and getPremiumOptions are passed as two lists matched by index; each
        // emitted option gets a click listener, and errors are only logged.
        compositeDisposable.add(subscriptionListener.loadProducts(getProductsId(), getPremiumOptions())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> options.setListener(this::optionClick), t -> Timber.e(t, "Error loading subscriptions")
                , () -> {}));
    }

    /**
     * Inicia el flujo de compra; tras un error se vuelve a iniciar
     * @param checkoutRequestCode - código de la petición de compra
     */
    void initPurchaseFlow(int checkoutRequestCode) {
        // After each error the flow subscribes again with the same code, so the panel can still
        // accept a new purchase attempt after a failure or a cancellation.
        compositeDisposable.add(subscriptionListener.initPurchaseFlow(checkoutRequestCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchase -> processPurchase(purchase), error -> {
                    // The error handler assumes every error is a PurchaseError, whose response
                    // code decides whether the activity is told.
                    PurchaseError purchaseError  = ((PurchaseError) error);
                    processPurchaseError(purchaseError.getResponse(), purchaseError.getError());
                    initPurchaseFlow(checkoutRequestCode);
                }));
    }

    PremiumOptionBinding getYearTrialOption() {
        return mYearTrialOption;
    }

    PremiumOptionBinding getWeekOption() {
        return mWeekOption;
    }

    PremiumOptionBinding getMonthOption() {
        return mMonthOption;
    }

    PremiumOptionBinding getYearOption() {
        return mYearOption;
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

    // ################ METODOS PRIVADOS ################
    private void optionClick(String productId){
        // The click is recorded before anything else; the purchase opens only when consume() on
        // the fresh event returns true.
        mAnalyticsEventSender.sendPurchaseClick();
        Event<String> event = new Event<String>(productId);
        if(event.consume())
            subscriptionListener.openPurchase(event.getElement());
    }

    public void processPurchase(Purchase purchase) {
        // Analytics goes first, then the helper processes the purchase, and last the LiveData
        // update lets the activity show its thank-you dialog.
        mAnalyticsEventSender.sendPurchased();
        mPremiumHelper.processPurchase(purchase);
        isPurchaseSuccessful.setValue(true);
    }

    public void processPurchaseError(int code, Throwable throwable) {
        Timber.e(throwable, "Error al realizar la compra (codigo: " + code + ") [ActivityConversationPanel]");
        // El código 1 indica que el usuario canceló la compra
        if (code != 1) {
            isPurchaseSuccessful.setValue(false);
        }
    }

    /**
     * Montamos el conjunto de los id's de producto para e billing
     * @return lista de ids
     */
    List<String> getProductsId() {
        // The order is yearly trial, weekly, monthly, yearly, and it must match getPremiumOptions,
        // because loadProducts pairs the two lists by position.
        List<String> skuList = new ArrayList<>(4);
        skuList.add(mPremiumHelper.getSubscriptionYearlyTrial().getProductId());
        skuList.add(mPremiumHelper.getSubscriptionWeekly().getProductId());
        skuList.add(mPremiumHelper.getSubscriptionMonthly().getProductId());
        skuList.add(mPremiumHelper.getSubscriptionYearly().getProductId());
        return skuList;
    }

    /**
     * Se devuelven las distintas opciones para el listener del Builder.
     * ¡IMPORTANTE!: deben guardar el mismo orden que el método getProductsId()
     * @return lista de opciones
     */
    List<PremiumOptionBinding> getPremiumOptions() {
        List<PremiumOptionBinding> options = new ArrayList<>(4);
        options.add(mYearTrialOption);
        options.add(mWeekOption);
        options.add(mMonthOption);
        options.add(mYearOption);
        return options;
    }
}
