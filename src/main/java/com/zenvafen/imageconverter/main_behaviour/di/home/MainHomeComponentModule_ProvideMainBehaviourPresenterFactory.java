/*
 * Factory for MainBehaviourPresenter: each get() reads the context and premium helper providers
 * and passes them, with the module, to the static provideMainBehaviourPresenter. Construction only
 * stores the providers, and the static method does the work and rejects a null result.
 */
package com.zenvafen.imageconverter.main_behaviour.di.home;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainHomeComponentModule_ProvideMainBehaviourPresenterFactory implements Factory<MainBehaviourPresenter> {
  private final MainHomeComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public MainHomeComponentModule_ProvideMainBehaviourPresenterFactory(MainHomeComponentModule module,
      Provider<Context> contextProvider, Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  /**
   * Resolves the context first, then the premium helper, and returns a fresh presenter on each
   * call, since nothing is cached here.
   */
  @Override
  public MainBehaviourPresenter get() {
    return provideMainBehaviourPresenter(module, contextProvider.get(), premiumHelperProvider.get());
  }

  public static MainHomeComponentModule_ProvideMainBehaviourPresenterFactory create(
      MainHomeComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new MainHomeComponentModule_ProvideMainBehaviourPresenterFactory(module, contextProvider, premiumHelperProvider);
  }

  /**
   * Calls the module's provideMainBehaviourPresenter and passes the result through
   * checkNotNullFromProvides, which throws NullPointerException if the module returned null.
   */
  public static MainBehaviourPresenter provideMainBehaviourPresenter(
      MainHomeComponentModule instance, Context context, PremiumHelper premiumHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviourPresenter(context, premiumHelper));
  }
}
