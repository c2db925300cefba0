/*
 * Runs after InitializeCallable completes successfully. It records initEndTime, logs the time
 * taken since initStartTime, and signals lockCondition so a synthesis call blocked in
 * SynthesisEngineOffline.a(event) resumes.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.t.Q;

class InitSuccessListener implements OnSuccessListener {

    final ModelFileSuccessListener fileListener;

    InitSuccessListener(ModelFileSuccessListener modelFileSuccessListener) {
        this.fileListener = modelFileSuccessListener;
    }

    @Override
    public void onSuccess(Object o) {
        SynthesisEngineOffline synthesisEngineOffline = this.fileListener.engine;
        long currentTimeMillis = System.currentTimeMillis();
        // A nonzero initEndTime lets later a(event) calls skip the wait, until a(config) resets it
        // to 0.
        synthesisEngineOffline.initEndTime = currentTimeMillis;
        Q.a("SynthesisEngine", this.fileListener.engine.a_3.d() + " initialize duration:" + (currentTimeMillis - this.fileListener.engine.initStartTime) + "ms");
        this.fileListener.engine.lock.lock();
        try {
            this.fileListener.engine.lockCondition.signal();
        } finally {
            this.fileListener.engine.lock.unlock();
        }
    }
}
