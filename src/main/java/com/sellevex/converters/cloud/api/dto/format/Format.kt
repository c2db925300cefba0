/*
 * Gson model pairing an operation with input and output formats; every field may be null.
 */
package com.sellevex.converters.cloud.api.dto.format

import com.google.gson.annotations.SerializedName

data class Format(
    val operation: String? = null,
    @SerializedName("input_format") val inputFormat: String? = null,
    @SerializedName("output_format") val outputFormat: String? = null,
)
