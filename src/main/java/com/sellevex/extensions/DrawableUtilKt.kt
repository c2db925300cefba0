package com.sellevex.extensions

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Extension function to start a drawable if it is an AnimatedVectorDrawableCompat or an AnimatedVectorDrawable.
 * If it's not then we just do nothing.
 */
fun Drawable.startVectorDrawableAnimation() {
    // The compat class is checked first; below M the platform branch is skipped and nothing
    // happens.
    when {
        this is AnimatedVectorDrawableCompat -> {
            // Checking isRunning means repeated calls leave a running animation alone.
            if (!this.isRunning) {
                this.start()
            }
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this is AnimatedVectorDrawable -> {
            if (!this.isRunning) {
                this.start()
            }
        }
    }
}

/**
 * Extension function to clear the callbacks of an animated drawable.
 */
fun Drawable.clearAnimatedVectorDrawableCallbacks() {
    // clearAnimationCallbacks on the platform class is only called from M up.
    when {
        this is AnimatedVectorDrawableCompat -> {
            this.clearAnimationCallbacks()
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this is AnimatedVectorDrawable -> {
            this.clearAnimationCallbacks()
        }
    }
}

/**
 * Extension function to stop a drawable if it is an [AnimatedVectorDrawableCompat] or an [AnimatedVectorDrawable].
 * If it's not then we just do nothing.
 */
fun Drawable.stopAnimateVectorDrawable() {
    // Other drawable types, and platform animations below M, are ignored.
    when {
        this is AnimatedVectorDrawableCompat -> {
            if (this.isRunning) {
                this.stop()
            }
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this is AnimatedVectorDrawable -> {
            if (this.isRunning) {
                this.stop()
            }
        }
    }
}
