/*
 * Supplies DetailedConstants by calling PremiumModule.providesDetailedConstants on each get(),
 * with no caching here, and throws NullPointerException if the module returns null.
 */
package com.zenvafen.imageconverter.application.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return providesDetailedConstants(module);
  }

  public static PremiumModule_ProvidesDetailedConstantsFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module);
  }

  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedConstants());
  }
}
