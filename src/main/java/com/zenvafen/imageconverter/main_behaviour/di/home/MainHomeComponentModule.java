/*
 * Supplies the home-scoped objects for MainBehaviourHomeComponent: a presenter built from the
 * context and premium helper, a MenuHelperImpl as the menu helper, and a MainBehaviourImpl that
 * receives that presenter and menu helper along with the context, ads helper and three panel
 * launchers. All three methods carry HomeScope, so one component instance hands out one of each,
 * and the presenter given to MainBehaviourImpl is the same one that scope injects elsewhere.
 */
package com.zenvafen.imageconverter.main_behaviour.di.home;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.MenuHelperImpl;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainHomeComponentModule {

    @DaggerScope.HomeScope
    @Provides
    MainBehaviourPresenter provideMainBehaviourPresenter(Context context, PremiumHelper premiumHelper){

        return new MainBehaviourPresenter(context, premiumHelper);
    }

    @DaggerScope.HomeScope
    @Provides
    MainBehaviourImpl.MenuHelper provideMenuHelper(){

        return new MenuHelperImpl();
    }

    /**
     * Argument order must match MainBehaviourImpl's constructor; the context, premium helper, ads
     * helper and launchers are not provided in this module, so they must come from the enclosing
     * graph.
     */
    @DaggerScope.HomeScope
    @Provides
    MainBehaviourImpl provideMainBehaviour(Context context, MainBehaviourPresenter presenter, PremiumHelper premiumHelper, AdsHelperBase ahb,  MainBehaviourImpl.MenuHelper menuHelper, LimitedOfferPanelLauncher limitedOfferLauncher, OtherPlansPanelLauncher otherPlansPanelLauncher, LimitReachedPanelLauncher limitReachedPanelLauncher){

        return new MainBehaviourImpl(context, presenter, premiumHelper, ahb, menuHelper, limitedOfferLauncher, otherPlansPanelLauncher, limitReachedPanelLauncher);
    }
}
