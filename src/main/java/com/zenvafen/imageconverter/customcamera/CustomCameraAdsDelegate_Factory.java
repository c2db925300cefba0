/*
 * Creates CustomCameraAdsDelegate objects on request. create only stores the AdsHelpers provider,
 * and each get() call then asks that provider for an AdsHelpers and passes it to newInstance,
 * which runs the constructor.
 */
package com.zenvafen.imageconverter.customcamera;

import com.zenvafen.imageconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCameraAdsDelegate_Factory implements Factory<CustomCameraAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public CustomCameraAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public CustomCameraAdsDelegate get() {
    // The provider is asked again on every get(), so whether delegates share one AdsHelpers
    // depends on how that provider is bound, not on this class.
    return newInstance(adsHelpersProvider.get());
  }

  public static CustomCameraAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new CustomCameraAdsDelegate_Factory(adsHelpersProvider);
  }

  public static CustomCameraAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new CustomCameraAdsDelegate(adsHelpers);
  }
}
