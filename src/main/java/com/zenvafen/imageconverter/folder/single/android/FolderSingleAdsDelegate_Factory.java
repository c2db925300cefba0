/*
 * Creates FolderSingleAdsDelegate objects. get() asks the stored provider for an AdsHelpers and
 * hands it to the static newInstance, which calls the constructor. The static newInstance lets
 * callers build a delegate from an AdsHelpers they already hold, without going through a provider.
 */
package com.zenvafen.imageconverter.folder.single.android;

import com.zenvafen.imageconverter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderSingleAdsDelegate_Factory implements Factory<FolderSingleAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public FolderSingleAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public FolderSingleAdsDelegate get() {
    // A fresh delegate is built on each call. The AdsHelpers it receives is whatever the provider
    // returns at that moment.
    return newInstance(adsHelpersProvider.get());
  }

  public static FolderSingleAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new FolderSingleAdsDelegate_Factory(adsHelpersProvider);
  }

  public static FolderSingleAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new FolderSingleAdsDelegate(adsHelpers);
  }
}
