/*
 * Supplies OtherPlansPanelLauncher through
 * PremiumLaunchersModule.provideConverstionPanelLauncherBuilder. The method takes no dependencies,
 * so get() just calls it again on the stored module each time, and this class keeps no instance
 * between calls.
 */
package com.zenvafen.imageconverter.application.di;

import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory implements Factory<OtherPlansPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(
      PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return provideConverstionPanelLauncherBuilder(module);
  }

  public static PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory create(
      PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }

  public static OtherPlansPanelLauncher provideConverstionPanelLauncherBuilder(
      PremiumLaunchersModule instance) {
    // A null from the module method is rejected here with NullPointerException rather than
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConverstionPanelLauncherBuilder());
  }
}
