/*
 * Supplies HomeActivityVMFactory by resolving PremiumHelper and SubscriptionReminderRepository
 * from their providers and passing both to ViewModelFactoryModule.provideMainActivityVMFactory.
 * This class builds a new factory on each get(), so reuse of one instance depends on the component
 * wrapping it for the ApplicationScope on the module method. The static
 * provideMainActivityVMFactory lets callers that already hold both dependencies skip the
 * providers.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory implements Factory<HomeActivityVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory(ViewModelFactoryModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public HomeActivityVMFactory get() {
    // Both providers are resolved on every call, PremiumHelper first and then the repository, so
    // any cost or side effect of building them repeats unless their own bindings are scoped.
    return provideMainActivityVMFactory(module, premiumHelperProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory create(
      ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory(module, premiumHelperProvider, subscriptionReminderRepositoryProvider);
  }

  public static HomeActivityVMFactory provideMainActivityVMFactory(ViewModelFactoryModule instance,
      PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityVMFactory(premiumHelper, subscriptionReminderRepository));
  }
}
