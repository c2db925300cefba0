/*
 * Gathers audio fragments from an HMS TTS engine and, when playback stops, writes them as a WAV
 * file and reports the result to a FileCallBack. Fragments are keyed by offset in a TreeMap, so
 * they join in ascending offset order whatever order they arrive in. The write runs as an Rx job
 * held in a CompositeDisposable. destroy() disposes that job and drops the callback, after which
 * nothing more is reported.
 */
package com.zenvafen.helper.tts.huawei

import android.os.Bundle
import android.util.Pair
import com.huawei.hms.mlsdk.tts.MLTtsAudioFragment
import com.huawei.hms.mlsdk.tts.MLTtsCallback
import com.huawei.hms.mlsdk.tts.MLTtsError
import com.huawei.hms.mlsdk.tts.MLTtsWarn
import com.zenvafen.helper.FilesUtil
import com.zenvafen.helper.callback.FileCallBack
import com.zenvafen.helper.tts.exception.TTSException
import com.zenvafen.helper.tts.failover.TextToSpeechUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.TreeMap

class HuaweiTtsCallback(val file: File, var callback: FileCallBack?) : MLTtsCallback {

    /**
     * A fragment arriving at an offset that is already present replaces the earlier one.
     */
    var audio: TreeMap<Int, ByteArray> = TreeMap()
    val numberOfChannels = 1
    /**
     * Overwritten by every fragment, so the last fragment's format decides the bit depth.
     */
    var format = 2
    private val mDisposables = CompositeDisposable()

    override fun onAudioAvailable(
        p0: String?,
        audioFragment: MLTtsAudioFragment?,
        offset: Int,
        pair: Pair<Int, Int>?,
        bundle: Bundle?
    ) {
        audioFragment?.let {
            audio[offset] = it.audioData
            format = it.audioFormat
        }
    }

    override fun onError(p0: String?, mlTtsError: MLTtsError?) {
        callback?.onError(
            TTSException(
                "HuaweiTts error: ${mlTtsError?.errorMsg}",
                TTSException.ERROR_TTS_FAIL_HMS
            )
        )
    }

    // Format 2 is 16-bit PCM
    private fun getBitPerSample() = if (format == 2) {
        16
    } else {
        // Any format other than 2 is written as 8 bits per sample.
        8
    }

    private fun getCompleteAudio(): ByteArray {
        var audioResult = byteArrayOf()
        audio.forEach {
            // Iteration follows ascending offsets, e.g. offsets 0, 3200, 6400 join in that order.
            audioResult = audioResult.plus(it.value)
        }
        return audioResult
    }

    override fun onEvent(
        p0: String?,
        eventId: Int,
        bundle: Bundle?
    ) {

        when (eventId) {

            // Playback stopped
            7 -> {
                // An interrupted playback, or a callback already destroyed, ends before any file
                // is written. After destroy() the callback is null, so this error goes nowhere.
                if (bundle?.getBoolean("interrupted") ?: false ||
                    mDisposables.isDisposed
                ) {
                    callback?.onError(
                        TTSException(
                            "HuaweiTts error: hms interrupted",
                            TTSException.ERROR_TTS_FAIL_HMS
                        )
                    )
                    return
                }

                // Always mono at 16000 Hz. Format 2 gives 16 bits per sample, and any other format
                // gives 8.
                mDisposables.add(

                    TextToSpeechUtils.callbackToRx(
                        FilesUtil.createWavFileRx(file,
                            getCompleteAudio(),
                            16000,
                            numberOfChannels,
                            getBitPerSample()
                        ) , callback)
                )
                }

            }
        }


    fun destroy() {
        mDisposables.dispose()
        this.callback = null
    }

    override fun onRangeStart(p0: String?, p1: Int, p2: Int) {

    }

    override fun onWarn(p0: String?, p1: MLTtsWarn?) {

    }




}
