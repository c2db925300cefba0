/*
 * Binds HomeActivityVMFactory, building it from the PremiumHelper and
 * SubscriptionReminderRepository already in the graph.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModelFactoryModule {

    /**
     * ApplicationComponent lists this module and carries the same scope, so one
     * HomeActivityVMFactory is shared per component instance.
     */
    @DaggerScope.ApplicationScope
    @Provides
    HomeActivityVMFactory provideMainActivityVMFactory(PremiumHelper premiumHelper, SubscriptionReminderRepository repository) {
        return new HomeActivityVMFactory(premiumHelper, repository);
    }
}
