/*
 * Supplies a GoogleMobileAdsConsentManager to Dagger by asking the AdsModule to build one from a
 * Context. The Context is fetched from its provider only when get() runs. Each get() call invokes
 * the module method again, and nothing here keeps the result between calls.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAdsConsentFactory implements Factory<GoogleMobileAdsConsentManager> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  public AdsModule_ProvideAdsConsentFactory(AdsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleMobileAdsConsentManager get() {
    // The Context is resolved here, not in the constructor, so the provider is untouched until a
    // consent manager is actually requested.
    return provideAdsConsent(module, contextProvider.get());
  }

  public static AdsModule_ProvideAdsConsentFactory create(AdsModule module,
      Provider<Context> contextProvider) {
    return new AdsModule_ProvideAdsConsentFactory(module, contextProvider);
  }

  public static GoogleMobileAdsConsentManager provideAdsConsent(AdsModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsConsent(context));
  }
}
