/*
 * Produces AppSettings for injection by passing a Context, fetched when requested, to
 * ApplicationModule.provideApplicationSettings. Every get() runs that method again, so any sharing
 * of a single instance must come from outside this class.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationSettingsFactory implements Factory<AppSettings> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideApplicationSettingsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettings get() {
    // The Context is obtained per request, so a failing provider only shows up here and not at
    // construction.
    return provideApplicationSettings(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideApplicationSettingsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideApplicationSettingsFactory(module, contextProvider);
  }

  public static AppSettings provideApplicationSettings(ApplicationModule instance,
      Context context) {
    // Rejects a null AppSettings from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationSettings(context));
  }
}
