package com.priridex.premium.offiwiz.dependencyInjection;

import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached;
import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached_MembersInjector;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer_MembersInjector;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel_MembersInjector;

/**
 * What the host app hands to the panels of this library. The panel activities get it from their
 * Application, which implements {@link Provider}, and are injected by its component.
 */
public class PremiumOffiwizDI {

    /**
     * Implemented by the Application of an app that shows these panels.
     */
    public interface Provider {
        PremiumOffiwizDI getPremiumOffiwizDI();
    }

    private final PanelVMFactory panelVMFactory;
    private final PremiumOffiwizComponent component = new Component();

    /**
     * The period texts and the feature rows already reach the panels through the factory's view
     * models and the billing listener; the component only hands out the factory.
     */
    public PremiumOffiwizDI(PanelVMFactory panelVMFactory) {
        this.panelVMFactory = panelVMFactory;
    }

    public PremiumOffiwizComponent getPremiumOffiwizComponent() {
        return component;
    }

    private final class Component implements PremiumOffiwizComponent {
        @Override
        public void inject(ActivityLimitReached activity) {
            ActivityLimitReached_MembersInjector.injectPremiumPriridexPanelFactory(activity, panelVMFactory);
        }

        @Override
        public void inject(ActivityLimitedOffer activity) {
            ActivityLimitedOffer_MembersInjector.injectPremiumPriridexPanelFactory(activity, panelVMFactory);
        }

        @Override
        public void inject(ActivityOtherPlansPanel activity) {
            ActivityOtherPlansPanel_MembersInjector.injectConversationPanelVMFactory(activity, panelVMFactory);
        }
    }
}
