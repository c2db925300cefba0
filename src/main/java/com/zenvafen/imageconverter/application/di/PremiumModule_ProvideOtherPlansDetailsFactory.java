/*
 * Supplies the PremiumDetails bound for the other-plans case by calling
 * PremiumModule.provideOtherPlansDetails on each get(), and throws NullPointerException if that
 * returns null.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideOtherPlansDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumModule_ProvideOtherPlansDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideOtherPlansDetailsFactory(module);
  }

  public static PremiumDetails provideOtherPlansDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPlansDetails());
  }
}
