/*
 * The error type the converters report, with an optional causing exception.
 */
package com.sellevex.converters.exception

class ConverterException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Exception) : super(message, cause)
}
