/*
 * Supplies AdsHelpers from the AdsModule, which needs no other dependency, and calls the module
 * method anew on every get().
 */
package com.zenvafen.imageconverter.application.di;

import com.zenvafen.imageconverter.ads.AdsHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsHelperFactory implements Factory<AdsHelpers> {
  private final AdsModule module;

  public AdsModule_ProvideAdsHelperFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsHelpers get() {
    return provideAdsHelper(module);
  }

  public static AdsModule_ProvideAdsHelperFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsHelperFactory(module);
  }

  public static AdsHelpers provideAdsHelper(AdsModule instance) {
    // A null from the module raises NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsHelper());
  }
}
