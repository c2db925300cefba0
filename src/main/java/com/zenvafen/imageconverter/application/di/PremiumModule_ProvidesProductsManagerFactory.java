/*
 * Creates a ProductsManager via PremiumModule from three inputs: a Context, a SubscriptionListener
 * and DetailedConstants. All three are held as providers and resolved together inside get(), in
 * that order. A ProductsManager request therefore also triggers whatever work produces the
 * listener. The module reference is kept for the factory's lifetime and reused for each request.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesProductsManagerFactory implements Factory<ProductsManager> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  /**
   * Listener handed to the module; resolving it may in turn build its own dependencies.
   */
  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesProductsManagerFactory(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public ProductsManager get() {
    // Resolves the Context, then the listener, then the constants, left to right; an exception
    // from any one of them stops the rest and the module call.
    return providesProductsManager(module, contextProvider.get(), subscriptionListenerProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesProductsManagerFactory create(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesProductsManagerFactory(module, contextProvider, subscriptionListenerProvider, detailedConstantsProvider);
  }

  public static ProductsManager providesProductsManager(PremiumModule instance, Context context,
      SubscriptionListener subscriptionListener, DetailedConstants detailedConstants) {
    // The module result is checked, and a null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsManager(context, subscriptionListener, detailedConstants));
  }
}
