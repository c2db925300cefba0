/*
 * Supplies the PremiumDetails bound for the limited-offer case by calling
 * PremiumModule.provideLimitedOfferDetails on each get(), and throws NullPointerException if that
 * returns null.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitedOfferDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumModule_ProvideLimitedOfferDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitedOfferDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedOfferDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferDetails());
  }
}
