package com.sellevex.converters.cloud.api.retrofit

import com.sellevex.converters.retrofit.createApiRetrofit
import retrofit2.Retrofit

private const val API_URL = "https://api.cloudconvert.com/v2/"
private const val SANDBOX_API_URL = "https://api.sandbox.cloudconvert.com/v2/"

/** Property that replaces the API address (sandbox or not), e.g. for a local stand-in server. */
const val CLOUDCONVERT_API_URL_PROPERTY = "cloudconvert.api.url"

/** Retrofit for CloudConvert API v2; every request carries the key as a Bearer token. */
fun createRetrofit(apiKey: String, sandBox: Boolean, logHttp: Boolean): Retrofit = createApiRetrofit(
    System.getProperty(CLOUDCONVERT_API_URL_PROPERTY) ?: if (sandBox) SANDBOX_API_URL else API_URL,
    "Bearer $apiKey",
    logHttp,
)
