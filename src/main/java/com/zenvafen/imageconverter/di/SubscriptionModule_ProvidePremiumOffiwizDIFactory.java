/*
 * A Dagger factory that builds a PremiumOffiwizDI. get() resolves a PanelVMFactory, a
 * DetailedConstants and three PremiumDetails on each call and passes them to
 * SubscriptionModule.providePremiumOffiwizDI. The PanelVMFactory arrives through a provider, so it
 * is built or fetched again whenever this factory's get() runs. The three PremiumDetails providers
 * share one type and are matched to limited offer, conversation panel and limit reached purely by
 * position, an order that create, the constructor and get() keep alike.
 */
package com.zenvafen.imageconverter.di;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidePremiumOffiwizDIFactory implements Factory<PremiumOffiwizDI> {
  private final SubscriptionModule module;

  /**
   * Resolving this provider also resolves everything a PanelVMFactory itself depends on.
   */
  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  /**
   * Arguments are stored as given; passing the PremiumDetails providers in another order would
   * compile and mix up the three details.
   */
  public SubscriptionModule_ProvidePremiumOffiwizDIFactory(SubscriptionModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PremiumOffiwizDI get() {
    // Every provider is called once per get(), left to right, before the module runs.
    return providePremiumOffiwizDI(module, conversationPanelVMFactoryProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static SubscriptionModule_ProvidePremiumOffiwizDIFactory create(
      SubscriptionModule module, Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new SubscriptionModule_ProvidePremiumOffiwizDIFactory(module, conversationPanelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider, limitReachedDetailsProvider);
  }

  public static PremiumOffiwizDI providePremiumOffiwizDI(SubscriptionModule instance,
      PanelVMFactory conversationPanelVMFactory, DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
      PremiumDetails limitReachedDetails) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumOffiwizDI(conversationPanelVMFactory, detailedConstants, limitedOfferDetails, conversationPanelDetails, limitReachedDetails));
  }
}
