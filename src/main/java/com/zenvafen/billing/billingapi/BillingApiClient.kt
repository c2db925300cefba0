package com.zenvafen.billing.billingapi

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import com.zenvafen.billing.model.Subscription
import com.zenvafen.billing.model.SubscriptionDetail
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Client of the Google Play Developer API (v3) for subscription purchases:
 * `GET {base}androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{sku}/tokens/{token}`.
 * The base address is read from the system property `billing.api.url` each time a URL is built
 * (default: the real API).
 */
class BillingApiClient @JvmOverloads constructor(
    private val googleCredentials: GoogleCredentials,
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
) {

    companion object {
        const val BASE_URL_PROPERTY = "billing.api.url"
        const val DEFAULT_BASE_URL = "https://androidpublisher.googleapis.com/"
    }

    /**
     * The server's view of one subscription. The Single fails when the server does not know it
     * (404), refuses the call or cannot be reached: callers take that as no subscription.
     */
    fun getSubscriptionDetail(subscription: Subscription): Single<SubscriptionDetail> = Single.fromCallable {
        val url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).toHttpUrl().newBuilder()
            .addPathSegments("androidpublisher/v3/applications")
            .addPathSegment(subscription.packageName)
            .addPathSegments("purchases/subscriptions")
            .addPathSegment(subscription.sku)
            .addPathSegment("tokens")
            .addPathSegment(subscription.token)
            .build()
        val request = Request.Builder().url(url).get()
        val token = googleCredentials.accessToken
        if (token.isNotEmpty()) {
            request.header("Authorization", "Bearer $token")
        }
        httpClient.newCall(request.build()).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IOException("Subscription ${subscription.sku}: HTTP ${response.code}")
            }
            parseDetail(subscription.sku, JsonParser.parseString(body).asJsonObject)
        }
    }

    private fun parseDetail(sku: String, json: JsonObject): SubscriptionDetail {
        val expiry = json.get("expiryTimeMillis")?.asString?.toLongOrNull()
            ?: throw IOException("Subscription $sku: no expiryTimeMillis")
        return SubscriptionDetail(
            id = sku,
            expiryTimeMillis = expiry,
            autoRenewing = json.get("autoRenewing")?.asBoolean ?: false,
            // Only present while the user has asked to pause the subscription.
            isPaused = json.has("autoResumeTimeMillis")
        )
    }
}
