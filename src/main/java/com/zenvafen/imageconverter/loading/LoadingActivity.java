/*
 * Runs the startup screen. Once the storage and camera permission request is settled, granted or
 * refused, it starts the loading helper and fetches the remote app config. Two flags, one for
 * billing and one for config, must both turn true before the ad consent check runs and the home
 * screen opens. Billing reports through the FinishLoadingListener callbacks. Config reports from
 * the download callbacks, or at once when offline. Rx subscriptions share one CompositeDisposable,
 * which onDestroy disposes along with the helper.
 */
package com.zenvafen.imageconverter.loading;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.UserConsentCustomAds;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.config.AppConfigService;
import com.zenvafen.imageconverter.di.LoadingModule;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.loading.di.LoadingComponent;
import com.zenvafen.imageconverter.util.PrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class LoadingActivity extends AppCompatActivity implements LoadingHelperBaseImpl.Companion.FinishLoadingListener{

    /**
     * Keys into initializerMap. Each one names a startup step that must pass through
     * finishInitialize before the consent check can start.
     */
    private final String BILLING_INIT = "BILLING_INIT";
    private final String APP_CONFIG_INIT = "APP_CONFIG_INIT";

    // Tracks which startup steps have completed; the consent check runs once all are done
    private HashMap<String,Boolean> initializerMap = new HashMap<>();




    /**
     * Set by loadingComponent.inject in onCreate and null before that, which is why onDestroy
     * checks loadingHelper before using it.
     */
    @Inject LoadingHelper loadingHelper;

    @Inject PremiumHelper premiumHelper;

    @Inject
    AdsHelperBase adsHelperBase;

    /**
     * Holds every subscription started here, including the billing one handed over through
     * initBilling, so that all of them end together in onDestroy.
     */
    private CompositeDisposable mDisposables;

    LoadingComponent loadingComponent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);

        // Injection has to come before the permission dispatcher call, because init uses
        // loadingHelper straight away when the permissions are already held.
        loadingComponent = App.getInstance().getApplicationComponent().plus(new LoadingModule(this));
        loadingComponent.inject(this);

        mDisposables = new CompositeDisposable();

        // Both flags start false, so isInitialized cannot return true until both steps have
        // reported.
        initializerMap.put(BILLING_INIT,false);
        initializerMap.put(APP_CONFIG_INIT,false);

        LoadingActivityPermissionsDispatcher.initWithPermissionCheck(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the loading helper unchanged, so it can handle requests it
        // started from this activity.
        loadingHelper.fromActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher turns the result into a call to init or onPermissionDenied.
        LoadingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (loadingHelper != null){
            loadingHelper.destroy();
        }
        if (mDisposables != null){
            mDisposables.dispose();
        }
        super.onDestroy();
    }

    public void init() {

        // Startup doesn't wait for this Disposable. The billing step reports on its own through
        // finishBilling.
        mDisposables.add(loadingHelper.init());

        initAppConfig();
    }

    /**
     * Startup goes ahead without the permissions, so a refusal still reaches the home screen.
     */
    public void onPermissionDenied() {
        init();
    }

    private void initAppConfig(){

        // When there is no network, the config step counts as done at once, so startup isn't held
        // up by a download that cannot happen.
        if (!Helper.isNetWorkAvailable(this)){
            finishInitialize(APP_CONFIG_INIT);
            return;
        }

        // Success and failure both mark the step done, so a failed download never stops the app
        // from starting.
        AppConfigService.getInstance().downloadAppConfig(new AppConfigService.AppConfigInterface() {
            @Override
            public void onSuccess() {
                finishInitialize(APP_CONFIG_INIT);
            }

            @Override
            public void onFailure() {
                finishInitialize(APP_CONFIG_INIT);
            }
        });
    }

    private void setPersonalizedConsentStatus(){
        // The check runs on the io thread, and the result is handled on the main thread because it
        // shows a dialog or starts an activity. An error is logged, and the stored consent is
        // applied before the home screen opens.
        mDisposables.add(loadingHelper.checkUserConsent(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isUserConsent -> {
                    // true shows the consent dialog, which applies the user's choice itself. false
                    // reuses the choice already stored in PrefUtil.
                    if(isUserConsent){
                        showUserConsentDialog();
                    } else{
                        adsHelperBase.getAdsHelper().setUserConsentForCustomAds(this, PrefUtil.getUserConsentCustomAds(this));
                        startHomeActivity();
                    }

                },throwable -> {
                    Timber.e(throwable);
                    adsHelperBase.getAdsHelper().setUserConsentForCustomAds(this, PrefUtil.getUserConsentCustomAds(this));
                    startHomeActivity();
                }));
    }

    private void startHomeActivity(){
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A file shared into the app is forwarded to the home screen
        if (type != null
                && ((type.startsWith("application/"))||(type.startsWith("image/")))
                && Intent.ACTION_SEND.equals(action)){
            // EXTRA_STREAM carries the shared content Uri. getParcelableExtra returns null when
            // the sender put none there, and that null is passed on as it is.
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            HomeActivity.start(this,uri);
            return;
        }
        // Any other launch opens home without a file, including ACTION_SEND with a type other than
        // application/ or image/.
        HomeActivity.start(this);
    }


    /**
     * Marks one step done and starts the consent check when no flag is left false. Example:
     * offline, config finishes first, giving {BILLING_INIT false, APP_CONFIG_INIT true}, so
     * nothing more happens. finishBilling later makes both true and the check runs. Each further
     * call after that starts the check again.
     */
    private void finishInitialize(String initializer){
        initializerMap.put(initializer,true);
        if (isInitialized()){
            setPersonalizedConsentStatus();
        }
    }

    /**
     * Returns true only if no entry is false. An empty map would also return true, but onCreate
     * always puts both keys.
     */
    private boolean isInitialized(){
        for (Map.Entry<String,Boolean> entry: initializerMap.entrySet()){
            if (!entry.getValue()){
                return false;
            }
        }
        return true;
    }

    private void showUserConsentDialog(){
        UserConsentCustomAds userConsentDialog =  new UserConsentCustomAds();

        // The Kotlin callback applies the choice to ads, confirms it with a toast, then opens
        // home. It returns Unit.INSTANCE because the listener is a Kotlin function type.
        userConsentDialog.showUserConsentDialog(this, getSupportFragmentManager(), isUserConsent -> {
            adsHelperBase.getAdsHelper().setUserConsentForCustomAds(this, isUserConsent);
            Toast.makeText(this, isUserConsent ? R.string.user_consent_granted : R.string.user_consent_denied,  Toast.LENGTH_SHORT).show();;

            startHomeActivity();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void finishBilling() {
        finishInitialize(BILLING_INIT);
    }

    @Override
    public void initBilling(Disposable d) {
        mDisposables.add(d);
    }
}
