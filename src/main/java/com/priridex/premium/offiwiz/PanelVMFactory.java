/*
 * Builds the panel view models on behalf of ViewModelProvider. create tests the requested class
 * against the three view model types in a fixed order. Every view model gets the same premium
 * helper and subscription listener, plus the details object meant for its own panel.
 */
package com.priridex.premium.offiwiz;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.priridex.premium.offiwiz.limitReached.LimitReachedVM;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumDetails;

/**
 * Makes the view models of the three panels, each with the feature rows meant for it.
 */
public class PanelVMFactory implements ViewModelProvider.Factory {

    private final PremiumHelper premiumHelper;
    private final SubscriptionListener subscriptionListener;
    /**
     * Each details object goes to exactly one panel: limitedOffer to LimitedOfferVM,
     * conversationPanel to OtherPlansPanelVM, and limitReached to LimitReachedVM.
     */
    private final PremiumDetails limitedOfferDetails;
    private final PremiumDetails conversationPanelDetails;
    private final PremiumDetails limitReachedDetails;

    public PanelVMFactory(PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
                          PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails,
                          PremiumDetails limitReachedDetails) {
        this.premiumHelper = premiumHelper;
        this.subscriptionListener = subscriptionListener;
        this.limitedOfferDetails = limitedOfferDetails;
        this.conversationPanelDetails = conversationPanelDetails;
        this.limitReachedDetails = limitReachedDetails;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is LimitReachedVM or one of its
        // supertypes, so a request for ViewModel itself stops at this first check. The order of
        // the checks therefore decides which type such a broad request gets.
        if (modelClass.isAssignableFrom(LimitReachedVM.class)) {
            return (T) new LimitReachedVM(premiumHelper, subscriptionListener, limitReachedDetails);
        }
        if (modelClass.isAssignableFrom(LimitedOfferVM.class)) {
            return (T) new LimitedOfferVM(premiumHelper, subscriptionListener, limitedOfferDetails);
        }
        if (modelClass.isAssignableFrom(OtherPlansPanelVM.class)) {
            return (T) new OtherPlansPanelVM(premiumHelper, subscriptionListener, conversationPanelDetails);
        }
        // Any class that is neither one of the three view models nor one of their supertypes ends
        // here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
