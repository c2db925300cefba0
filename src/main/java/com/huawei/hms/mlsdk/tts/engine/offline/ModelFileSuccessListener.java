/*
 * Continues initialization once the local model file lookup succeeds. It stores the file's
 * canonical path in the engine config and builds a TtsOptionsParcel from application parameters
 * and config values. It then looks up the TTS client for the configured name and runs
 * InitializeCallable in the background, with InitSuccessListener and ModelFileFailureListener
 * attached. Each path that does not start that task (null file, no client, IOException or
 * RuntimeException) signals lockCondition itself, so a waiting synthesis call is released.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import android.os.Bundle;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlkit.tts.common.TtsOptionsParcel;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.t.Q;

import java.io.File;
import java.io.IOException;

class ModelFileSuccessListener implements OnSuccessListener {

    final SynthesisEngineOffline engine;

    ModelFileSuccessListener(SynthesisEngineOffline synthesisEngineOffline) {
        this.engine = synthesisEngineOffline;
    }

    @Override
    public void onSuccess(Object o) {
        File file = (File) o;
        if (file != null) {
            try {
                // The path must be stored first, because a_3.b() supplies the path that is logged
                // and passed as the parcel's last argument.
                this.engine.a_3.a(file.getCanonicalPath());
                Q.a("SynthesisEngine", "filePath==" + this.engine.a_3.b());
                Bundle parameters = MLApplication.getInstance().toBundle();
                parameters.putString("com.huawei.hms.client.service.name:ml-computer-tts", "ml-computer-tts2.2.0.300");
                TtsOptionsParcel ttsOptionsParcel = new TtsOptionsParcel(parameters, this.engine.a_3.d(), this.engine.a_3.c(), this.engine.a_3.f(), this.engine.a_3.g(), this.engine.a_3.e(), "", this.engine.a_3.b());
                this.engine.ttsClient = com.huawei.hms.mlsdk.tts.client.e.b(this.engine.a_3.d());
                if (this.engine.ttsClient != null) {
                    // On this path the background task's listeners do the signalling, so the
                    // return skips the signal below.
                    Tasks.callInBackground(new InitializeCallable(this, ttsOptionsParcel)).addOnSuccessListener(new InitSuccessListener(this)).addOnFailureListener(new ModelFileFailureListener(this));
                    return;
                }
                Q.a("SynthesisEngine", "client not found");
                this.engine.lock.lock();
                try {
                    this.engine.lockCondition.signal();
                } finally {
                    this.engine.lock.unlock();
                }
                return;
            } catch (IOException | RuntimeException e) {
                Q.a("SynthesisEngine", "IOException: " + e.getMessage());
                this.engine.lock.lock();
                try {
                    this.engine.lockCondition.signal();
                } finally {
                    this.engine.lock.unlock();
                }
            }
        } else {
            Q.a("SynthesisEngine", "file not found");
            this.engine.lock.lock();
            try {
                this.engine.lockCondition.signal();
            } finally {
                this.engine.lock.unlock();
            }
        }
    }
}
