/*
 * Sets up the process-wide dependency graph and shared services when the application starts.
 * onCreate builds the application component, then a subscription subcomponent derived from it, and
 * stores both in static fields next to a static reference to this App. It then injects this
 * object's own AppHelper and initializes ads, time handling, foreground tracking, preferences and
 * rating prompts. Other code reaches the graph through getInstance().getApplicationComponent() or
 * through getPremiumOffiwizDI, which delegates to the subscription component, so both work only
 * after onCreate has finished.
 */
package com.zenvafen.imageconverter.application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.zenvafen.helper.AppRating;
import com.zenvafen.imageconverter.ReleaseReportTree;
import com.zenvafen.imageconverter.application.di.ApplicationComponent;
import com.zenvafen.imageconverter.application.di.ApplicationModule;
import com.zenvafen.imageconverter.application.di.DaggerApplicationComponent;
import com.zenvafen.imageconverter.di.ServiceModule;
import com.zenvafen.imageconverter.di.SubscriptionComponent;
import com.zenvafen.imageconverter.di.SubscriptionModule;
import com.zenvafen.imageconverter.util.Foreground;
import com.zenvafen.imageconverter.util.PrefUtil;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class App extends MultiDexApplication implements PremiumOffiwizDI.Provider {

    /**
     * Passed with LAUNCHES_UNTIL_PROMPT to AppRating.init as its two threshold arguments.
     */
    private static final int DAYS_UNTIL_PROMPT = 2;

    private static final int LAUNCHES_UNTIL_PROMPT = 2;

    /**
     * Assigned in onCreate, so getInstance returns null until then.
     */
    private static App singleton;
    public static App getInstance(){
        return singleton;
    }

    private static ApplicationComponent applicationComponent;

    private static SubscriptionComponent subscriptionComponent;

    @Inject
    AppHelper appHelper;

    @Override
    public void onCreate() {
        super.onCreate();


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        configureTimber();

        singleton = this;

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .serviceModule(new ServiceModule(this))
                .build();

        // The subcomponent is derived from the application component and uses its bindings, so
        // this must follow the build above.
        subscriptionComponent = applicationComponent.plus(new SubscriptionModule());

        //MoPub
        SdkConfiguration configuration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").
                withLegitimateInterestAllowed(false).build();
        MoPub.initializeSdk(this, configuration, null);


        // Must run before appHelper.init, because appHelper stays null until injection and the
        // next line would throw NullPointerException.
        subscriptionComponent.inject(this);
        appHelper.init(this);

        JodaTimeAndroid.init(this);

        Foreground.init(this);
        PrefUtil.init(this);
        AppRating.init(getApplicationContext(), DAYS_UNTIL_PROMPT, LAUNCHES_UNTIL_PROMPT);
    }

    private void configureTimber() {
        // This is the only tree planted, so every Timber log call goes to ReleaseReportTree.
        Timber.plant(new ReleaseReportTree());
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public PremiumOffiwizDI getPremiumOffiwizDI() {
        // Throws NullPointerException if called before onCreate has assigned
        // subscriptionComponent.
        return subscriptionComponent.getPremiumOffiwizDI();
    }
}
