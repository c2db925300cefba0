/*
 * Background task that initializes the TTS client with the options built by
 * ModelFileSuccessListener. It records initStartTime first so InitSuccessListener can log the
 * duration.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import com.huawei.hms.mlkit.tts.common.TtsOptionsParcel;
import com.huawei.hms.mlsdk.t.Q;

import java.util.concurrent.Callable;

class InitializeCallable implements Callable {

    final TtsOptionsParcel options;

    final ModelFileSuccessListener owner;

    InitializeCallable(ModelFileSuccessListener owner, TtsOptionsParcel ttsOptionsParcel) {
        this.owner = owner;
        this.options = ttsOptionsParcel;
    }

    @Override
    public Object call() throws Exception {
        this.owner.engine.initStartTime = System.currentTimeMillis();
        // A negative result is only logged. engineInitialized is still set and b(options) still
        // runs, so this is not reported as a task failure.
        if (this.owner.engine.ttsClient.a(this.options) < 0) {
            Q.b("SynthesisEngine", "RemoteOnDeviceTts.getInstance().initialize() failed");
        }
        this.owner.engine.engineInitialized = true;
        this.owner.engine.ttsClient.b(this.options);
        return null;
    }
}
