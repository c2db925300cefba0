/*
 * Handles the reply to the online voice-list query. A valid reply's "languages" array is saved as
 * the owner's speaker JSON when it differs from what is stored, and the listener then gets
 * onInit(0). An invalid reply gives onInit(1), and network errors go to handleRequestFailure.
 */
package com.huawei.hms.mlsdk.tts.engine.common;

import android.text.TextUtils;

import com.huawei.hms.mlsdk.support.JsonUtils;
import com.huawei.hms.mlsdk.support.TtsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * 在线查询语音列表的请求回调
 *
 */
class OnlineVoiceListCallback implements Callback {
    final SpeakerProvider owner;
    final SpeakerProvider.InitCallback listener;
    /**
     * Holds the request start on the same clock as System.currentTimeMillis and is used only to
     * log how long the reply took.
     */
    final long startTime;

    OnlineVoiceListCallback(SpeakerProvider speakerProvider, SpeakerProvider.InitCallback callback, long timeStamp) {
        owner = speakerProvider;
        listener = callback;
        startTime = timeStamp;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.handleRequestFailure(e, listener);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        TtsLog.debug("SpeakerProvider", "request time is : " + (System.currentTimeMillis() - startTime));
        String result = response.body().string();
        TtsLog.debug("SpeakerProvider", "Voice list response=" + result);
        if (owner.isResponseValid("online", result)) {
            JSONArray array = JsonUtils.getJsonArray(JsonUtils.parseObject(result), "languages");
            // Only the "languages" array is compared and stored; ready changes only when the array
            // differs, yet success is reported either way.
            if (!TextUtils.equals(owner.getSpeakerJson(), array.toString())) {
                owner.ready = true;
                owner.saveSpeakerJson(array.toString());
            }
            if (listener != null) {
                listener.onInit(0);
            }
        } else {
            TtsLog.error("SpeakerProvider", "Use default List; Voice list parse error.["+ result + "]");
            if (listener != null) {
                listener.onInit(1);
            }
        }
    }
}
