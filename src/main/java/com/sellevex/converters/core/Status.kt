package com.sellevex.converters.core

/** Phases of a conversion, in the order they are reported. */
enum class Status {
    PREPROCESSING,
    UPLOADING,
    CONVERTING,
    DOWNLOADING,
    FINISHED,
}
