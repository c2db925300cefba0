/*
 * Creates HomeAdsDelegate objects. create stores an AdsHelpers provider, get() draws one
 * AdsHelpers from it per call, and newInstance passes that value to the HomeAdsDelegate
 * constructor.
 */
package com.zenvafen.imageconverter.home;

import com.zenvafen.imageconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAdsDelegate_Factory implements Factory<HomeAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HomeAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HomeAdsDelegate get() {
    // No caching happens here, so every call constructs a new HomeAdsDelegate.
    return newInstance(adsHelpersProvider.get());
  }

  public static HomeAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new HomeAdsDelegate_Factory(adsHelpersProvider);
  }

  public static HomeAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HomeAdsDelegate(adsHelpers);
  }
}
