/*
 * Derives a PremiumPanelExtraConfig from a ConfigRepository by delegating to ConfigModule. The
 * repository is pulled from its provider on every get(), and the module method runs each time. Two
 * requests may therefore build two configs unless the provider or the caller shares them.
 */
package com.zenvafen.imageconverter.application.di;

import com.zenvafen.imageconverter.premium.PremiumPanelExtraConfig;
import com.zenvafen.imageconverter.repositories.config.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesPremiumPanelExtraConfigFactory implements Factory<PremiumPanelExtraConfig> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigModule_ProvidesPremiumPanelExtraConfigFactory(ConfigModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PremiumPanelExtraConfig get() {
    // The repository lookup happens here, at request time.
    return providesPremiumPanelExtraConfig(module, configRepositoryProvider.get());
  }

  public static ConfigModule_ProvidesPremiumPanelExtraConfigFactory create(ConfigModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigModule_ProvidesPremiumPanelExtraConfigFactory(module, configRepositoryProvider);
  }

  public static PremiumPanelExtraConfig providesPremiumPanelExtraConfig(ConfigModule instance,
      ConfigRepository configRepository) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumPanelExtraConfig(configRepository));
  }
}
