/*
 * Supplies PremiumHelper by calling PremiumModule.providesPremiumHelper on each get(); this class
 * keeps no instance, and a null result throws NullPointerException.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    return providesPremiumHelper(module);
  }

  public static PremiumModule_ProvidesPremiumHelperFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module);
  }

  public static PremiumHelper providesPremiumHelper(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumHelper());
  }
}
