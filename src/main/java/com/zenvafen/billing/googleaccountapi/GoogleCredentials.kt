package com.zenvafen.billing.googleaccountapi

/**
 * The OAuth access token the billing server calls are made with. It is read from the system
 * property `billing.api.token` (empty by default: the calls then go without authorization and
 * the server refuses them, which counts as "no subscription").
 */
class GoogleCredentials {

    companion object {
        const val TOKEN_PROPERTY = "billing.api.token"
    }

    val accessToken: String
        get() = System.getProperty(TOKEN_PROPERTY, "")
}
