package com.zenvafen.analytics.events

import android.os.Bundle

/**
 * A destination of analytics events.
 */
interface Sender {
    fun send(name: String, params: Bundle)
}
