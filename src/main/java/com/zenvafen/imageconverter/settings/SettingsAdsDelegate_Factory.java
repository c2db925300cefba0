/*
 * Creates SettingsAdsDelegate objects. get() obtains an AdsHelpers from the provider stored by
 * create or the constructor, then passes it to newInstance, which calls the SettingsAdsDelegate
 * constructor.
 */
package com.zenvafen.imageconverter.settings;

import com.zenvafen.imageconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAdsDelegate_Factory implements Factory<SettingsAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public SettingsAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public SettingsAdsDelegate get() {
    // A new delegate is built on each call; the AdsHelpers it gets depends on how the provider is
    // bound.
    return newInstance(adsHelpersProvider.get());
  }

  public static SettingsAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new SettingsAdsDelegate_Factory(adsHelpersProvider);
  }

  public static SettingsAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new SettingsAdsDelegate(adsHelpers);
  }
}
