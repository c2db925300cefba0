/*
 * Supplies a LoadingVMFactory from ViewModelFactoryModuleMain, fed by a PremiumHelper and a
 * ConfigRepository. Both dependencies are providers resolved only inside get(), so constructing
 * this factory object does no work. The cost of creating the helper and the repository falls on
 * the first request, and each request invokes the module method again.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.loading.LoadingVMFactory;
import com.zenvafen.imageconverter.repositories.config.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModuleMain_ProvideLoadingVMFactoryFactory implements Factory<LoadingVMFactory> {
  private final ViewModelFactoryModuleMain module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ViewModelFactoryModuleMain_ProvideLoadingVMFactoryFactory(
      ViewModelFactoryModuleMain module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoadingVMFactory get() {
    // The PremiumHelper is resolved before the ConfigRepository.
    return provideLoadingVMFactory(module, premiumHelperProvider.get(), configRepositoryProvider.get());
  }

  public static ViewModelFactoryModuleMain_ProvideLoadingVMFactoryFactory create(
      ViewModelFactoryModuleMain module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ViewModelFactoryModuleMain_ProvideLoadingVMFactoryFactory(module, premiumHelperProvider, configRepositoryProvider);
  }

  public static LoadingVMFactory provideLoadingVMFactory(ViewModelFactoryModuleMain instance,
      PremiumHelper premiumHelper, ConfigRepository configRepository) {
    // Turns a null LoadingVMFactory into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingVMFactory(premiumHelper, configRepository));
  }
}
