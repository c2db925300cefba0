/*
 * An exception that carries an integer error type, with static helpers that classify any Throwable
 * by that type. Constructors without a type argument leave errorType at ERROR_TTS_GENERIC. The
 * helpers return false, or ERROR_NOT_TTS_CONTROLATED, for throwables that are not a TTSException.
 */
package com.zenvafen.helper.tts.exception

class TTSException : Exception {

    var errorType: Int = ERROR_TTS_GENERIC

    constructor() {}
    constructor(message: String) : super(message) {}
    constructor(message: String, type: Int) : super(message) {
        errorType = type
    }

    constructor(message: String, cause: Throwable) : super(message, cause) {}
    constructor(cause: Throwable) : super(cause) {}

    /**
     * True for every type other than ERROR_TTS_GENERIC, so ERROR_TTS_LANGUAGE_NOT_SUPPORTED (4)
     * counts as well.
     */
    fun isHMSFAIL(): Boolean {
        return errorType != ERROR_TTS_GENERIC
    }

    fun isNotSupportedLanguage(): Boolean {
        return errorType == ERROR_TTS_LANGUAGE_NOT_SUPPORTED_HMS
    }

    companion object {

        @JvmStatic
        fun isTTSException(e: Throwable): Boolean {
            return e as? TTSException != null
        }

        @JvmStatic
        fun isHMSFAIL(e: Throwable): Boolean {
            return (e as? TTSException)?.isHMSFAIL() ?: false
        }

        @JvmStatic
        fun isNotSupportedLanguage(e: Throwable): Boolean {
            return (e as? TTSException)?.isNotSupportedLanguage() ?: false
        }

        @JvmStatic
        fun getTTSCodeError(e: Throwable): Int {
            // A foreign throwable yields -1, which matches none of the type constants below.
            return (e as? TTSException)?.errorType ?: ERROR_NOT_TTS_CONTROLATED
        }

        const val ERROR_TTS_GENERIC: Int = 0

        const val ERROR_TTS_LANGUAGE_NOT_SUPPORTED_HMS: Int = 1

        const val ERROR_TTS_FAIL_HMS: Int = 2

        const val ERROR_TTS_CANT_USE_HMS: Int = 3

        const val ERROR_TTS_LANGUAGE_NOT_SUPPORTED: Int = 4

        const val ERROR_NOT_TTS_CONTROLATED = -1

    }

}
