/*
 * Dagger module that builds remote configuration as a chain. The initiator is made from the
 * RemoteConfig held in AppSettings. The config repository wraps that initiator with Gson, and the
 * same repository instance is then handed out as PremiumPanelExtraConfig. Every binding is
 * application scoped, so the component holds one of each.
 */
package com.zenvafen.imageconverter.application.di

import android.content.Context

import com.google.gson.Gson
import com.zenvafen.imageconverter.application.di.DaggerScope.ApplicationScope
import com.zenvafen.imageconverter.config.AppSettings
import com.zenvafen.imageconverter.premium.PremiumPanelExtraConfig
import com.zenvafen.imageconverter.repositories.config.ConfigRepository
import com.zenvafen.imageconverter.repositories.firebase.ConfigRepositoryFirebaseImpl
import com.zenvafen.imageconverter.repositories.firebase.FirebaseRemoteConfigInitiator
import com.zenvafen.imageconverter.repositories.firebase.FirebaseRemoteConfigInitiatorImpl

import dagger.Module
import dagger.Provides

@Module
class ConfigModule {

    @ApplicationScope
    @Provides
    fun provideFirebaseRemoteConfigInitiator(
        context: Context,
        appSettings: AppSettings,
    ): FirebaseRemoteConfigInitiator {
        return FirebaseRemoteConfigInitiatorImpl(context, appSettings.remoteConfig)
    }

    @ApplicationScope
    @Provides
    fun providesConfigRepository(
        gson: Gson,
        initiator: FirebaseRemoteConfigInitiator
    ): ConfigRepository {
        return ConfigRepositoryFirebaseImpl(gson, initiator)
    }

    @ApplicationScope
    @Provides
    fun providesPremiumPanelExtraConfig(
        configRepository: ConfigRepository
    ): PremiumPanelExtraConfig {
        // The repository is returned as is, which compiles only because ConfigRepository is a
        // PremiumPanelExtraConfig subtype. Both bindings therefore share one object.
        return configRepository
    }

}
