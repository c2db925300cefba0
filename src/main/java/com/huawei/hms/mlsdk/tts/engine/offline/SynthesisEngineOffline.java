/*
 * Offline speech synthesis engine. a(config) starts an asynchronous chain that finds the local
 * model file and initializes a TTS client, signalling lockCondition when that chain ends, on
 * success or failure. a(event) waits for that signal unless initEndTime is already set, then
 * resets the chunk state and records the text in pendingTexts. It next registers an
 * AudioWriteCallback and hands a SynthesisTask to T.a().a, and that task sends the text through
 * dispatchTask and reports completion. b() cancels everything still in pendingTexts through the
 * client and empties the list.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.mlkit.tts.common.TtsCancelParcel;
import com.huawei.hms.mlkit.tts.common.TtsTextParcel;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.model.download.MLLocalModelManager;
import com.huawei.hms.mlsdk.t.Q;
import com.huawei.hms.mlsdk.t.T;
import com.huawei.hms.mlsdk.t.l;
import com.huawei.hms.mlsdk.t.m;
import com.huawei.hms.mlsdk.tts.MLTtsLocalModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SynthesisEngineOffline extends m {
    /**
     * Holds texts added by a(event) until their task finishes or b() clears them. Updates
     * synchronize on the list itself.
     */
    private final List<String> pendingTexts = new ArrayList<>();

    private MLLocalModelManager modelManager;

    /**
     * Is -1 until the first audio chunk of the current synthesis, and AudioWriteCallback treats 0
     * as the first chunk.
     */
    int chunkIndex = -1;

    /**
     * startIndex and endIndex hold the last range reported by notifyRange, and a(event) resets
     * both to 0.
     */
    int startIndex = 0;

    int endIndex = 0;

    boolean engineInitialized = false;

    com.huawei.hms.mlsdk.tts.client.c ttsClient;

    final Lock lock = new ReentrantLock();

    Condition lockCondition = lock.newCondition();

    long initStartTime;

    /**
     * A value of 0 means initialization has not signalled success, which is the only case where
     * a(event) waits.
     */
    long initEndTime = 0;

    public SynthesisEngineOffline() {
        this.modelManager = MLLocalModelManager.getInstance();
        this.a_3 = new com.huawei.hms.mlsdk.tts.engine.common.a().a(1.0f).b(1.0f).c(1.0f);
    }

    void notifyRange(int start, int end, l event) {
        Bundle bundle = new Bundle();
        bundle.putInt("startIndex", start);
        bundle.putInt("endIndex", end);
        bundle.putBoolean("playExter", event.f());
        a(event.c(), 2, bundle);
        // Recorded so AudioWriteCallback can compare later chunk ranges against the last one
        // reported.
        this.startIndex = start;
        this.endIndex = end;
    }

    public void b() {
        Q.c("SynthesisEngine", "stopSpeechSynthesis taskRecording:" + this.pendingTexts.size());
        synchronized (this.pendingTexts) {
            for (int i = 0; i < pendingTexts.size(); i++) {
                this.c.add(this.pendingTexts.get(i));
                if (this.b != null) {
                    this.b.a(pendingTexts.get(i));
                }

            }
            // The cancel parcel is built from c, which now also holds every pending text just
            // added to it.
            if (ttsClient != null) {
                //停止合成
                ttsClient.a(new TtsCancelParcel(c));
            }
            this.pendingTexts.clear();
        }
    }


    public void a(com.huawei.hms.mlsdk.tts.engine.common.a config) {
        this.a_3 = config;
        initEndTime = 0;
        if (!TextUtils.isEmpty(this.a_3.d())) {
            MLTtsLocalModel localModel = new MLTtsLocalModel.Factory(this.a_3.d()).create();
            modelManager.getRecentModelFile(localModel)
                    .addOnSuccessListener(new ModelFileSuccessListener(this))
                    .addOnFailureListener(new InitFailureListener(this));
        }

    }


    class SynthesisTask implements Runnable {
        private String text;

        private l event;

        public SynthesisTask(l event) {
            this.event = event;
            this.text = event.c();
        }

        @Override
        public void run() {
            // a(text) is the same check dispatchTask reports as interrupted. When it is true, the
            // task returns with no synthesis and no callbacks.
            if (SynthesisEngineOffline.this.a(this.text)) {
                return;
            }

            dispatchTask(event);
            synchronized (pendingTexts) {
                // The contains check stops a second report of a text that b() has already reported
                // and removed.
                if (pendingTexts.contains(this.text)) {

                    if (SynthesisEngineOffline.this.b != null) {
                        SynthesisEngineOffline.this.b.a(text);
                    }
                    pendingTexts.remove(this.text);
                }
            }
        }
    }

    /**
     * Sends the text to the TTS client unless the task was interrupted, then reports the result.
     */
    private void dispatchTask(l event) {
        String text = event.c();
        TtsTextParcel textParcel = new TtsTextParcel(text, event.a(), event.b(), event.d());
        //客户提前结束任务，那么不再执行
        if (!a(event.c())) {
            if (ttsClient != null) {
                ttsClient.a(
                        MLApplication.getInstance().getAppContext(), textParcel);
            }
        }
        // Checked again after synthesis, so a stop that arrives during ttsClient.a is reported as
        // interrupted.
        boolean interrupted = a(text);
        Bundle result = new Bundle();
        result.putBoolean("interrupted", interrupted);
        result.putBoolean("playExter", event.f());
        a(event.c(), 1, result);
    }


    public void a(l event) {
        // Wait for the offline engine initialization to signal. The check runs under the lock, so
        // the signal cannot come between it and the wait; a failed initialization signals without
        // setting initEndTime, so one wakeup ends the wait.
        lock.lock();
        try {
            if (initEndTime == 0) {
                lockCondition.await();
            }
        } catch (InterruptedException e) {
            Q.a("SynthesisEngine", "InterruptedException:" + e.getMessage());
        } finally {
            lock.unlock();
        }
        // Reset for each synthesis so this event's first audio chunk brings chunkIndex to 0 and
        // triggers the start report.
        chunkIndex = -1;
        startIndex = 0;
        endIndex = 0;
        Q.a("SynthesisEngine", "startSpeechSynthesis|event=" + event);
        if (b != null) {
            b.b(event.c());
        }
        synchronized (pendingTexts) {
            pendingTexts.add(event.c());
        }
        // The callback is registered before the task is queued, so it is in place when the client
        // starts writing audio.
        b audioWriteCallback = new AudioWriteCallback(this, event);
        if (ttsClient != null) {
            ttsClient.a(audioWriteCallback);
        }
        Runnable synthesisTask = new SynthesisTask(event);
        T.a().a(synthesisTask);
    }


    public void a() {
        // Calls the client-level a() only after InitializeCallable has run at least once.
        if (engineInitialized) {
            com.huawei.hms.mlsdk.tts.client.a.a();
        }
    }
}
