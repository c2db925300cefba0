package com.sellevex.core.type

/**
 * Este contenedor es utilizado para puentear el uso de los observers
 * Evitando que se reciba información 2 veces o múltiples, contenido consumido
 */
open class Event<T>(val element: T) {

    /**
     * Set once and never reset, so each Event delivers its element at most once.
     */
    private var consumed = false

    /**
     * Devuelve un <b>Boolean</b> indicando el estado
     *
     * @return <b>true</b> si el contenido fue consumido,
     *         <b>false</b> en otro caso
     */
    @get:Synchronized
    val isConsumed
        get() = consumed

    /**
     * Consume el contenido y realiza un bloque de código
     *
     * @param block bloque código <I: Concreto> a ejecutar
     * @return <b>true</b> si el contenido no fue consumido
     */
    @Synchronized
    fun consume(
        block: (Event<T>, T) -> Unit = { _, _ -> }
    ) = when {
        // The getter and consume lock the same instance, so the check and the set cannot
        // interleave.
        isConsumed -> false
        else -> {
            // Marked before the block runs, so a nested consume inside the block returns false.
            consumed = true
            block.invoke(this, element)
            true
        }
    }
}
