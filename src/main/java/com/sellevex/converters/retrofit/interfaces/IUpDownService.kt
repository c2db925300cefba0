package com.sellevex.converters.retrofit.interfaces

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Transfers to and from the absolute URLs a conversion service hands out. A non-2xx answer throws
 * retrofit2.HttpException.
 */
interface IUpDownService {
    @Multipart
    @POST
    suspend fun uploadForm(
        @Url url: String,
        @PartMap parameters: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part,
    ): ResponseBody

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
