/*
 * Sets the other-plans activity's view model factory field. injectMembers takes the factory from a
 * provider, while the static method sets a given factory directly, and the component uses the
 * static method.
 */
package com.priridex.premium.offiwiz.otherPlans;

import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOtherPlansPanel_MembersInjector implements MembersInjector<ActivityOtherPlansPanel> {
  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  public ActivityOtherPlansPanel_MembersInjector(Provider<PanelVMFactory> conversationPanelVMFactoryProvider) {
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
  }

  public static MembersInjector<ActivityOtherPlansPanel> create(
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider) {
    return new ActivityOtherPlansPanel_MembersInjector(conversationPanelVMFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityOtherPlansPanel instance) {
    // The provider is asked again on every injection, so which factory an activity gets depends on
    // that provider.
    injectConversationPanelVMFactory(instance, conversationPanelVMFactoryProvider.get());
  }

  public static void injectConversationPanelVMFactory(ActivityOtherPlansPanel instance,
      PanelVMFactory conversationPanelVMFactory) {
    // Writes the field directly, so a later injection overwrites an earlier one.
    instance.conversationPanelVMFactory = conversationPanelVMFactory;
  }
}
