/*
 * Holds one Provider per injected field of CustomCameraActivity. injectMembers takes a value from
 * each provider and passes it to a static setter that writes the field. create is a factory with
 * the same four parameters, in the same order, as the constructor. Whether get returns a shared or
 * a new object depends on the binding's scope; for example, PremiumHelper and
 * OtherPlansPanelLauncher come from application-scoped providers, so every activity gets the same
 * instances.
 */
package com.zenvafen.imageconverter.customcamera;

import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.AdsHelperBase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a CustomCameraActivity; one injector instance can inject any
 * number of activities.
 */
public final class CustomCameraActivity_MembersInjector implements MembersInjector<CustomCameraActivity> {
  /**
   * Providers are stored, not values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<CustomCameraPresenter> presenterProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  /**
   * The parameter order must match create and the fields; all four parameters are Providers of
   * different types.
   */
  public CustomCameraActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<CustomCameraPresenter> presenterProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
  }

  public static MembersInjector<CustomCameraActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<CustomCameraPresenter> presenterProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    // Only forwards to the constructor; it adds no checks or caching.
    return new CustomCameraActivity_MembersInjector(premiumHelperProvider, presenterProvider, adsHelperBaseProvider, otherPlansPanelLauncherProvider);
  }

  @Override
  public void injectMembers(CustomCameraActivity instance) {
    // Each call asks every provider again, in the order the fields are declared.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    // Presenter lookup happens here, after the premium helper and before the ads helper.
    injectPresenter(instance, presenterProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
  }

  /**
   * These static setters assign one field directly, so the activity fields must stay non-private.
   */
  public static void injectPremiumHelper(CustomCameraActivity instance,
      PremiumHelper premiumHelper) {
    // Needs no injector instance, so a caller can set a single field on its own.
    instance.premiumHelper = premiumHelper;
  }

  public static void injectPresenter(CustomCameraActivity instance,
      CustomCameraPresenter presenter) {
    // Writes the presenter field.
    instance.presenter = presenter;
  }

  public static void injectAdsHelperBase(CustomCameraActivity instance,
      AdsHelperBase adsHelperBase) {
    // Writes the ads helper field.
    instance.adsHelperBase = adsHelperBase;
  }

  public static void injectOtherPlansPanelLauncher(CustomCameraActivity instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    // Last of the four setters; it writes the launcher field.
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }
}
