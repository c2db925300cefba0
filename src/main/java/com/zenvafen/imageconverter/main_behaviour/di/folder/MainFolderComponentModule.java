/*
 * Dagger module supplying the folder-scope objects: a presenter, a menu helper, a folder
 * presenter, and the main behaviour built from the presenter, the menu helper and the premium, ads
 * and panel-launcher helpers. Context, PremiumHelper, AdsHelperBase and the three launchers are
 * not made here and must be bound by an enclosing component. Each method is folder-scoped, so one
 * subcomponent reuses the instance it first builds.
 */
package com.zenvafen.imageconverter.main_behaviour.di.folder;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.MenuHelperImpl;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainFolderComponentModule {

    @DaggerScope.FolderScope
    @Provides
    MainBehaviourPresenter provideMainBehaviourPresenter(Context context, PremiumHelper premiumHelper){
        return new MainBehaviourPresenter(context, premiumHelper);
    }

    @DaggerScope.FolderScope
    @Provides
    MainBehaviourImpl.MenuHelper provideMenuHelper(){
        return new MenuHelperImpl();
    }

    /**
     * The presenter and menu helper passed here come from the two methods above, so
     * MainBehaviourImpl shares the same scoped instances that other injections of those types
     * receive.
     */
    @DaggerScope.FolderScope
    @Provides
    MainBehaviourImpl provideMainBehaviour(Context context, MainBehaviourPresenter presenter, PremiumHelper premiumHelper, AdsHelperBase adsHelper, MainBehaviourImpl.MenuHelper menuHelper, LimitedOfferPanelLauncher limitedOfferPanelLauncher, OtherPlansPanelLauncher otherPlansPanelLauncher, LimitReachedPanelLauncher limitReachedPanelLauncher){
        return new MainBehaviourImpl(context, presenter, premiumHelper, adsHelper, menuHelper, limitedOfferPanelLauncher, otherPlansPanelLauncher, limitReachedPanelLauncher);
    }

    @DaggerScope.FolderScope
    @Provides
    FolderSinglePresenter providesFolderSinglePresenter(){
        return new FolderSinglePresenter();
    }

}
