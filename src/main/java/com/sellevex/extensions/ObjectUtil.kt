/*
 * Runs the block only when the receiver is null; inline, so it may return from the caller.
 */
package com.sellevex.extensions

inline fun <T> T.isNull(f: () -> Unit) {
    if (this == null) {
        f()
    }
}
