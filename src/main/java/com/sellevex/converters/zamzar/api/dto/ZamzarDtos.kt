package com.sellevex.converters.zamzar.api.dto

import com.google.gson.annotations.SerializedName

/** GET formats/{format}: the formats a file can be converted to. */
data class ZamzarFormat(
    val name: String? = null,
    val targets: List<ZamzarTarget>? = null,
)

data class ZamzarTarget(
    val name: String? = null,
    @SerializedName("credit_cost") val creditCost: Int? = null,
)

/** A job; status: initialising, converting, successful, failed or cancelled. */
data class ZamzarJob(
    val id: Long = 0,
    val key: String? = null,
    val status: String? = null,
    val sandbox: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("finished_at") val finishedAt: String? = null,
    @SerializedName("source_file") val sourceFile: ZamzarFile? = null,
    @SerializedName("target_files") val targetFiles: List<ZamzarFile>? = null,
    @SerializedName("target_format") val targetFormat: String? = null,
    @SerializedName("credit_cost") val creditCost: Int? = null,
    val failure: ZamzarFailure? = null,
)

data class ZamzarFile(
    val id: Long = 0,
    val name: String? = null,
    val size: Long? = null,
)

data class ZamzarFailure(
    val code: Int? = null,
    val message: String? = null,
)
