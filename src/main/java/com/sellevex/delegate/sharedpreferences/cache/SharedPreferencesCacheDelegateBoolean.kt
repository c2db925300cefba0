package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property kept in SharedPreferences under key: the first read loads it (defaultValue
 * while nothing is stored) and keeps it in memory; a write updates both.
 */
class SharedPreferencesCacheDelegateBoolean(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any?, Boolean> {

    private var cache: Boolean? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        cache ?: prefs.getBoolean(key, defaultValue).also { cache = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cache = value
        prefs.edit().putBoolean(key, value).apply()
    }
}
