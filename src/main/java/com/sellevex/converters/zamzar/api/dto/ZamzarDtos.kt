package com.sellevex.converters.zamzar.api.dto

import com.google.gson.annotations.SerializedName

/** GET formats/{format}: the formats a file can be converted to. */
data class ZamzarFormat(
    val targets: List<ZamzarTarget>? = null,
)

data class ZamzarTarget(
    val name: String? = null,
)

/** A job; status: initialising, converting, successful, failed or cancelled. */
data class ZamzarJob(
    val id: Long = 0,
    val status: String? = null,
    @SerializedName("target_files") val targetFiles: List<ZamzarFile>? = null,
    val failure: ZamzarFailure? = null,
)

data class ZamzarFile(
    val id: Long = 0,
)

data class ZamzarFailure(
    val code: Int? = null,
    val message: String? = null,
)
