/*
 * Yields a PrefUtilityKt for injection by giving the ApplicationModule a Context fetched from its
 * provider at the moment of request. The static create and provide methods let callers build the
 * factory, or get an instance directly, without holding a factory of their own.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.repositories.pref.PrefUtilityKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePrefUtilityKtFactory implements Factory<PrefUtilityKt> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePrefUtilityKtFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefUtilityKt get() {
    // Resolves the Context first, then delegates to the static helper so both paths share one null
    // check.
    return providePrefUtilityKt(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePrefUtilityKtFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePrefUtilityKtFactory(module, contextProvider);
  }

  public static PrefUtilityKt providePrefUtilityKt(ApplicationModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrefUtilityKt(context));
  }
}
