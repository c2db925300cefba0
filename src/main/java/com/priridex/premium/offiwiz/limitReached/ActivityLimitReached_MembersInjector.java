/*
 * Sets the limit-reached activity's view model factory field. injectMembers takes the factory from
 * a provider, while the static method sets a given factory directly, and the component uses the
 * static method.
 */
package com.priridex.premium.offiwiz.limitReached;

import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLimitReached_MembersInjector implements MembersInjector<ActivityLimitReached> {
  private final Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityLimitReached_MembersInjector(Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityLimitReached> create(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityLimitReached_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityLimitReached instance) {
    // The provider is asked again on every injection, so which factory an activity gets depends on
    // that provider.
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  public static void injectPremiumPriridexPanelFactory(ActivityLimitReached instance,
      PanelVMFactory premiumPriridexPanelFactory) {
    // Writes the field directly, so a later injection overwrites an earlier one.
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}
