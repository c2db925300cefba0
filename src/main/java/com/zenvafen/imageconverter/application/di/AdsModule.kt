/*
 * Dagger module that gives the application scope a single consent manager, AdsHelpers and
 * FullScreenAdRepository. The repository is built from the Context and the same AdsHelpers this
 * module provides.
 */
package com.zenvafen.imageconverter.application.di

import android.content.Context

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.zenvafen.imageconverter.ads.AdsHelpers
import com.zenvafen.imageconverter.application.di.DaggerScope.ApplicationScope
import com.zenvafen.imageconverter.repositories.ads.FullScreenAdRepository
import com.zenvafen.imageconverter.repositories.ads.FullScreenAdRepositoryImpl

import dagger.Module
import dagger.Provides

@Module
class AdsModule {
    @ApplicationScope
    @Provides
    fun provideAdsConsent(context: Context) = GoogleMobileAdsConsentManager(context)

    @ApplicationScope
    @Provides
    fun provideAdsHelper() = AdsHelpers()

    /**
     * AdsHelpers comes from provideAdsHelper, so full-screen ads share that scoped instance with
     * every other injected user.
     */
    @ApplicationScope
    @Provides
    fun provideFullScreenAdRepository(
        context: Context,
        adsHelpers: AdsHelpers,
    ): FullScreenAdRepository = FullScreenAdRepositoryImpl(context, adsHelpers)
}
