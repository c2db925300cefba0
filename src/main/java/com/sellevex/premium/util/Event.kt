package com.sellevex.premium.util

/**
 * The single-use [com.sellevex.core.type.Event], with a consume() that Java callers can use:
 * true the first time only.
 */
class Event<T>(element: T) : com.sellevex.core.type.Event<T>(element) {

    fun consume(): Boolean = consume { _, _ -> }
}
