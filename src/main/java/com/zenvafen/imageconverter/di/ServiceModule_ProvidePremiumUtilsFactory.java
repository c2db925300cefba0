/*
 * Supplies PremiumUtils by calling ServiceModule.providePremiumUtils each time get() runs; the
 * factory caches nothing.
 */
package com.zenvafen.imageconverter.di;

import com.sellevex.premium.PremiumUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidePremiumUtilsFactory implements Factory<PremiumUtils> {
  private final ServiceModule module;

  public ServiceModule_ProvidePremiumUtilsFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PremiumUtils get() {
    return providePremiumUtils(module);
  }

  public static ServiceModule_ProvidePremiumUtilsFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePremiumUtilsFactory(module);
  }

  /**
   * The module's result is checked for null, and a null raises NullPointerException instead of
   * reaching the caller.
   */
  public static PremiumUtils providePremiumUtils(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePremiumUtils());
  }
}
