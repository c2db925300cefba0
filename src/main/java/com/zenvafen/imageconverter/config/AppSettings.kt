/*
 * Opens the app's private preferences file once and exposes a RemoteConfig kept in it under the
 * "RemoteConfig" name. ConfigModule passes this to the Firebase initiator.
 */
package com.zenvafen.imageconverter.config

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import com.zenvafen.imageconverter.repositories.config.app.RemoteConfig

class AppSettings(context: Context) {
    private companion object {
        const val APP_SETTINGS_KEY = "APP_SETTINGS"
    }

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val settings: SharedPreferences = context.getSharedPreferences(APP_SETTINGS_KEY, MODE_PRIVATE)

    val remoteConfig = RemoteConfig(settings, "RemoteConfig")
}
