/*
 * Runs one HMS text-to-speech engine per request to render text into a file and reports the
 * outcome through a FileCallBack. synthesizeToFile checks the configuration, creates an engine,
 * matches the requested language against the engine's languages, picks a speaker, attaches a
 * HuaweiTtsCallback that writes the file and starts speaking. Engines and callbacks pile up in the
 * two lists until clear() releases them all.
 */
package com.zenvafen.helper.tts.huawei

import com.huawei.hms.mlsdk.tts.MLTtsConfig
import com.huawei.hms.mlsdk.tts.MLTtsEngine
import com.huawei.hms.mlsdk.tts.MLTtsSpeaker
import com.zenvafen.helper.callback.FileCallBack
import com.zenvafen.helper.tts.exception.TTSException
import java.io.File

class HuaweiTts(
    val hmsConfiguration: HuaweiTtsConfiguration,
) {

    /**
     * Synthesis finishes asynchronously, so these lists keep each engine and callback alive until
     * clear() runs.
     */
    val huaweiTtsCallbacks: MutableList<HuaweiTtsCallback> = mutableListOf()
    val huaweiTtsEngines: MutableList<MLTtsEngine> = mutableListOf()

    fun synthesizeToFile(
        file: File,
        language: String,
        text: String,
        callBack: FileCallBack
    ) {

        if (!hmsConfiguration.userHMS) {
            callBack.onError(TTSException("HMS TTS no habilitado", TTSException.ERROR_TTS_CANT_USE_HMS))
            return
        }

        // Used only to create the engine and query its languages; language and speaker are
        // replaced below.
        var config =
            MLTtsConfig()
                .setLanguage("zh-Hans")
                .setPerson("Female-zh")
                .setSpeed(1.0f)
                .setVolume(1.0f)
        val mlTtsEngine = MLTtsEngine(config)
        huaweiTtsEngines.add(mlTtsEngine)
        val result = mlTtsEngine.languages
        val pair = searchLanguage(result, language)
        // An unmatched language aborts unless userDefaultLanguage is set, in which case synthesis
        // continues with "en-US".
        if (pair.first == false && !hmsConfiguration.userDefaultLanguage) {
            mlTtsEngine.shutdown()
            callBack.onError(
                TTSException(
                    "Lenguage no soportado por HMS TTS",
                    TTSException.ERROR_TTS_LANGUAGE_NOT_SUPPORTED_HMS
                )
            )
            return
        }


        var speakers = mlTtsEngine.getSpeaker(pair.second)
        var speaker = searchSpeaker(speakers)
        config.let { ttsConfig ->
            ttsConfig.setLanguage(pair.second)
            ttsConfig.setPerson(speaker)
            mlTtsEngine.updateConfig(config)
        }

        val callback = HuaweiTtsCallback(file,callBack)
        huaweiTtsCallbacks.add(callback)
        mlTtsEngine.setTtsCallback(callback)
        mlTtsEngine.speak(text, 6)


    }

    /**
     * Callbacks are destroyed before engines shut down, so late engine events no longer reach the
     * caller.
     */
    fun clear() {
        huaweiTtsCallbacks.forEach {
            it.destroy()
        }

        huaweiTtsEngines.forEach {
            it.shutdown()
        }

        huaweiTtsEngines.clear()
        huaweiTtsCallbacks.clear()
    }

    private fun searchLanguage(
        result: List<String>,
        mLanguage: String
    ): Pair<Boolean, String> {
        // Substring match in list order: for ["en-US", "es-ES"], "es" returns "es-ES", but "e"
        // would return "en-US".
        val resultModel = result.firstOrNull { it.contains(mLanguage) }
        return if (resultModel != null) {
            Pair(true, resultModel)
        } else {
            Pair(false, "en-US")
        }
    }

    private fun searchSpeaker(speakers: List<MLTtsSpeaker>): String {
        // Takes the first speaker the engine lists for the language, or "Female-zh" when the list
        // is empty.
        return if (speakers.size > 0) {
            speakers.get(0).name
        } else
            "Female-zh"
    }

}
