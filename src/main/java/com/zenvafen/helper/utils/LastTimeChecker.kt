/*
 * Rate-limits an action: check() returns true and records the time only when more than minDiff
 * milliseconds have passed since the last success.
 */
package com.zenvafen.helper.utils

class LastTimeChecker(private val minDiff: Long) {

    var lastTime: Long = 0

    fun check(): Boolean {
        val now = System.currentTimeMillis()
        return if (now - lastTime > minDiff) {
            lastTime = now
            true
        } else false
    }
}
