package com.sellevex.converters.zamzar.api.retrofit

import com.sellevex.converters.retrofit.createHttpClient
import okhttp3.Credentials
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val API_URL = "https://api.zamzar.com/v1/"
private const val SANDBOX_API_URL = "https://sandbox.zamzar.com/v1/"

/** Property that replaces the API address (sandbox or not), e.g. for a local stand-in server. */
const val ZAMZAR_API_URL_PROPERTY = "zamzar.api.url"

/**
 * Retrofit for Zamzar API v1: HTTP Basic auth with the key as user name and no password.
 * Redirects are not followed, so the key never goes to the storage a file download points to.
 */
fun createRetrofit(apiKey: String, sandBox: Boolean, logHttp: Boolean): Retrofit {
    val baseUrl = System.getProperty(ZAMZAR_API_URL_PROPERTY)
        ?: if (sandBox) SANDBOX_API_URL else API_URL
    val credentials = Credentials.basic(apiKey, "")
    val auth = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
    }
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(createHttpClient(logHttp, auth).newBuilder().followRedirects(false).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
