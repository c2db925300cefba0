/*
 * Lists remote config keys with their default values and builds a key-to-default map, reading an
 * asset file instead for any entry whose default equals the JSON marker.
 */
package com.zenvafen.imageconverter.repositories.config

import android.content.Context

enum class RemoteConfigDefaults(val key: String, val defaultValue: Any) {
    CLOUD_CONVERT_KEY_V2("cloud_convert_key_v2", "xXx"),
    EXTRA_SUBSCRIPTIONS_PLANES("extra_subscriptions_planes", "");

    companion object {

        fun toMap(context: Context): Map<String, Any> {
            return values().associate {
                it.key to if (it.defaultValue == JSON) {
                    loadJSONFromAsset(context, "${it.key}.$JSON")
                } else {
                    it.defaultValue
                }
            }
        }
    }
}
