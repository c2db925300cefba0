/*
 * Declares one injection entry per panel activity. Each call fills that activity's injected
 * members, so the activity has to make the call before it uses them.
 */
package com.priridex.premium.offiwiz.dependencyInjection;

import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;

/**
 * Fills the injected fields of the panel activities.
 */
public interface PremiumOffiwizComponent {
    void inject(ActivityLimitReached activity);

    void inject(ActivityLimitedOffer activity);

    void inject(ActivityOtherPlansPanel activity);
}
