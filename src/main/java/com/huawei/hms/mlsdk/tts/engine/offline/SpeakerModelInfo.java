/*
 * Mutable holder pairing a speaker model name with its ModelUrl. Both fields are null until their
 * setters are called.
 */
package com.huawei.hms.mlsdk.tts.engine.offline;

import com.huawei.hms.mlsdk.tts.engine.common.ModelUrl;

/**
 * Speaker model name and its model URL.
 */
public class SpeakerModelInfo {

    private String modelName;

    private ModelUrl modelUrl;

    public String getModelName() {
        return this.modelName;
    }

    public ModelUrl getModelUrl() {
        return this.modelUrl;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelUrl(ModelUrl modelUrl) {
        this.modelUrl = modelUrl;
    }

    @Override
    public String toString() {
        // Unset fields print as null, and only the name is quoted.
        return "SpeakerModelInfo{" + "modelName='" + this.modelName + '\'' + ", modelUrl=" + this.modelUrl + '}';
    }
}
