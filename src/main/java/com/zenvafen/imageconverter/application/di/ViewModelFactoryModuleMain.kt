/*
 * Dagger module that creates the view-model factories for the loading and home screens as
 * application-scoped singletons, so each request gets the same factory. Both receive the shared
 * PremiumHelper. Loading also gets ConfigRepository, while home gets
 * SubscriptionReminderRepository.
 */
package com.zenvafen.imageconverter.application.di

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.imageconverter.application.di.DaggerScope.ApplicationScope
import com.zenvafen.imageconverter.loading.LoadingVMFactory
import com.zenvafen.imageconverter.repositories.config.ConfigRepository
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory

import dagger.Module
import dagger.Provides

@Module
class ViewModelFactoryModuleMain {
    @ApplicationScope
    @Provides
    fun provideLoadingVMFactory(
        premiumHelper: PremiumHelper,
        configRepository: ConfigRepository
    ) = LoadingVMFactory(premiumHelper, configRepository)

    /**
     * Despite the function name, this provides HomeActivityVMFactory.
     */
    @ApplicationScope
    @Provides
    fun provideMainActivityVMFactory(
        premiumHelper: PremiumHelper,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ) = HomeActivityVMFactory(premiumHelper, subscriptionReminderRepository)
}
