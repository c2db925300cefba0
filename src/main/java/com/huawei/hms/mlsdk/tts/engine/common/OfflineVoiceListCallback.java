/*
 * Handles the reply to the offline voice-list query. A valid reply's model URLs are appended to
 * the owner's modelUrls list, the same list the VoiceList*Callback classes fill. The whole list is
 * then serialized and saved when it differs from the stored JSON. The listener gets onInit(0)
 * after a valid reply and onInit(1) after an unreadable one, and network errors go to the owner's
 * handleRequestFailure.
 */
package com.huawei.hms.mlsdk.tts.engine.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.mlsdk.support.TtsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 离线查询语音列表的请求回调
 *
 */
class OfflineVoiceListCallback implements Callback {
    final SpeakerProvider owner;
    final SpeakerProvider.InitCallback listener;

    OfflineVoiceListCallback(SpeakerProvider speakerProvider, SpeakerProvider.InitCallback callback) {
        owner = speakerProvider;
        listener = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.handleRequestFailure(e, listener);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        if (owner.isResponseValid("offline", result)) {
            owner.modelUrls.addAll(owner.parseModelUrls(result));
            Gson gson = new Gson();
            String newSpeakerJson = gson.toJson(owner.modelUrls);
            // ready is set only when the list changed; an unchanged list still reports success
            // below.
            if (!TextUtils.equals(owner.getOfflineSpeakerJson(), newSpeakerJson)) {
                owner.ready = true;
                owner.saveOfflineSpeakerJson(newSpeakerJson);
            }
            if (listener != null) {
                listener.onInit(0);
            }
        } else {
            TtsLog.error("SpeakerProvider", "Use default List; Voice list parse error.[" + result + "]");
            if (listener != null) {
                listener.onInit(1);
            }
        }
    }
}
