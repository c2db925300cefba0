/*
 * Retrofit declaration of three form-encoded POST endpoints, resolved relative to the client's
 * base URL. Each method returns an unexecuted Call that PriridexApiClient runs with execute().
 */
package com.zenvafen.talkaoapi

import com.zenvafen.talkaoapi.entities.SynonymResult
import com.zenvafen.talkaoapi.entities.TranslationResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PriridexApiEndpoints {

    @POST("translate_new_new")
    @FormUrlEncoded
    fun translate(@Field("lang_src") languageSource: String,
                  @Field("lang_dst") languageDestination: String,
                  @Field("text") textToTranslate: String): Call<TranslationResult>

    /**
     * Call<Void> because only the status code is used; rate is sent as its decimal string.
     */
    @POST("rate_translation_new")
    @FormUrlEncoded
    fun rateTranslation(@Field("token") ticket: String,
                        @Field("rate_value") rate: Int): Call<Void>

    @POST("synonym_new")
    @FormUrlEncoded
    fun synonyms(@Field("lang") language: String,
                 @Field("word") word: String): Call<SynonymResult>
}
