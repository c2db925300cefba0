package com.sellevex.converters.retrofit

import com.sellevex.converters.retrofit.interfaces.IUpDownService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * Uploads and downloads on the signed URLs a service returns. These URLs carry their own
 * authorisation, so no API key is sent with them.
 */
class DownHelperRetrofit(logHttp: Boolean) {
    private val service: IUpDownService = Retrofit.Builder()
        // Every call names an absolute @Url; Retrofit only needs some base to build.
        .baseUrl("http://localhost/")
        .client(createHttpClient(logHttp))
        .build()
        .create(IUpDownService::class.java)

    /** Posts the form: its parameters first, then the file part. */
    suspend fun uploadForm(url: String, parameters: Map<String, RequestBody>, file: MultipartBody.Part) {
        service.uploadForm(url, parameters, file).close()
    }

    /** The streamed body of the URL; the caller closes it. */
    suspend fun download(url: String): ResponseBody = service.download(url)
}
