/*
 * Supplies a RobustBillingClient built by PremiumModule from the Application and a
 * DetailedConstants object. It takes the Application rather than a plain Context, and both inputs
 * come from providers resolved only when a client is requested. Each get() builds a new client
 * through the module, and no instance is cached here.
 */
package com.zenvafen.imageconverter.application.di;

import android.app.Application;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvideRobustBillingClientFactory implements Factory<RobustBillingClient> {
  private final PremiumModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Provider of the constants that are passed to the billing client along with the Application.
   */
  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvideRobustBillingClientFactory(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public RobustBillingClient get() {
    // The Application is fetched before DetailedConstants, per left-to-right argument evaluation.
    return provideRobustBillingClient(module, applicationProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvideRobustBillingClientFactory create(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvideRobustBillingClientFactory(module, applicationProvider, detailedConstantsProvider);
  }

  public static RobustBillingClient provideRobustBillingClient(PremiumModule instance,
      Application application, DetailedConstants detailedConstants) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRobustBillingClient(application, detailedConstants));
  }
}
