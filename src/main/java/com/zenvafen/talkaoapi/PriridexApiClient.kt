/*
 * Wraps a form-posting HTTP API for translation, translation rating and synonym lookup in RxJava
 * types. Every request goes through one OkHttp client whose interceptor sets the API key as the
 * Authorization header and asks for JSON. Retrofit builds the endpoint proxy against the domain
 * plus /api/auth/. Each public method calls the blocking execute() inside Single.create or
 * Completable.create, so the request runs only on subscription and on the subscriber's thread or
 * scheduler. Non-2xx responses and empty bodies become method-specific exceptions wrapping a
 * PriridexApiServerError.
 */
package com.zenvafen.talkaoapi

import com.zenvafen.talkaoapi.entities.SynonymResult
import com.zenvafen.talkaoapi.entities.TranslationResult
import com.zenvafen.talkaoapi.exceptions.PriridexApiRateException
import com.zenvafen.talkaoapi.exceptions.PriridexApiServerError
import com.zenvafen.talkaoapi.exceptions.PriridexApiSynonymsError
import com.zenvafen.talkaoapi.exceptions.PriridexApiTranslationError
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PriridexApiClient(val apiKey: String, domain: String = "https://staging.api.example") {

    /**
     * header() replaces any value already set under that name, so each request carries exactly one
     * Authorization and one Accept header.
     */
    val httpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                        .newBuilder()
                        .header("Authorization", apiKey)
                        .header("Accept", "application/json")
                        .build()
                chain.proceed(request)
            }
            .build()

    private val api = Retrofit.Builder()
            .baseUrl("$domain/api/auth/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PriridexApiEndpoints::class.java)

    fun translate(languageSrc: String, languageDst: String, textToTranslate: String): Single<TranslationResult> {
        return Single.create<TranslationResult> { emitter ->
            val response = api.translate(languageSrc, languageDst, textToTranslate).execute()
            when {
                response.isSuccessful -> {
                    val result = response.body()
                    // A 2xx with a null body counts as failure, because a Single cannot emit null.
                    if (result != null) {
                        emitter.onSuccess(result)
                    } else {
                        val errorMessage = "Translation error [$languageSrc -> $languageDst]: $textToTranslate"
                        emitter.onError(PriridexApiTranslationError(errorMessage, createServerEmptyBody()))
                    }
                }
                else -> {
                    val errorMessage = "Translation error [$languageSrc -> $languageDst]: $textToTranslate"
                    emitter.onError(PriridexApiTranslationError(errorMessage, createServerException(response)))
                }
            }
        }
    }

    /**
     * The message joins the status code and reason phrase, e.g. "404 - Not Found".
     */
    private fun createServerException(response: Response<*>): PriridexApiServerError {
        return PriridexApiServerError("${response.code()} - ${response.message()}")
    }

    private fun createServerEmptyBody(): PriridexApiServerError {
        return PriridexApiServerError("Successful response with empty body")
    }

    fun rateTranslation(ticket: String, rate: Int): Completable {
        return Completable.create { emitter ->
            val response = api.rateTranslation(ticket, rate).execute()
            when {
                // The response body is never read; any 2xx status completes.
                response.isSuccessful -> emitter.onComplete()
                else -> {
                    val errorMessage = "Rating error [$ticket]($rate)"
                    emitter.onError(PriridexApiRateException(errorMessage, createServerException(response)))
                }
            }
        }
    }

    fun getSynonyms(language: String, word: String): Single<SynonymResult> {
        // Same flow as translate: a 2xx with a body succeeds, and a null body or non-2xx status
        // both fail with PriridexApiSynonymsError.
        return Single.create<SynonymResult> { emitter ->
            val response = api.synonyms(language, word).execute()
            when {
                response.isSuccessful -> {
                    val result = response.body()
                    if (result != null) {
                        emitter.onSuccess(result)
                    } else {
                        val errorMessage = "Synonym error '$word' ('$language')"
                        emitter.onError(PriridexApiSynonymsError(errorMessage, createServerEmptyBody()))
                    }
                }
                else -> {
                    val errorMessage = "Synonym error '$word' ('$language')"
                    emitter.onError(PriridexApiSynonymsError(errorMessage, createServerException(response)))
                }
            }
        }
    }
}
