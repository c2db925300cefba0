/*
 * Injects SettingsFragment's three dependencies from providers given at construction.
 * injectMembers asks each provider once per call and writes the result straight into the
 * fragment's package-private fields, in order: premium helper, ads helper, plans launcher. The
 * static per-field methods let callers set a single dependency directly without providers, such as
 * with a test double. The fields must stay visible inside this package for these assignments to
 * compile.
 */
package com.zenvafen.imageconverter.settings;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.imageconverter.AdsHelperBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  public SettingsFragment_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PremiumHelper> premiumHelperProvider, Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    return new SettingsFragment_MembersInjector(premiumHelperProvider, adsHelperBaseProvider, otherPlansPanelLauncherProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
  }

  public static void injectPremiumHelper(SettingsFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsHelperBase(SettingsFragment instance, AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }

  public static void injectOtherPlansPanelLauncher(SettingsFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }
}
