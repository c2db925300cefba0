package com.sellevex.converters.zamzar.api.retrofit

import com.sellevex.converters.retrofit.createApiRetrofit
import okhttp3.Credentials
import retrofit2.Retrofit

private const val API_URL = "https://api.zamzar.com/v1/"
private const val SANDBOX_API_URL = "https://sandbox.zamzar.com/v1/"

/** Property that replaces the API address (sandbox or not), e.g. for a local stand-in server. */
const val ZAMZAR_API_URL_PROPERTY = "zamzar.api.url"

/**
 * Retrofit for Zamzar API v1: HTTP Basic auth with the key as user name and no password.
 * Redirects are not followed, so the key never goes to the storage a file download points to.
 */
fun createRetrofit(apiKey: String, sandBox: Boolean, logHttp: Boolean): Retrofit = createApiRetrofit(
    System.getProperty(ZAMZAR_API_URL_PROPERTY) ?: if (sandBox) SANDBOX_API_URL else API_URL,
    Credentials.basic(apiKey, ""),
    logHttp,
    followRedirects = false,
)
