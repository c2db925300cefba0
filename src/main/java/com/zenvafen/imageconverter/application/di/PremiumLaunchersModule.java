package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.imageconverter.R;

import dagger.Module;
import dagger.Provides;

/**
 * Base launchers of the three premium panels, preset with what their callers never set: the app
 * icon, name and analytics prefix, the description of the two offer panels, and the reason of the
 * limit-reached panel. Callers take newBuilder() of these and add the reason (and the countdown).
 */
@Module
public class PremiumLaunchersModule {

    /**
     * Prefix of the panels' analytics events.
     */
    private static final String APP_PREFIX = "imageconverter";

    @DaggerScope.ApplicationScope
    @Provides
    OtherPlansPanelLauncher provideConverstionPanelLauncherBuilder() {
        OtherPlansPanelLauncher launcher = new OtherPlansPanelLauncher();
        launcher.appIcon(R.mipmap.ic_launcher);
        launcher.appName(R.string.app_name);
        launcher.appPrefix(APP_PREFIX);
        return launcher;
    }

    @DaggerScope.ApplicationScope
    @Provides
    LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(Context context) {
        LimitedOfferPanelLauncher launcher = new LimitedOfferPanelLauncher();
        launcher.appIcon(R.mipmap.ic_launcher);
        launcher.appName(R.string.app_name);
        launcher.appPrefix(APP_PREFIX);
        launcher.primaryDescription(context.getString(R.string.premium_limited_offer_description));
        return launcher;
    }

    @DaggerScope.ApplicationScope
    @Provides
    LimitReachedPanelLauncher provideLimitReachedLauncherBuilder(Context context) {
        LimitReachedPanelLauncher launcher = new LimitReachedPanelLauncher();
        launcher.appIcon(R.mipmap.ic_launcher);
        launcher.appName(R.string.app_name);
        launcher.appPrefix(APP_PREFIX);
        launcher.primaryDescription(context.getString(R.string.premium_limit_reached_description));
        launcher.panelPremiumReason(PremiumPanelReason.CONVERSION_LIMIT);
        return launcher;
    }
}
