package com.zenvafen.imageconverter.di;

import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.application.di.DaggerScope;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.settings.SettingsActivity;

import dagger.Subcomponent;

/**
 * Activity-scoped: the SubscriptionModule bindings live as long as each instance of this
 * subcomponent. App keeps one for the premium panels; HomeActivity and SettingsActivity each make
 * their own.
 */
@DaggerScope.ActivityScope
@Subcomponent(modules = SubscriptionModule.class)
public interface SubscriptionComponent {

    void inject(App application);

    void inject(HomeActivity homeActivity);

    void inject(SettingsActivity settingsActivity);

    PremiumOffiwizDI getPremiumOffiwizDI();
}
