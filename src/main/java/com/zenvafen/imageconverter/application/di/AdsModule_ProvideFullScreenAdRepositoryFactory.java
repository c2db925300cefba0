/*
 * Builds a FullScreenAdRepository for Dagger from the AdsModule, a Context and an AdsHelpers
 * instance. Both inputs are pulled from their providers at request time, not when the factory is
 * constructed. Because they arrive through providers, this factory relies only on how they are
 * supplied, not on when they were created.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.ads.AdsHelpers;
import com.zenvafen.imageconverter.repositories.ads.FullScreenAdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideFullScreenAdRepositoryFactory implements Factory<FullScreenAdRepository> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdsHelpers> adsHelpersProvider;

  public AdsModule_ProvideFullScreenAdRepositoryFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<AdsHelpers> adsHelpersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public FullScreenAdRepository get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // AdsHelpers provider; an exception from the first skips the second and the module call.
    return provideFullScreenAdRepository(module, contextProvider.get(), adsHelpersProvider.get());
  }

  public static AdsModule_ProvideFullScreenAdRepositoryFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<AdsHelpers> adsHelpersProvider) {
    return new AdsModule_ProvideFullScreenAdRepositoryFactory(module, contextProvider, adsHelpersProvider);
  }

  public static FullScreenAdRepository provideFullScreenAdRepository(AdsModule instance,
      Context context, AdsHelpers adsHelper) {
    // A null from the module method triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFullScreenAdRepository(context, adsHelper));
  }
}
