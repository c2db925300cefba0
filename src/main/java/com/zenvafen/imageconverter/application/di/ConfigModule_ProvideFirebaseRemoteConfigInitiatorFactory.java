/*
 * Assembles a FirebaseRemoteConfigInitiator through ConfigModule from a Context and an
 * AppSettings, each drawn from its own provider at request time. Because AppSettings arrives
 * through a Provider, whatever backs that provider decides whether the initiator sees a shared or
 * a fresh settings object. This class passes along whatever it receives.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.zenvafen.imageconverter.config.AppSettings;
import com.zenvafen.imageconverter.repositories.firebase.FirebaseRemoteConfigInitiator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideFirebaseRemoteConfigInitiatorFactory implements Factory<FirebaseRemoteConfigInitiator> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ConfigModule_ProvideFirebaseRemoteConfigInitiatorFactory(ConfigModule module,
      Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public FirebaseRemoteConfigInitiator get() {
    // Arguments are evaluated left to right: the Context first, then AppSettings, then the module
    // call.
    return provideFirebaseRemoteConfigInitiator(module, contextProvider.get(), appSettingsProvider.get());
  }

  public static ConfigModule_ProvideFirebaseRemoteConfigInitiatorFactory create(ConfigModule module,
      Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    return new ConfigModule_ProvideFirebaseRemoteConfigInitiatorFactory(module, contextProvider, appSettingsProvider);
  }

  public static FirebaseRemoteConfigInitiator provideFirebaseRemoteConfigInitiator(
      ConfigModule instance, Context context, AppSettings appSettings) {
    // Throws NullPointerException rather than returning a null initiator.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfigInitiator(context, appSettings));
  }
}
