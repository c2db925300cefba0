/*
 * Persists a pending-activation flag in shared preferences under the prefix followed by
 * :k_pending_activation, defaulting to true.
 */
package com.zenvafen.imageconverter.repositories.config.app

import android.content.SharedPreferences

import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateBoolean

class RemoteConfig(prefs: SharedPreferences, prefix: String) {

    var pendingActivation by SharedPreferencesCacheDelegateBoolean(
        prefs,
        "$prefix:k_pending_activation",
        true
    )
}
