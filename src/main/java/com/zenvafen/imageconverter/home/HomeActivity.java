/*
 * Home screen activity that hosts HomeFragment. For non-premium users it adds interstitial ads,
 * subscription purchase handling and subscription-expiry reminders. onCreate injects dependencies
 * and builds the view model and HomePresenter before it checks the reminders, which read the view
 * model. Choosing to resubscribe from a reminder starts an Rx purchase flow; its subscriptions are
 * collected in compositeDisposable and disposed in onDestroy, together with the interstitial
 * delegate and the subscription listener. Activity results go to subscriptionListener first and
 * then to either the interstitial or the presenter, and permission results are forwarded to the
 * fragment.
 */
package com.zenvafen.imageconverter.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.InterstitialAdDelegate;
import com.sellevex.mediacion.core.InterstitialMediationDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.subscriptionExpiration.ReminderExpiredSubscriptionDialog;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.ads.MoPubAdsHelper;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.di.SubscriptionModule;
import com.zenvafen.imageconverter.util.ActivityUtils;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends AppCompatActivity
    implements ReminderExpiredSubscriptionDialog.Listener, CustomDialog.ProvideNativeAdDelegateListener {

  /**
   * Fragment tag for the expiry reminder dialog, shared by the pre-expiration and post-expiration
   * reminders.
   */
  public static final String TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED = "D_REMINDER_SUBSCRIPTION";

  @Inject
  PremiumHelper premiumHelper;
  private HomePresenter homePresenter;
  @BindView(R.id.banner_parent)
  RelativeLayout bannerLayout;
  /**
   * Intent extra key under which start stores the incoming Uri.
   */
  public static String INCOMING_URI = "INCOMING_URI";
  private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private InterstitialAdDelegate interstitialAdDelegate;
  /**
   * Request code passed to initPurchaseFlow. onActivityResult compares against it to detect a
   * cancelled checkout.
   */
  private final int CHECKOUT_REQUEST = 101;

  @Inject
  SubscriptionListener subscriptionListener;
  @Inject
  AdsHelperBase adsHelperBase;
  @Inject
  HomeActivityVMFactory homeActivityVMFactory;

  private HomeActivityViewModel viewModel;

  private static final int ADS_ERROR_RETRY = 1;
  /**
   * Ten seconds, i.e. 10 000 ms. It is passed together with ADS_ERROR_RETRY to each ad delegate in
   * createInterstitial.
   */
  private static final long ADS_ERROR_RETRY_DELAY = TimeUnit.SECONDS.toMillis(10);
  /**
   * True when the last reminder shown was the pre-expiration one. subscriptionAdviceShowed reads
   * it to record the right kind of reminder as seen.
   */
  private boolean mAdvicePreExpiration;

  /**
   * Opens the home screen with fade animations and finishes the calling activity, which removes
   * the caller from the back stack.
   */
  public static void start(Activity activity, Uri incomingUri) {
    Intent intent = new Intent(activity, HomeActivity.class);
    intent.putExtra(INCOMING_URI, incomingUri);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    activity.finish();
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, HomeActivity.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    // Injection must come before the premiumHelper checks below, which would otherwise read a null
    // field.
    App.getInstance().getApplicationComponent().plus(new SubscriptionModule()).inject(this);
    // Premium users get no interstitial: the delegate stays null, as onDestroy and showInterstitial expect.
    if (!premiumHelper.isUserPremium()) {
      createInterstitial();
    }
    // The view model is created before checkShowSubscriptionExpiredReminder, which reads from it.
    viewModel = ViewModelProviders.of(this, homeActivityVMFactory).get(HomeActivityViewModel.class);
    initHomeFragment();
    if (!premiumHelper.isUserPremium()) {
      subscriptionListener.start(this);
      checkShowSubscriptionExpiredReminder();
    }
  }

  @Override
  protected void onDestroy() {
    if (interstitialAdDelegate != null) {
      interstitialAdDelegate.onDestroy();
    }
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
    // Unlike the interstitial delegate, subscriptionListener is destroyed unconditionally. This
    // includes premium users, whose listener was never started.
    subscriptionListener.destroy();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    subscriptionListener.onActivityResult(requestCode, resultCode, data);
      // A cancelled checkout shows an interstitial. Every other
      // result, including a successful checkout, goes to the presenter. subscriptionListener sees
      // every result first.
      if (requestCode == CHECKOUT_REQUEST && resultCode == RESULT_CANCELED)
          showInterstitial();
    else
       homePresenter.result(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The home screen asks through this activity; its handler is the fragment's.
    getSupportFragmentManager().findFragmentById(R.id.fragment_parent)
        .onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Reuses a fragment already in fragment_parent, for example after a configuration change, and
   * adds a new one only when none is there, so the fragment is never added twice. The launch count
   * goes up on every call, meaning on every onCreate, and the presenter is rebuilt around
   * whichever fragment was found.
   */
  private void initHomeFragment() {
    HomeFragment homeFragment =
        (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
    if (homeFragment == null) {
      homeFragment = HomeFragment.newInstance(this);
      ActivityUtils.addFragmentToActivity(
          getSupportFragmentManager(), homeFragment, R.id.fragment_parent);
    }
    AppLaunchCount.init(this);
    AppLaunchCount.getInstance().increaseLaunchCount();
    homePresenter = new HomePresenter(this, homeFragment);
  }

  /**
   * Runs after a successful purchase and calls the fragment's onResume directly, outside the
   * normal lifecycle. Nothing happens if no fragment is attached.
   */
  private void resumeHomeFragment() {
    HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
    if (homeFragment != null) {
      homeFragment.onResume();
    }
  }

  /**
   * The pre-expiration reminder takes priority: if the view model returns a pre-expiration SKU,
   * the post-expiration SKU is never requested, so at most one reminder is shown per call. A null
   * SKU means there is nothing to remind about.
   */
  private void checkShowSubscriptionExpiredReminder() {
    String preExpirationSub = viewModel.getSubscriptionReminderPreExpiration();
    if (preExpirationSub != null) {
      showPreExpirationReminder(preExpirationSub);
    } else if (!premiumHelper.isUserPremium()) {
      String postExpirationSub = viewModel.getSubscriptionReminderPostExpiration();
      if (postExpirationSub != null) {
        showPostExpirationReminder(postExpirationSub);
      }
    }
  }

  private void showPostExpirationReminder(String sku) {
    String title = getString(R.string.subscription_expired_reminder_title);
    String premiumA = getString(R.string.subscription_expired_premium);
    // The app name is formatted into the application string, which then becomes the second
    // argument of the second body text.
    String premiumB =
        getString(R.string.subscription_expired_application,
            getResources().getString(R.string.app_name));
    CharSequence body1 =
        fromHtml(getString(R.string.subscription_expired_reminder_body_1, premiumA));
    CharSequence body2 =
        fromHtml(getString(R.string.subscription_expired_reminder_body_2, premiumA, premiumB));
    // Set before the dialog is shown, so that the Listener callbacks, which arrive later, record a
    // post-expiration reminder.
    mAdvicePreExpiration = false;
    ReminderExpiredSubscriptionDialog.newInstance(sku, title, body1, body2)
        .show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
  }

  private void showPreExpirationReminder(String sku) {
    String title = getString(R.string.subscription_expired_reminder_title);
    CharSequence body1 = fromHtml(getString(R.string.subscription_expired_reminder_body_1,
            getString(R.string.subscription_expired_premium)));
    CharSequence body2 = fromHtml(getString(R.string.subscription_expired_reminder_body_2,
            getString(R.string.subscription_expired_premium),
            getString(R.string.subscription_expired_application, getString(R.string.app_name))));
    mAdvicePreExpiration = true;
    ReminderExpiredSubscriptionDialog.newInstance(sku, title, body1, body2)
        .show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
  }

  /**
   * On Android N and later the overload that takes flags is used, in compact mode. Older versions
   * only have the single-argument form.
   */
  private CharSequence fromHtml(String html) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    } else {
      return Html.fromHtml(html);
    }
  }

  @Override
  public void onResubscription(String subscriptionSKU) {
    initPurchaseProcess();
    loadProducts(subscriptionSKU);
    showSubscriptionDialog(subscriptionSKU);
    subscriptionAdviceShowed(subscriptionSKU);
  }

  @Override
  public void onCancelResubscription(String subscriptionSKU) {
    subscriptionAdviceShowed(subscriptionSKU);
  }

  /**
   * Picks the view model call by the kind of reminder last shown, so the SKU is recorded in the
   * matching pre-expiration or post-expiration record.
   */
  private void subscriptionAdviceShowed(String subscriptionSKU) {
    if (mAdvicePreExpiration) {
      viewModel.subscriptionPreExpirationShowed(subscriptionSKU);
    } else {
      viewModel.subscriptionPostExpirationShowed(subscriptionSKU);
    }
  }

  public void showSubscriptionDialog(String annualSubscriptionId) {
    subscriptionListener.openPurchase(annualSubscriptionId);
  }

  public void showPurchaseThank() {
    CustomDialog build = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
        .titleIconRes(R.mipmap.ic_launcher)
        .title(R.string.app_name)
        .message(R.string.purchase_thank)
        .positive(R.string.ok)
        .cancelable(false)
        .build(this);

    // The listener only compares the pressed button with POSITIVE and returns the result; it takes
    // no other action.
    build.setButtonListener(customDialogButton -> customDialogButton.equals(CustomDialog.CustomDialogButton.POSITIVE));
    build.show(getSupportFragmentManager());
  }

  public void initPurchaseProcess() {
    // The flow runs on the io scheduler and delivers results on the main thread, where the
    // handlers show dialogs. On success the purchase is recorded in premiumHelper before the
    // fragment is refreshed and the thank-you dialog appears. On error the app only logs it and
    // shows the not-available dialog.
    compositeDisposable.add(
        subscriptionListener.initPurchaseFlow(CHECKOUT_REQUEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(purchase -> {
              premiumHelper.processPurchase(purchase);
              resumeHomeFragment();
              showPurchaseThank();
            }, throwable -> {
              Timber.e(throwable, "OnError response %s", throwable.getMessage());
              showPurchaseIsNotAvailable();
            })
    );
  }

  private void loadProducts(String annualSubscriptionId) {

    // A null SKU loads nothing. Otherwise the single SKU is wrapped in one-element lists, one for
    // the SKUs and one for the option bindings, and the result is only logged.
    if (annualSubscriptionId != null) {
      List<String> subscriptions = Collections.singletonList(annualSubscriptionId);
      List<PremiumOptionBinding> productsID = Collections.singletonList(new PremiumOptionBinding(annualSubscriptionId));
      compositeDisposable.add(
              subscriptionListener.loadProducts(subscriptions, productsID)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                              responseBinding -> Timber.i("Loaded product with id %s", annualSubscriptionId),
                              throwable -> Timber.e(throwable, "Error loading subscriptions"),
                              () -> {}
                      ));
    }
  }

  public void showPurchaseIsNotAvailable() {
    new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
        .titleIconRes(R.mipmap.ic_launcher)
        .title(R.string.app_name)
        .message(R.string.purchase_not_available)
        .positive(R.string.ok)
        .cancelable(false)
        .build(this).show(getSupportFragmentManager());
  }

  /**
   * Builds a mediation delegate from two ad sources, added in this order: the ads helper's
   * interstitial for the interstitial_id string, then the MoPub interstitial. Each source gets
   * ADS_ERROR_RETRY (1) and ADS_ERROR_RETRY_DELAY (10 s) for both of its retry settings. The
   * delegate is then bound to this activity and the first ad is requested immediately.
   */
  public void createInterstitial() {
    interstitialAdDelegate =
      new InterstitialMediationDelegate.Builder(true)
        .addDelegate(
                    adsHelperBase
                    .getAdsHelper()
                    .getInterstitialDelegate(
                            getResources().getString(R.string.interstitial_id)),
          ADS_ERROR_RETRY,
          ADS_ERROR_RETRY_DELAY,
          ADS_ERROR_RETRY,
          ADS_ERROR_RETRY_DELAY)
        .addDelegate(MoPubAdsHelper.createMoPubInterstitialAdDelegate(),
                    ADS_ERROR_RETRY,
                    ADS_ERROR_RETRY_DELAY,
                    ADS_ERROR_RETRY,
                    ADS_ERROR_RETRY_DELAY)
        .build();
    interstitialAdDelegate.onCreate(this);
    prepareInterstitial();
  }

  private void prepareInterstitial() {
    // The delegate is null when the user was premium at creation, and in that case no ad is
    // requested.
    if (interstitialAdDelegate != null) {
      interstitialAdDelegate.prepareAd(mInterstitialAdDelegateLoadingAdListener);
    }
  }

  public void showInterstitial() {
    if (interstitialAdDelegate != null) {
      // prepareInterstitial is passed to showAd as a callback, so each time showAd invokes it, a
      // new ad is requested.
      interstitialAdDelegate.showAd(HomeActivity.this::prepareInterstitial);
    }
  }

  /**
   * Only logs each load result; nothing here retries or changes state.
   */
  private final LoadingAdListener<InterstitialAdDelegate> mInterstitialAdDelegateLoadingAdListener =
      new LoadingAdListener<InterstitialAdDelegate>() {
        @Override
        public void onAdLoaded(InterstitialAdDelegate interstitialAdDelegate) {
          Timber.d("Interstitial cargado correctamente mediante: %s", interstitialAdDelegate);
        }

        @Override
        public void onAdLoadFailed(
            InterstitialAdDelegate interstitialAdDelegate, LoadingAdListener.AdLoadError adError) {
          Timber.e(
              "Error (%s) al cargar el Interstitial mediante: %s",
              adError, interstitialAdDelegate);
        }
      };

  @Override
  public NativeAdDelegate onGetNativeAdDelegate(RelativeLayout parentLayout) {
    // Supplies the small native ad for CustomDialog using the custom_dialog_ad_id string, placed
    // in the parentLayout the dialog passes in.
    return adsHelperBase
                .getAdsHelper()
                .getNativeAdDelegate(
                    parentLayout,
                    NativeAdType.SMALL,
                    getResources().getString(R.string.custom_dialog_ad_id),
                    false);
  }
}
