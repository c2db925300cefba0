/*
 * Builds an AdsHelperBase for dependency injection by taking an AdsHelper from its provider and
 * handing it to the AdsModule's providesAdsHelperBase method.
 */
package com.zenvafen.imageconverter.application.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidesAdsHelperBaseFactory implements Factory<AdsHelperBase> {
  private final AdsModule module;

  private final Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider;

  public AdsModule_ProvidesAdsHelperBaseFactory(AdsModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    this.module = module;
    this.adsHelperProvider = adsHelperProvider;
  }

  @Override
  public AdsHelperBase get() {
    // Nothing is cached here, so every get call asks the provider again and reruns the module
    // method.
    return providesAdsHelperBase(module, adsHelperProvider.get());
  }

  public static AdsModule_ProvidesAdsHelperBaseFactory create(AdsModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    return new AdsModule_ProvidesAdsHelperBaseFactory(module, adsHelperProvider);
  }

  public static AdsHelperBase providesAdsHelperBase(AdsModule instance,
      AdsHelper<UnifiedNativeAd> adsHelper) {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // reach the injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesAdsHelperBase(adsHelper));
  }
}
