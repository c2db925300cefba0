/*
 * Defaults turn off both HMS synthesis and the default-language fallback.
 */
package com.zenvafen.helper.tts.huawei

data class HuaweiTtsConfiguration(
    val userHMS: Boolean = false,
    val userDefaultLanguage: Boolean = false,
    val defaultLanguage: String = "en-US",
)
