/*
 * Supplies LimitReachedPanelLauncher through
 * PremiumLaunchersModule.provideLimitReachedLauncherBuilder, giving that method a Context from the
 * graph.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory implements Factory<LimitReachedPanelLauncher> {
  private final PremiumLaunchersModule module;

  private final Provider<Context> contextProvider;

  public PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitReachedPanelLauncher get() {
    // The Context is fetched from its provider on every call and passed straight on, and this
    // class caches neither it nor the launcher.
    return provideLimitReachedLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory create(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory(module, contextProvider);
  }

  public static LimitReachedPanelLauncher provideLimitReachedLauncherBuilder(
      PremiumLaunchersModule instance, Context context) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitReachedLauncherBuilder(context));
  }
}
