package com.zenvafen.analytics.gms

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvafen.analytics.events.Sender
import timber.log.Timber

/**
 * Sends the events to Firebase Analytics (com.google.firebase:firebase-analytics). Without the
 * app's Firebase configuration (google_app_id) Firebase keeps analytics disabled, and the events
 * are only logged.
 */
class SenderGms(context: Context) : Sender {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun send(name: String, params: Bundle) {
        Timber.d("Analytics event %s %s", name, params)
        firebaseAnalytics.logEvent(name, params)
    }
}
