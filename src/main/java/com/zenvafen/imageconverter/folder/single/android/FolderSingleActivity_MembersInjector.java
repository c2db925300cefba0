/*
 * Copies four dependencies from their providers into fields of a FolderSingleActivity. Dagger
 * calls injectMembers with the activity, and that method passes each provider's value to the
 * matching static setter. The static setters can also assign a single field without going through
 * a provider. Every setter writes the activity's field directly, so those fields must stay
 * reachable from this package.
 */
package com.zenvafen.imageconverter.folder.single.android;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderSingleActivity_MembersInjector implements MembersInjector<FolderSingleActivity> {
  private final Provider<MainBehaviourImpl> mainBehaviourProvider;

  private final Provider<FolderSinglePresenter> presenterProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public FolderSingleActivity_MembersInjector(Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<FolderSinglePresenter> presenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    this.mainBehaviourProvider = mainBehaviourProvider;
    this.presenterProvider = presenterProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
  }

  public static MembersInjector<FolderSingleActivity> create(
      Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<FolderSinglePresenter> presenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    return new FolderSingleActivity_MembersInjector(mainBehaviourProvider, presenterProvider, premiumHelperProvider, adsHelperBaseProvider);
  }

  @Override
  public void injectMembers(FolderSingleActivity instance) {
    // Calls every provider's get() again on each injection, so injecting the same activity twice
    // replaces all four fields.
    injectMainBehaviour(instance, mainBehaviourProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
  }

  /**
   * A direct field write with no null check, so passing null leaves the activity's field null.
   */
  public static void injectMainBehaviour(FolderSingleActivity instance,
      MainBehaviourImpl mainBehaviour) {
    instance.mainBehaviour = mainBehaviour;
  }

  public static void injectPresenter(FolderSingleActivity instance,
      FolderSinglePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPremiumHelper(FolderSingleActivity instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsHelperBase(FolderSingleActivity instance,
      AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }
}
