package com.zenvafen.analytics.events

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends each analytics event to every destination planted (none until the app plants one).
 */
object AnalyticsSender {

    private val senders = CopyOnWriteArrayList<Sender>()

    fun plant(sender: Sender) {
        senders.add(sender)
    }

    fun send(name: String, params: Bundle) {
        for (sender in senders) {
            sender.send(name, params)
        }
    }
}
