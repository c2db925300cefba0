/*
 * A Dagger factory that builds a PanelVMFactory. get() resolves a PremiumHelper, a
 * SubscriptionListener and three PremiumDetails from their providers on each call and hands them
 * to SubscriptionModule.provideConversationPanelVMFactory. The three PremiumDetails share one
 * type, so they are told apart only by their position: limited offer, conversation panel, limit
 * reached. create and the constructor must receive them in that order, and the compiler cannot
 * catch a swap. The factory keeps no result between calls.
 */
package com.zenvafen.imageconverter.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final SubscriptionModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  /**
   * First of three same-typed PremiumDetails providers; which details each one yields depends only
   * on the slot it was wired into.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public SubscriptionModule_ProvideConversationPanelVMFactoryFactory(SubscriptionModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // The argument order here repeats the module's parameter order; reordering the three
    // PremiumDetails calls would silently hand the wrong details to the module.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), subscriptionListenerProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static SubscriptionModule_ProvideConversationPanelVMFactoryFactory create(
      SubscriptionModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new SubscriptionModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, subscriptionListenerProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider, limitReachedDetailsProvider);
  }

  public static PanelVMFactory provideConversationPanelVMFactory(SubscriptionModule instance,
      PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
      PremiumDetails limitReachedDetails) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so the
    // returned PanelVMFactory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails, conversationPanelDetails, limitReachedDetails));
  }
}
