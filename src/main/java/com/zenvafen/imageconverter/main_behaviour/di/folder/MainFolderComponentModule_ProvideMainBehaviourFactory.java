/*
 * Dagger factory that produces MainBehaviourImpl through MainFolderComponentModule. It holds one
 * Provider per dependency. get reads each provider, then hands the values and the module to the
 * static provideMainBehaviour, which calls the module method and rejects a null result. create and
 * the constructor build identical factories. The static method lets a caller build the object
 * directly from values it already holds.
 */
package com.zenvafen.imageconverter.main_behaviour.di.folder;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFolderComponentModule_ProvideMainBehaviourFactory implements Factory<MainBehaviourImpl> {
  /**
   * This module's provideMainBehaviour actually constructs the object; this class only gathers its
   * arguments.
   */
  private final MainFolderComponentModule module;

  /**
   * Each provider field supplies one argument, in the order the module method declares them:
   * context, presenter, premium helper, ads helper and menu helper, then the limited-offer,
   * other-plans and limit-reached launchers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  private final Provider<MainBehaviourImpl.MenuHelper> menuHelperProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider;

  public MainFolderComponentModule_ProvideMainBehaviourFactory(MainFolderComponentModule module,
      Provider<Context> contextProvider,
      Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<MainBehaviourImpl.MenuHelper> menuHelperProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainBehaviourPresenterProvider = mainBehaviourPresenterProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
    this.menuHelperProvider = menuHelperProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.limitReachedPanelLauncherProvider = limitReachedPanelLauncherProvider;
  }

  /**
   * This class caches nothing, so each call asks all eight providers again and runs the module
   * method again.
   */
  @Override
  public MainBehaviourImpl get() {
    return provideMainBehaviour(module, contextProvider.get(), mainBehaviourPresenterProvider.get(), premiumHelperProvider.get(), adsHelperBaseProvider.get(), menuHelperProvider.get(), limitedOfferPanelLauncherProvider.get(), otherPlansPanelLauncherProvider.get(), limitReachedPanelLauncherProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static MainFolderComponentModule_ProvideMainBehaviourFactory create(
      MainFolderComponentModule module, Provider<Context> contextProvider,
      Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<MainBehaviourImpl.MenuHelper> menuHelperProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider) {
    return new MainFolderComponentModule_ProvideMainBehaviourFactory(module, contextProvider, mainBehaviourPresenterProvider, premiumHelperProvider, adsHelperBaseProvider, menuHelperProvider, limitedOfferPanelLauncherProvider, otherPlansPanelLauncherProvider, limitReachedPanelLauncherProvider);
  }

  /**
   * Works without a factory instance: the caller passes the module and all eight values directly.
   */
  public static MainBehaviourImpl provideMainBehaviour(MainFolderComponentModule instance,
      Context context, MainBehaviourPresenter presenter, PremiumHelper premiumHelper,
      AdsHelperBase adsHelper, MainBehaviourImpl.MenuHelper menuHelper,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher,
      OtherPlansPanelLauncher otherPlansPanelLauncher,
      LimitReachedPanelLauncher limitReachedPanelLauncher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the failure surfaces here instead of at the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviour(context, presenter, premiumHelper, adsHelper, menuHelper, limitedOfferPanelLauncher, otherPlansPanelLauncher, limitReachedPanelLauncher));
  }
}
