package com.sellevex.converters.cloud.api.dto.format

/** Answer of GET convert/formats. */
data class FormatList(
    val data: List<Format>? = null,
)
