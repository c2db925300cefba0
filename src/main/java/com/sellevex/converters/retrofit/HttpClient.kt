package com.sellevex.converters.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * OkHttp client of the converters. With logHttp every request line and response code is logged
 * (never the bodies, which hold the files).
 */
internal fun createHttpClient(logHttp: Boolean, vararg interceptors: Interceptor): OkHttpClient =
    OkHttpClient.Builder().apply {
        interceptors.forEach { addInterceptor(it) }
        if (logHttp) {
            addInterceptor { chain ->
                val request = chain.request()
                Timber.tag("HTTP").d("--> %s %s", request.method, request.url)
                chain.proceed(request).also {
                    Timber.tag("HTTP").d("<-- %d %s", it.code, request.url)
                }
            }
        }
    }.build()

/**
 * Retrofit with Gson for a converter's API at baseUrl; every request carries the Authorization
 * header given.
 */
internal fun createApiRetrofit(
    baseUrl: String,
    authorization: String,
    logHttp: Boolean,
    followRedirects: Boolean = true,
): Retrofit {
    val auth = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
    }
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(createHttpClient(logHttp, auth).newBuilder().followRedirects(followRedirects).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
