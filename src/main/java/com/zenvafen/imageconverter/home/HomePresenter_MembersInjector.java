/*
 * Fills a HomePresenter's fileUtil and premiumHelper fields from two Dagger providers.
 * injectMembers gets fileUtil first and then premiumHelper, passing each to a static method that
 * assigns the field directly.
 */
package com.zenvafen.imageconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.util.FileUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public HomePresenter_MembersInjector(Provider<FileUtil> fileUtilProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<FileUtil> fileUtilProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new HomePresenter_MembersInjector(fileUtilProvider, premiumHelperProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Each call asks the providers again, so injecting twice can replace the existing objects
    // depending on provider scope.
    injectFileUtil(instance, fileUtilProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  public static void injectFileUtil(HomePresenter instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectPremiumHelper(HomePresenter instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
