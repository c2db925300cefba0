/*
 * Dagger subcomponent for the home scope, built from MainHomeComponentModule; its two inject
 * methods fill the injectable fields of a HomeFragment or a ConversionProcess with home-scoped
 * bindings.
 */
package com.zenvafen.imageconverter.main_behaviour.di.home;

import com.zenvafen.imageconverter.ConversionProcess;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.home.HomeFragment;

import dagger.Subcomponent;

@DaggerScope.HomeScope
@Subcomponent(modules = {MainHomeComponentModule.class})
public interface MainBehaviourHomeComponent {

    @DaggerScope.HomeScope
    void inject(HomeFragment view);
    @DaggerScope.HomeScope
    void inject(ConversionProcess process);
}
