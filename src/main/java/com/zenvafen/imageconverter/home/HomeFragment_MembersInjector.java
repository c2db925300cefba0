/*
 * Fills the six dependency fields of a HomeFragment from Dagger providers. The constructor, or the
 * static create factory, keeps one Provider for each dependency. Each injectMembers call asks
 * every provider for an object in a fixed order and passes it to a static inject method. That
 * method assigns the fragment's field directly, so those fields must be visible from this package.
 * The static inject methods can also be called on their own to set a single field without the
 * providers.
 */
package com.zenvafen.imageconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Holds one provider per injected field. get() is called again on every injectMembers call, so
   * whether two fragments share an object depends on how the provider is scoped in the component.
   */
  private final Provider<MainBehaviourImpl> mainBehaviourProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  /**
   * Only stores the providers and resolves nothing yet, so creating the injector does not build
   * any dependency.
   */
  public HomeFragment_MembersInjector(Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    this.mainBehaviourProvider = mainBehaviourProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.limitReachedPanelLauncherProvider = limitReachedPanelLauncherProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface, with
   * the arguments in the same order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    return new HomeFragment_MembersInjector(mainBehaviourProvider, limitedOfferPanelLauncherProvider, otherPlansPanelLauncherProvider, limitReachedPanelLauncherProvider, premiumHelperProvider, adsHelperBaseProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set from mainBehaviour through adsHelperBase in this order. If a provider's get()
    // throws, the fields after it stay unset.
    injectMainBehaviour(instance, mainBehaviourProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectLimitReachedPanelLauncher(instance, limitReachedPanelLauncherProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument simply leaves the field
   * null.
   */
  public static void injectMainBehaviour(HomeFragment instance, MainBehaviourImpl mainBehaviour) {
    instance.mainBehaviour = mainBehaviour;
  }

  public static void injectLimitedOfferPanelLauncher(HomeFragment instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectOtherPlansPanelLauncher(HomeFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectLimitReachedPanelLauncher(HomeFragment instance,
      LimitReachedPanelLauncher limitReachedPanelLauncher) {
    instance.limitReachedPanelLauncher = limitReachedPanelLauncher;
  }

  public static void injectPremiumHelper(HomeFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsHelperBase(HomeFragment instance, AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }
}
