package com.sellevex.converters.zamzar.api.retrofit.interfaces

import com.sellevex.converters.zamzar.api.dto.ZamzarFormat
import com.sellevex.converters.zamzar.api.dto.ZamzarJob
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

/** Zamzar API v1. A non-2xx answer throws retrofit2.HttpException (not for getFileContent). */
interface IZamzarService {
    @GET("formats/{format}")
    suspend fun getFormat(@Path("format") format: String): ZamzarFormat

    @Multipart
    @POST("jobs")
    suspend fun createJob(
        @Part("target_format") targetFormat: RequestBody,
        @Part sourceFile: MultipartBody.Part,
    ): ZamzarJob

    @GET("jobs/{id}")
    suspend fun getJob(@Path("id") id: Long): ZamzarJob

    /** The content itself, or a redirect to where it is stored (redirects are not followed). */
    @Streaming
    @GET("files/{id}/content")
    suspend fun getFileContent(@Path("id") id: Long): Response<ResponseBody>
}
