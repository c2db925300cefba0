/*
 * Fills App's @Inject AppHelper field: injectMembers takes a value from the provider and hands it
 * to injectAppHelper, which writes the field directly, so that field cannot be private.
 */
package com.zenvafen.imageconverter.application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppHelper> appHelperProvider;

  public App_MembersInjector(Provider<AppHelper> appHelperProvider) {
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<App> create(Provider<AppHelper> appHelperProvider) {
    return new App_MembersInjector(appHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectAppHelper(instance, appHelperProvider.get());
  }

  public static void injectAppHelper(App instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
