/*
 * Gives a tooltip helper per-anchor control over the anchor view's visual effect. The anchor is
 * held weakly, and initialize stores the dismiss callback and the effect exactly once.
 * onShowTooltip and onDismissTooltip both pass through applyEffect. That method works under a lock
 * and calls the subclass's applyShadowCircular only when the shown state actually changes.
 */
package com.sellevex.helper.tooltips.manager

import android.view.View
import com.sellevex.helper.tooltips.AnchorViewEffect
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Esta clase se usa como un manager que se usa en el helper para controlar el comportamiento del tooltip.
 * Guarda un [WeakReference] a la vista ancla del tooltip.
 * Se proporcionan 3 métodos: onDismissTooltip, onShowTooltip y onPreShowTooltip
 */
abstract class TooltipManager(anchorView: View) {

    /**
     * Weak so the manager never keeps the view alive; getAnchorView returns null once it is
     * collected.
     */
    private val wAnchorView: WeakReference<View> = WeakReference(anchorView)

    private lateinit var dismissTooltipAction : () -> Unit

    private var effect: AnchorViewEffect = AnchorViewEffect.NONE

    private val lock = ReentrantLock()

    private var initialized: Boolean = false
    private var showing: Boolean = false

    /**
     * A second call throws IllegalStateException; before the first call dismissTooltip does
     * nothing and the effect stays NONE.
     */
    fun initialize(dismissAction: () -> Unit, anchorViewEffect: AnchorViewEffect) {
        if (initialized) {
            throw IllegalStateException("Ya estaba inicializado")
        }
        initialized = true
        dismissTooltipAction = dismissAction
        effect = anchorViewEffect
    }

    fun getAnchorView(): View? {
        return wAnchorView.get()
    }
    fun dismissTooltip() {
        if (this::dismissTooltipAction.isInitialized) {
            dismissTooltipAction()
        }
    }

    open fun onShowTooltip() {
        applyEffect(true)
    }

    open fun onPreShowTooltip() {

    }

    fun onDismissTooltip() {
        applyEffect(false)
    }

    private fun applyEffect(show: Boolean) {
        withLock {
            // Repeated show or dismiss calls are ignored; showing is updated even when the effect
            // is NONE.
            if (this.showing != show) {
                when (effect) {
                    AnchorViewEffect.NONE -> Unit
                    AnchorViewEffect.SHADOW_CIRCULAR -> applyShadowCircular(show)
                }
                this.showing = show
            }
        }
    }

    private inline fun <T> withLock(action: () -> T): T {
        lock.lock()
        try {
            return action()
        } finally {
            lock.unlock()
        }
    }

    abstract fun applyShadowCircular(show: Boolean)

}
