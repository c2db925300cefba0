package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ApplicationModule.provideContext. This binding needs no other dependency.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Calls the module on every get(). The component wraps this factory to keep one Context.
    return provideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    // Throws NullPointerException if provideContext returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
