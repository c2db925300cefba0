/*
 * Supplies AdsHelper<UnifiedNativeAd> by calling ServiceModule.provideAdsHelper on every get(),
 * with no inputs and nothing kept between calls.
 */
package com.zenvafen.imageconverter.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.imageconverter.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAdsHelperFactory implements Factory<AdsHelper<UnifiedNativeAd>> {
  private final ServiceModule module;

  public ServiceModule_ProvideAdsHelperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AdsHelper<UnifiedNativeAd> get() {
    return provideAdsHelper(module);
  }

  public static ServiceModule_ProvideAdsHelperFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAdsHelperFactory(module);
  }

  /**
   * A null result from the module is turned into a NullPointerException here rather than passed to
   * the caller.
   */
  public static AdsHelper<UnifiedNativeAd> provideAdsHelper(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsHelper());
  }
}
