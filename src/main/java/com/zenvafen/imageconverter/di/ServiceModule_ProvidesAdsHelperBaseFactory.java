/*
 * Wraps an AdsHelper<UnifiedNativeAd> into an AdsHelperBase. get() resolves the AdsHelper from its
 * provider and passes it to ServiceModule.providesAdsHelperBase, so each call may receive a
 * different helper if that provider is unscoped.
 */
package com.zenvafen.imageconverter.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesAdsHelperBaseFactory implements Factory<AdsHelperBase> {
  private final ServiceModule module;

  private final Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider;

  public ServiceModule_ProvidesAdsHelperBaseFactory(ServiceModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    this.module = module;
    this.adsHelperProvider = adsHelperProvider;
  }

  @Override
  public AdsHelperBase get() {
    // The AdsHelper is resolved before the module call on every get(), never stored in this
    // factory.
    return providesAdsHelperBase(module, adsHelperProvider.get());
  }

  public static ServiceModule_ProvidesAdsHelperBaseFactory create(ServiceModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    return new ServiceModule_ProvidesAdsHelperBaseFactory(module, adsHelperProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the AdsHelperBase.
   */
  public static AdsHelperBase providesAdsHelperBase(ServiceModule instance,
      AdsHelper<UnifiedNativeAd> adsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdsHelperBase(adsHelper));
  }
}
