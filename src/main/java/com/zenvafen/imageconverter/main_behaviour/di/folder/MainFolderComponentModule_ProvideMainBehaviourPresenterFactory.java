/*
 * Dagger factory for MainBehaviourPresenter. get pulls a Context and a PremiumHelper from their
 * providers and passes them to the static provideMainBehaviourPresenter, which calls the module
 * method and throws if it returns null. No instance is kept, so each get builds a new presenter.
 */
package com.zenvafen.imageconverter.main_behaviour.di.folder;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFolderComponentModule_ProvideMainBehaviourPresenterFactory implements Factory<MainBehaviourPresenter> {
  private final MainFolderComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public MainFolderComponentModule_ProvideMainBehaviourPresenterFactory(
      MainFolderComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public MainBehaviourPresenter get() {
    // Providers are read in declaration order, context before premium helper, matching the module
    // method's parameters.
    return provideMainBehaviourPresenter(module, contextProvider.get(), premiumHelperProvider.get());
  }

  public static MainFolderComponentModule_ProvideMainBehaviourPresenterFactory create(
      MainFolderComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new MainFolderComponentModule_ProvideMainBehaviourPresenterFactory(module, contextProvider, premiumHelperProvider);
  }

  /**
   * Usable without a factory when the caller already holds the module and both values.
   */
  public static MainBehaviourPresenter provideMainBehaviourPresenter(
      MainFolderComponentModule instance, Context context, PremiumHelper premiumHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviourPresenter(context, premiumHelper));
  }
}
