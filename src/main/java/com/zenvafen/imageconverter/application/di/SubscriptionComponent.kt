/*
 * Activity-scoped Dagger subcomponent using SubscriptionModule, plus bindings inherited from its
 * parent, to produce the single PremiumOffiwizDI it exposes.
 */
package com.zenvafen.imageconverter.application.di

import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI
import com.zenvafen.imageconverter.application.di.DaggerScope.ActivityScope
import com.zenvafen.imageconverter.di.SubscriptionModule

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [ SubscriptionModule::class])
interface SubscriptionComponent {
    fun getPremiumOffiwizDI(): PremiumOffiwizDI
}
