/*
 * Caches two preference values in memory, loading each from Prefs on first read and writing
 * through to Prefs on every set, so later reads skip storage.
 */
package com.zenvafen.imageconverter.repositories.pref

import android.content.Context

import es.dmoral.prefs.Prefs

class PrefUtilityKt(context: Context) {

    private val prefs: Prefs = Prefs.with(context)

    private var _panelsShowed: Int? = null
    var panelsShowed: Int
        get() {
            if (_panelsShowed == null) {
                // After this read the field is non-null, so even a stored 0 is cached and not read
                // again.
                _panelsShowed = prefs.readInt(PANELS_SHOWED_KEY, 0)
            }
            return _panelsShowed ?: 0
        }
        set(value) {
            _panelsShowed = value
            prefs.writeInt(PANELS_SHOWED_KEY, value)
        }

    // -1 means the value has not been read from preferences yet
    private var _appRated: Float = -1f
    var appRated: Float
        get() {
            // A stored -1 looks the same as unread, so every read then goes back to prefs.
            if (_appRated == -1f) {
                _appRated = prefs.readFloat(APP_RATED, -1f)
            }
            return _appRated
        }
        set(value) {
            _appRated = value
            prefs.writeFloat(APP_RATED, value)

        }


    companion object {
        const val PANELS_SHOWED_KEY = "PANELS_SHOWED"
        const val APP_RATED = "APP_RATED"
    }
}
