@file:JvmName("RemoteConfigDefaultsKt")

package com.zenvafen.imageconverter.repositories.config

import android.content.Context

import java.io.IOException

internal const val JSON = "json"

/**
 * Returns the asset's text, or an empty string when opening or reading it throws IOException.
 */
internal fun loadJSONFromAsset(context: Context, file: String): String {
    var json = ""
    try {
        val `is` = context.assets.open(file)
        val size = `is`.available()
        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()
        json = String(buffer)
    } catch (ex: IOException) {
        return json
    }
    return json
}
