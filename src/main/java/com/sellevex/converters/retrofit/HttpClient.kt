package com.sellevex.converters.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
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
