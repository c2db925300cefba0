/*
 * Supplies the PremiumDetails bound for the limit-reached case by calling
 * PremiumModule.provideLimitReachedDetails on each get(), and throws NullPointerException if that
 * returns null.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideLimitReachedDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitReachedDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitReachedDetails(module);
  }

  public static PremiumModule_ProvideLimitReachedDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitReachedDetailsFactory(module);
  }

  public static PremiumDetails provideLimitReachedDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitReachedDetails());
  }
}
