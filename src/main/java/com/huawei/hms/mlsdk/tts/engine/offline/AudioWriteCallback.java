/*
 * Receives one synthesis event's audio chunks from the TTS client and passes each to
 * SynthesisEngineOffline with its chunk index. On the first chunk it also sends a status 0
 * callback and reports the first text range.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import android.os.Bundle;

import com.huawei.hms.mlsdk.t.Q;
import com.huawei.hms.mlsdk.t.l;

import java.util.Arrays;

class AudioWriteCallback implements b {

    final SynthesisEngineOffline engine;

    final l event;

    AudioWriteCallback(SynthesisEngineOffline synthesisEngineOffline, l event) {
        this.engine = synthesisEngineOffline;
        this.event = event;
    }

    @Override
    public void write(byte[] audio, int start, int end) {
        this.engine.chunkIndex++;
        // chunkIndex is reset to -1 before each synthesis, so the first write makes it 0 and sends
        // the one-time start report.
        if (this.engine.chunkIndex == 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("playExter", this.event.f());
            this.engine.a(this.event.c(), 0, bundle);
            this.engine.notifyRange(start, end, this.event);
        }
        // With playExter false, a range is reported only when both bounds differ from the last
        // reported ones. A range that shares either bound with the last one is not reported.
        if (!this.event.f() && this.engine.startIndex != start && this.engine.endIndex != end) {
            this.engine.notifyRange(start, end, this.event);
        }
        Q.a("SynthesisEngine", "audio result = " + Arrays.toString(audio));
        SynthesisEngineOffline synthesisEngineOffline = this.engine;
        synthesisEngineOffline.a(this.event, audio, 2, start, end, synthesisEngineOffline.chunkIndex);
    }
}
