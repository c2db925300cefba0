/*
 * Produces a SubscriptionListener through PremiumModule from the Application, a
 * RobustBillingClient and DetailedConstants. The billing-client input is a Provider, so requesting
 * a listener also resolves a billing client at that moment. Nothing here remembers a previous
 * listener or client between calls.
 */
package com.zenvafen.imageconverter.application.di;

import android.app.Application;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionListenerFactory implements Factory<SubscriptionListener> {
  private final PremiumModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Billing client passed to the module when a listener is built.
   */
  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesSubscriptionListenerFactory(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public SubscriptionListener get() {
    // Arguments resolve in order: the Application, the billing client, then the constants. The
    // module call follows only if all three succeed.
    return providesSubscriptionListener(module, applicationProvider.get(), robustBillingClientProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionListenerFactory create(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesSubscriptionListenerFactory(module, applicationProvider, robustBillingClientProvider, detailedConstantsProvider);
  }

  public static SubscriptionListener providesSubscriptionListener(PremiumModule instance,
      Application application, RobustBillingClient robustBillingClient,
      DetailedConstants detailedConstants) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListener(application, robustBillingClient, detailedConstants));
  }
}
