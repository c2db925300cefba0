/*
 * Dagger factory that supplies a SubscriptionListener from SubscriptionModule. Each get() call
 * asks its two providers for a Billing and a DetailedConstants, then hands them to the static
 * providesSubscriptionListener, which calls the module method and rejects a null result through
 * Preconditions.checkNotNullFromProvides. create() and the constructor only store the module and
 * providers; nothing is resolved until get() runs.
 */
package com.zenvafen.imageconverter.di;

import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class SubscriptionModule_ProvidesSubscriptionListenerFactory implements Factory<SubscriptionListener> {
  private final SubscriptionModule module;

  private final Provider<Billing> billingProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public SubscriptionModule_ProvidesSubscriptionListenerFactory(SubscriptionModule module,
      Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public SubscriptionListener get() {
    return providesSubscriptionListener(module, billingProvider.get(), detailedConstantsProvider.get());
  }

  public static SubscriptionModule_ProvidesSubscriptionListenerFactory create(
      SubscriptionModule module, Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new SubscriptionModule_ProvidesSubscriptionListenerFactory(module, billingProvider, detailedConstantsProvider);
  }

  public static SubscriptionListener providesSubscriptionListener(SubscriptionModule instance,
      Billing billing, DetailedConstants detailedConstants) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListener(billing, detailedConstants));
  }
}
