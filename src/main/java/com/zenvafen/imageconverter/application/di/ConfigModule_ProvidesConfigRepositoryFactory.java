/*
 * Builds a ConfigRepository via ConfigModule from a Gson and a FirebaseRemoteConfigInitiator. Both
 * are requested from their providers only when get() runs, so this factory depends on whatever
 * feeds those providers. Nothing here stores the repository between calls.
 */
package com.zenvafen.imageconverter.application.di;

import com.google.gson.Gson;
import com.zenvafen.imageconverter.repositories.config.ConfigRepository;
import com.zenvafen.imageconverter.repositories.firebase.FirebaseRemoteConfigInitiator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ConfigModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Source of the remote-config initiator that is handed to the module alongside Gson.
   */
  private final Provider<FirebaseRemoteConfigInitiator> initiatorProvider;

  public ConfigModule_ProvidesConfigRepositoryFactory(ConfigModule module,
      Provider<Gson> gsonProvider, Provider<FirebaseRemoteConfigInitiator> initiatorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.initiatorProvider = initiatorProvider;
  }

  @Override
  public ConfigRepository get() {
    // Gson is fetched before the initiator, following Java's left-to-right argument order.
    return providesConfigRepository(module, gsonProvider.get(), initiatorProvider.get());
  }

  public static ConfigModule_ProvidesConfigRepositoryFactory create(ConfigModule module,
      Provider<Gson> gsonProvider, Provider<FirebaseRemoteConfigInitiator> initiatorProvider) {
    return new ConfigModule_ProvidesConfigRepositoryFactory(module, gsonProvider, initiatorProvider);
  }

  public static ConfigRepository providesConfigRepository(ConfigModule instance, Gson gson,
      FirebaseRemoteConfigInitiator firebaseRemoteConfigInitiator) {
    // A null repository from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(gson, firebaseRemoteConfigInitiator));
  }
}
