/*
 * Handles one step of the chained offline voice-list queries and starts the next step by calling
 * owner.queryModelsFrench with the same listener and client. An empty model list or a valid reply
 * both continue the chain, the latter after appending its parsed model URLs to owner.modelUrls. An
 * unreadable reply stops the chain with onInit(1), and a network error goes to
 * handleRequestFailure.
 */
package com.huawei.hms.mlsdk.tts.engine.common;

import com.huawei.hms.mlsdk.support.TtsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 离线语音列表查询回调，处理完成后继续查询下一组模型
 */
class VoiceListSecondCallback implements Callback {
    final SpeakerProvider owner;
    final SpeakerProvider.InitCallback listener;
    final OkHttpClient client;

    VoiceListSecondCallback(SpeakerProvider speakerProvider, SpeakerProvider.InitCallback callback, OkHttpClient client) {
        owner = speakerProvider;
        listener = callback;
        this.client = client;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.handleRequestFailure(e, listener);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        // The empty check comes first, so a reply with no models moves on without being parsed.
        if (owner.isModelListEmpty(result)) {
            owner.queryModelsFrench(listener, client);
        } else if (owner.isResponseValid("offline", result)) {
            owner.modelUrls.addAll(owner.parseModelUrls(result));
            owner.queryModelsFrench(listener, client);
        } else {
            TtsLog.error("SpeakerProvider", "Use default List; Voice list parse error.[" + result + "]");
            if (listener != null) {
                listener.onInit(1);
            }
        }
    }
}
