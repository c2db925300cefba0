package com.zenvafen.imageconverter.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sellevex.premium.PremiumUtils;
import com.sellevex.premium.gms.PremiumUtilsImpl;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.AdsHelperImpl;
import com.zenvafen.imageconverter.AppHelperImpl;
import com.zenvafen.imageconverter.ads.AdsHelper;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.application.AppHelper;
import com.zenvafen.imageconverter.application.di.DaggerScope;

import org.solovyev.android.checkout.Billing;

import dagger.Module;
import dagger.Provides;

/**
 * Outside services: ads (AdMob), the start-up helper, Google Play billing (Checkout) and the
 * subscription check of the billing API.
 */
@Module
public class ServiceModule {

    /**
     * The app's licence key from the Play Console (Base64 RSA public key). Checkout verifies the
     * signature of every purchase with it, so a purchase is only accepted once the real key is
     * filled in here.
     */
    private static final String PLAY_PUBLIC_KEY = "YOUR_PLAY_PUBLIC_KEY";

    private final App app;

    public ServiceModule(App app) {
        this.app = app;
    }

    @DaggerScope.ApplicationScope
    @Provides
    AdsHelper<UnifiedNativeAd> provideAdsHelper() {
        return new AdsHelperImpl();
    }

    @DaggerScope.ApplicationScope
    @Provides
    AdsHelperBase providesAdsHelperBase(AdsHelper<UnifiedNativeAd> adsHelper) {
        return new AdsHelperBase(adsHelper);
    }

    @DaggerScope.ApplicationScope
    @Provides
    AppHelper provideAppHelper() {
        return new AppHelperImpl();
    }

    /**
     * One Billing per process, bound to the application context. It uses Checkout's default
     * cache, fallback inventory and purchase verifier (signature check with PLAY_PUBLIC_KEY).
     */
    @DaggerScope.ApplicationScope
    @Provides
    Billing provideBilling() {
        return new Billing(app.getApplicationContext(), new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return PLAY_PUBLIC_KEY;
            }
        });
    }

    @DaggerScope.ApplicationScope
    @Provides
    GoogleCredentials provideGoogleCredentials() {
        return new GoogleCredentials();
    }

    @DaggerScope.ApplicationScope
    @Provides
    BillingApiClient provideBillingApiClient(GoogleCredentials googleCredentials) {
        return new BillingApiClient(googleCredentials);
    }

    @DaggerScope.ApplicationScope
    @Provides
    PremiumUtils providePremiumUtils() {
        return new PremiumUtilsImpl();
    }
}
