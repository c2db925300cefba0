/*
 * A Dagger factory that builds a LoadingHelper. get() resolves a PremiumHelper, a Billing, a
 * BillingApiClient, a SubscriptionReminderRepository and a PremiumUtils from their providers, in
 * that order, on every call and passes them to LoadingModule.providesLoadingHelper. The factory
 * keeps no LoadingHelper, so each get() asks the module again and the module decides whether
 * results are shared. create is the static form of the constructor, and the static
 * providesLoadingHelper lets other wiring call the module directly without a factory object.
 */
package com.zenvafen.imageconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumUtils;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.imageconverter.loading.LoadingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class LoadingModule_ProvidesLoadingHelperFactory implements Factory<LoadingHelper> {
  private final LoadingModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  private final Provider<PremiumUtils> premiumUtilsProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory does not
   * touch any dependency.
   */
  public LoadingModule_ProvidesLoadingHelperFactory(LoadingModule module,
      Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider,
      Provider<PremiumUtils> premiumUtilsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingProvider = billingProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
    this.premiumUtilsProvider = premiumUtilsProvider;
  }

  @Override
  public LoadingHelper get() {
    return providesLoadingHelper(module, premiumHelperProvider.get(), billingProvider.get(), billingApiClientProvider.get(), subscriptionReminderRepositoryProvider.get(), premiumUtilsProvider.get());
  }

  public static LoadingModule_ProvidesLoadingHelperFactory create(LoadingModule module,
      Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider,
      Provider<PremiumUtils> premiumUtilsProvider) {
    return new LoadingModule_ProvidesLoadingHelperFactory(module, premiumHelperProvider, billingProvider, billingApiClientProvider, subscriptionReminderRepositoryProvider, premiumUtilsProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
   * never receives a null LoadingHelper.
   */
  public static LoadingHelper providesLoadingHelper(LoadingModule instance,
      PremiumHelper premiumHelper, Billing billing, BillingApiClient billingApiClient,
      SubscriptionReminderRepository subscriptionReminderRepository, PremiumUtils premiumUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoadingHelper(premiumHelper, billing, billingApiClient, subscriptionReminderRepository, premiumUtils));
  }
}
