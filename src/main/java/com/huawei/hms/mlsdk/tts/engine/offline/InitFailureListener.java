/*
 * Handles failure of the local model file lookup started by SynthesisEngineOffline.a(config). It
 * logs the message and signals lockCondition under the lock, so a synthesis call waiting for
 * initialization wakes up.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.t.Q;

class InitFailureListener implements OnFailureListener {

    final SynthesisEngineOffline engine;

    InitFailureListener(SynthesisEngineOffline synthesisEngineOffline) {
        this.engine = synthesisEngineOffline;
    }

    @Override
    public void onFailure(Exception e) {
        Q.a("SynthesisEngine", "Exception:" + e.getMessage());
        this.engine.lock.lock();
        try {
            this.engine.lockCondition.signal();
        } finally {
            this.engine.lock.unlock();
        }
    }
}
