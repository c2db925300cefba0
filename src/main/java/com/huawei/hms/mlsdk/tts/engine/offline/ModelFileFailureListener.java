/*
 * Failure listener for the background InitializeCallable task started by ModelFileSuccessListener.
 * It logs the exception and signals lockCondition under the engine lock, so a synthesis call
 * blocked waiting for initialization resumes.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.t.Q;

class ModelFileFailureListener implements OnFailureListener {

    final ModelFileSuccessListener fileListener;

    ModelFileFailureListener(ModelFileSuccessListener modelFileSuccessListener) {
        this.fileListener = modelFileSuccessListener;
    }

    @Override
    public void onFailure(Exception e) {
        Q.a("SynthesisEngine", "Exception:" + e.getMessage());
        this.fileListener.engine.lock.lock();
        try {
            this.fileListener.engine.lockCondition.signal();
        } finally {
            this.fileListener.engine.lock.unlock();
        }
    }
}
