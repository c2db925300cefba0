/*
 * Runs the settings screen. onCreate injects dependencies, sets up the toolbar and attaches a
 * single SettingsFragment; for non-premium users it also shows a mediated native ad in the banner
 * container and starts the subscription listener. The fragment calls back through
 * SettingFragmentInterface to show or hide ads, load subscription prices, open a monthly or yearly
 * purchase and start the purchase flow, and results return to fragment methods on the main thread.
 * The two PremiumOptionBinding fields are shared between loadProducts and the fragment, and every
 * Rx subscription goes into one CompositeDisposable that onDestroy disposes. The subscription
 * listener is started and destroyed only under the same non-premium check.
 */
package com.zenvafen.imageconverter.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.Purchase;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.ads.MoPubAdsHelper;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.di.SubscriptionModule;
import com.zenvafen.imageconverter.util.AdMobUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsActivity extends AppCompatActivity implements SettingsFragment.SettingFragmentInterface {
    private static final int ADS_ERROR_RETRY = 1;
    private static final long ADS_ERROR_RETRY_DELAY = 10000L;
    /**
     * Set in onCreate, either from the fragment manager by tag or as a new instance, so callbacks
     * reach the fragment that is actually attached.
     */
    SettingsFragment settingFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;
    @Inject
    SubscriptionListener subscriptionListener;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    AdsHelperBase adsHelperBase;
    /**
     * Passed to initPurchaseFlow and checked in onActivityResult to tell this flow's results from
     * other activity results.
     */
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;
    /**
     * Built in onCreate from the product ids; loadProducts hands these same objects to the
     * subscription listener and then to the fragment.
     */
    private PremiumOptionBinding monthlyPremiumOption;
    private PremiumOptionBinding yearlyPremiumOption;
    /**
     * Holds the activity most recently passed to startSettingActivity.
     */
    static Activity activity;

    private NativeAdMediationDelegate nativeAdMediationDelegate;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Records the caller in the static field before launching, so the field is set by the time
     * this activity starts.
     */
    public static void startSettingActivity(Activity activity) {
        SettingsActivity.activity = activity;
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Runs after setContentView because the bindings look the toolbar and banner views up in
        // the inflated layout.
        ButterKnife.bind(this);
        // Injection must come before the next line, which is the first use of premiumHelper.
        App.getInstance().getApplicationComponent().plus(new SubscriptionModule()).inject(this);
        monthlyPremiumOption = new PremiumOptionBinding(premiumHelper.getSubscriptionMonthly().getProductId());
        yearlyPremiumOption = new PremiumOptionBinding(premiumHelper.getSubscriptionYearly().getProductId());

        // Premium users get no ad and no subscription listener, which is why onDestroy repeats
        // this check before destroying the listener.
        if (!premiumHelper.isUserPremium()) {
            initNativeBanner();
            AdMobUtil.resetAdListener();
            subscriptionListener.start(this);
        }
        toolbar.setTitle(getString(R.string.settings));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener((view) -> { onBackPressed();});

        // After recreation the fragment manager already holds the fragment under this tag; reusing
        // it avoids adding a second copy to the container.
        settingFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("Settings");
        if (settingFragment == null) {
            settingFragment = SettingsFragment.newInstance(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.setting_fragment_root, settingFragment, "Settings").commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the purchase request code, only RESULT_OK reaches the listener; results for any
        // other request code are forwarded whatever their result.
        if (requestCode == REQUEST_CODE_PANEL_OTHER_PLANS) {
            if (resultCode == RESULT_OK) {
                subscriptionListener.onActivityResult(requestCode, resultCode, data);
            }

        } else {
            subscriptionListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate exists only if initNativeBanner ran, which does not happen for premium
        // users unless showNativeAds is called.
        if (nativeAdMediationDelegate != null)
            nativeAdMediationDelegate.onDestroy();
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        if (!premiumHelper.isUserPremium()) {
            subscriptionListener.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showNativeAds() {
        initNativeBanner();
    }

    @Override
    public void hideNativeAds() {
        // Only hides the container; the mediation delegate stays alive until onDestroy.
        bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void initPurchaseProcess() {
        // The flow subscribes on the io scheduler and delivers on the main thread, where the
        // fragment's UI methods are called.
        // On error the fragment is told only while it is added, and the flow is created again.
        compositeDisposable.add(
                subscriptionListener.initPurchaseFlow(REQUEST_CODE_PANEL_OTHER_PLANS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (Purchase purchase) -> {
                                    premiumHelper.processPurchase(purchase);
                                    settingFragment.showPurchaseSuccess();
                                }
                                , e -> {
                                    Timber.e(e, "OnError response %s", e.getMessage());
                                    if (settingFragment != null && settingFragment.isAdded()) {
                                        settingFragment.showPurchaseNotAvailable();
                                    }
                                    // The one-shot flow ended with the error: a new one serves the next attempt.
                                    initPurchaseProcess();
                                }
                        ));
    }

    @Override
    public void loadProducts() {
        // Ids are listed monthly first, then yearly, in the same order as the bindings on the next
        // line.
        List<String> subscriptionIds = Arrays.asList(premiumHelper.getSubscriptionMonthly().getProductId(),
                premiumHelper.getSubscriptionYearly().getProductId());
        List<PremiumOptionBinding> premiumOptions = Arrays.asList(monthlyPremiumOption, yearlyPremiumOption);
        compositeDisposable.add(
                subscriptionListener.loadProducts(subscriptionIds, premiumOptions)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                premiumOptionBinding -> {

                                },
                                throwable -> Timber.e(throwable, "Error loading subscriptions"),
                                () -> settingFragment.updatePremiumPrice(monthlyPremiumOption, yearlyPremiumOption))
        );
    }

    @Override
    public void onClickedOneMonthPremium() {
        subscriptionListener.openPurchase(premiumHelper.getSubscriptionMonthly().getProductId());
    }

    @Override
    public void onClickedOneYearPremium() {
        subscriptionListener.openPurchase(premiumHelper.getSubscriptionYearly().getProductId());
    }

    /**
     * Each call builds a new mediation delegate and stores it in the field that onDestroy
     * releases.
     */
    private void initNativeBanner() {
        bannerLayout.setVisibility(View.VISIBLE);
        // Two delegates are added in order: the app's own native ad delegate for the settings ad
        // id, then the MoPub one for the settings place, each given the same retry count and delay
        // pair twice.
        nativeAdMediationDelegate = (new NativeAdMediationDelegate.Builder(true))
                .addDelegate(adsHelperBase.getAdsHelper().getNativeAdDelegate(bannerLayout,
                        NativeAdType.SMALL,
                        getResources().getString(R.string.setting_native_ad_id), false),
                        ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                        ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
                .addDelegate(
                        MoPubAdsHelper.createMoPubNativeAdDelegate(
                                bannerLayout, MoPubAdsHelper.NativePlace.SETTINGS
                        ), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                        ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
                .build();
        // onCreate must run on the delegate before loadAd is called.
        nativeAdMediationDelegate.onCreate(this);
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate nativeAdDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", nativeAdDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAdDelegate, AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, nativeAdDelegate);
            }
        });

    }
}
