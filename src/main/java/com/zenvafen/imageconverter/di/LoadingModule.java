/*
 * Dagger module that supplies the launcher screen's LoadingHelper. The helper is built from
 * billing and premium objects plus the LoadingActivity passed in when the module is created.
 */
package com.zenvafen.imageconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumUtils;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.imageconverter.LoadingHelperImpl;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.loading.LoadingActivity;
import com.zenvafen.imageconverter.loading.LoadingHelper;

import org.solovyev.android.checkout.Billing;

import dagger.Module;
import dagger.Provides;

/**
 * The start-up work of the launcher screen, bound to that screen.
 */
@Module
public class LoadingModule {

    /**
     * Fixed at construction, so each LoadingActivity instance needs its own module.
     */
    private final LoadingActivity activity;

    public LoadingModule(LoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * The helper reports back to the activity, which is its FinishLoadingListener.
     */
    @DaggerScope.ActivityScope
    @Provides
    LoadingHelper providesLoadingHelper(PremiumHelper premiumHelper, Billing billing,
                                        BillingApiClient billingApiClient,
                                        SubscriptionReminderRepository subscriptionReminderRepository,
                                        PremiumUtils premiumUtils) {
        // Activity-scoped, so every injection within one component instance gets this same helper.
        // The other arguments come from other bindings in the graph.
        return new LoadingHelperImpl(activity, premiumHelper, billing, billingApiClient,
                subscriptionReminderRepository, premiumUtils);
    }
}
