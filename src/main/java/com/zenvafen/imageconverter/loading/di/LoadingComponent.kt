/*
 * Dagger subcomponent built from LoadingModule that injects a LoadingActivity's fields, with its
 * bindings held under ActivityScope.
 */
package com.zenvafen.imageconverter.loading.di

import com.zenvafen.imageconverter.application.di.DaggerScope
import com.zenvafen.imageconverter.di.LoadingModule
import com.zenvafen.imageconverter.loading.LoadingActivity
import dagger.Subcomponent

@DaggerScope.ActivityScope
@Subcomponent(modules = [LoadingModule::class])
interface LoadingComponent {

    @DaggerScope.ActivityScope
    fun inject(activity: LoadingActivity)
}
