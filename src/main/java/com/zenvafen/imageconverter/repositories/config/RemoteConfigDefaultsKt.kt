/*
 * Holds the JSON marker and reads a whole asset file into a string, returning an empty string when
 * opening or reading throws an IOException.
 */
@file:JvmName("RemoteConfigDefaultsKt")

package com.zenvafen.imageconverter.repositories.config

import android.content.Context

import java.io.IOException

internal const val JSON = "json"

internal fun loadJSONFromAsset(context: Context, file: String): String {
    var json = ""
    try {
        val input = context.assets.open(file)
        // The buffer size comes from available(), and the bytes are decoded with the platform
        // default charset.
        val size = input.available()
        val buffer = ByteArray(size)
        input.read(buffer)
        input.close()
        json = String(buffer)
    } catch (ex: IOException) {
        return json
    }
    return json
}
