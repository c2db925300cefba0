/*
 * Declares the three CloudConvert calls the converters use: creating a job, reading a job by its
 * id, and listing formats for a pair.
 */
package com.sellevex.converters.cloud.api.retrofit.interfaces

import com.sellevex.converters.cloud.api.dto.format.FormatList
import com.sellevex.converters.cloud.api.dto.job.CreateJob
import com.sellevex.converters.cloud.api.dto.job.JobResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** CloudConvert API v2. A non-2xx answer throws retrofit2.HttpException. */
interface ICloudConvertService {
    @POST("jobs")
    suspend fun createJob(@Body job: CreateJob): JobResponse

    @GET("jobs/{id}")
    suspend fun getJob(@Path("id") id: String): JobResponse

    /**
     * Callers still check each returned entry's operation and both formats, whatever the filters
     * return.
     */
    @GET("convert/formats")
    suspend fun getFormats(
        @Query("filter[input_format]") inputFormat: String,
        @Query("filter[output_format]") outputFormat: String,
    ): FormatList
}
