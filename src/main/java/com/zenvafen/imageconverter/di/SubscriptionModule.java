/*
 * Dagger module whose three providers form a chain. Billing and DetailedConstants build a
 * SubscriptionHelperImpl that serves as the SubscriptionListener. That listener and three named
 * PremiumDetails build the PanelVMFactory, and the factory builds PremiumOffiwizDI. Each provider
 * is activity-scoped, so within one component instance every consumer shares the same listener,
 * factory and DI object.
 */
package com.zenvafen.imageconverter.di;

import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.gms.SubscriptionHelperImpl;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.application.di.PremiumModule;

import javax.inject.Named;

import org.solovyev.android.checkout.Billing;

import dagger.Module;
import dagger.Provides;

/**
 * Purchases and the premium panels, one set per SubscriptionComponent: the subscription listener
 * (Google Play billing through Checkout), the view-model factory of the panels and their DI.
 */
@Module
public class SubscriptionModule {

    /**
     * Exposed only as the SubscriptionListener interface, so consumers do not depend on
     * SubscriptionHelperImpl itself.
     */
    @DaggerScope.ActivityScope
    @Provides
    SubscriptionListener providesSubscriptionListener(Billing billing, DetailedConstants detailedConstants) {
        return new SubscriptionHelperImpl(billing, detailedConstants);
    }

    @DaggerScope.ActivityScope
    @Provides
    PanelVMFactory provideConversationPanelVMFactory(PremiumHelper premiumHelper,
                                                     SubscriptionListener subscriptionListener,
                                                     @Named(PremiumModule.LIMITED_OFFER_DETAILS) PremiumDetails limitedOfferDetails,
                                                     @Named(PremiumModule.OTHER_PLANS_DETAILS) PremiumDetails conversationPanelDetails,
                                                     @Named(PremiumModule.LIMIT_REACHED_DETAILS) PremiumDetails limitReachedDetails) {
        // The details are passed in parameter order: limited offer, then other plans, then limit
        // reached. All three share one type, so swapping two would compile and show the wrong
        // panel content.
        return new PanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails,
                conversationPanelDetails, limitReachedDetails);
    }

    @DaggerScope.ActivityScope
    @Provides
    PremiumOffiwizDI providePremiumOffiwizDI(PanelVMFactory conversationPanelVMFactory,
                                             DetailedConstants detailedConstants,
                                             @Named(PremiumModule.LIMITED_OFFER_DETAILS) PremiumDetails limitedOfferDetails,
                                             @Named(PremiumModule.OTHER_PLANS_DETAILS) PremiumDetails conversationPanelDetails,
                                             @Named(PremiumModule.LIMIT_REACHED_DETAILS) PremiumDetails limitReachedDetails) {
        // the details reach the panels through the view-model factory; the DI needs only the factory
        return new PremiumOffiwizDI(conversationPanelVMFactory);
    }
}
