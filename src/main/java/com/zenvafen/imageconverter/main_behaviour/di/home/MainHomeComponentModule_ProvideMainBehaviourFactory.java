/*
 * Factory for MainBehaviourImpl that pulls one value from each of eight providers and passes them,
 * with the module, to MainHomeComponentModule.provideMainBehaviour. The constructor and create
 * only store the providers, and nothing is resolved until get() runs. The static
 * provideMainBehaviour is the shared path: get() uses it, and it can also be called directly with
 * arguments already resolved.
 */
package com.zenvafen.imageconverter.main_behaviour.di.home;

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

public final class MainHomeComponentModule_ProvideMainBehaviourFactory implements Factory<MainBehaviourImpl> {
  /**
   * The module's provideMainBehaviour does the actual construction; this factory only gathers its
   * arguments.
   */
  private final MainHomeComponentModule module;

  /**
   * Each provider field maps to one parameter of provideMainBehaviour, in the same order, and
   * get() is the only place any of them is read.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  private final Provider<MainBehaviourImpl.MenuHelper> menuHelperProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider;

  /**
   * Only stores the providers without calling them, so building the factory never forces any
   * dependency to be created.
   */
  public MainHomeComponentModule_ProvideMainBehaviourFactory(MainHomeComponentModule module,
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
   * Resolves all eight providers on every call, from the context through to the limit-reached
   * launcher, and builds a new MainBehaviourImpl. This class caches nothing, so two calls give two
   * instances unless the caller wraps the factory.
   */
  @Override
  public MainBehaviourImpl get() {
    return provideMainBehaviour(module, contextProvider.get(), mainBehaviourPresenterProvider.get(), premiumHelperProvider.get(), adsHelperBaseProvider.get(), menuHelperProvider.get(), limitedOfferPanelLauncherProvider.get(), otherPlansPanelLauncherProvider.get(), limitReachedPanelLauncherProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static MainHomeComponentModule_ProvideMainBehaviourFactory create(
      MainHomeComponentModule module, Provider<Context> contextProvider,
      Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider,
      Provider<MainBehaviourImpl.MenuHelper> menuHelperProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitReachedPanelLauncher> limitReachedPanelLauncherProvider) {
    return new MainHomeComponentModule_ProvideMainBehaviourFactory(module, contextProvider, mainBehaviourPresenterProvider, premiumHelperProvider, adsHelperBaseProvider, menuHelperProvider, limitedOfferPanelLauncherProvider, otherPlansPanelLauncherProvider, limitReachedPanelLauncherProvider);
  }

  /**
   * Delegates to the module and passes the result through checkNotNullFromProvides, which throws
   * NullPointerException on null, so callers never receive null from this binding.
   */
  public static MainBehaviourImpl provideMainBehaviour(MainHomeComponentModule instance,
      Context context, MainBehaviourPresenter presenter, PremiumHelper premiumHelper,
      AdsHelperBase ahb, MainBehaviourImpl.MenuHelper menuHelper,
      LimitedOfferPanelLauncher limitedOfferLauncher,
      OtherPlansPanelLauncher otherPlansPanelLauncher,
      LimitReachedPanelLauncher limitReachedPanelLauncher) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviour(context, presenter, premiumHelper, ahb, menuHelper, limitedOfferLauncher, otherPlansPanelLauncher, limitReachedPanelLauncher));
  }
}
