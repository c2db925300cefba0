/*
 * Supplies a HomeActivityVMFactory for injection; its methods use the name MainActivityVMFactory,
 * and the module method of that name returns the HomeActivityVMFactory type. The inputs are a
 * PremiumHelper and a SubscriptionReminderRepository, each pulled from a provider only when get()
 * runs. The module builds a new value on each call.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModuleMain_ProvideMainActivityVMFactoryFactory implements Factory<HomeActivityVMFactory> {
  private final ViewModelFactoryModuleMain module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  /**
   * Supplies the reminder repository that the module combines with the PremiumHelper.
   */
  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ViewModelFactoryModuleMain_ProvideMainActivityVMFactoryFactory(
      ViewModelFactoryModuleMain module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public HomeActivityVMFactory get() {
    // The PremiumHelper is fetched first, then the reminder repository, left to right.
    return provideMainActivityVMFactory(module, premiumHelperProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static ViewModelFactoryModuleMain_ProvideMainActivityVMFactoryFactory create(
      ViewModelFactoryModuleMain module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ViewModelFactoryModuleMain_ProvideMainActivityVMFactoryFactory(module, premiumHelperProvider, subscriptionReminderRepositoryProvider);
  }

  public static HomeActivityVMFactory provideMainActivityVMFactory(
      ViewModelFactoryModuleMain instance, PremiumHelper premiumHelper,
      SubscriptionReminderRepository subscriptionReminderRepository) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityVMFactory(premiumHelper, subscriptionReminderRepository));
  }
}
