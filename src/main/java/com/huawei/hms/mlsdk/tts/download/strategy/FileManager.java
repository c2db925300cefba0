/*
 * Maps a TTS model to its local folder and file names under a "tts" prefix. File names join the
 * model name, the SDK version and the model version. The version comes either from the config
 * entry ConfigManager writes or from the downloaded zip name.
 */
package com.huawei.hms.mlsdk.tts.download.strategy;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.mlsdk.support.SdkInfo;

import java.io.File;
import java.util.Map;

/**
 * @Decription: 模型文件目录管理
 *
 */
public class FileManager extends ModelFileManagerStrategy {

    private static final String TAG = "FileManager";

    /**
     * 获取模型文件路径
     */
    @Override
    public String getModelFilePath(MLRemoteModel model, Map<String, String> configItem) {
        // Model "a-b", SDK version "v" and stored version "3" give "tts-a-b-v-3".
        return "tts-" + model.getModelName() + "-" + SdkInfo.getVersion() + "-" + configItem.get(model.getModelName() + "-model-version");
    }

    /**
     * 获取模型文件夹路径
     */
    @Override
    public String getModelFolderPath(MLRemoteModel model) {
        String[] modelName = model.getModelName().split("-");
        if (modelName.length < 2) {
            // A name without '-' stays in the "tts" folder; "a-b" goes to "tts" plus the platform
            // separator plus "a".
            return "tts";
        }
        return "tts" + File.separator + modelName[0];
    }

    /**
     * 获取模型文件路径
     */
    @Override
    public String getModelFilePath(MLRemoteModel model, String fileName) {
        SmartLog.i(TAG, "getModelFilePath: " + fileName);
        String[] modelName = fileName.split("-");
        if (modelName.length < 6) {
            return "tts";
        }
        // 使用zip文件名中包含的模型版本号
        String modeVersion = modelName[5];
        return "tts-" + model.getModelName() + "-" + SdkInfo.getVersion() + "-" + modeVersion.substring(0, modeVersion.lastIndexOf(".zip"));
    }

    /**
     * 模型包是否需要解压
     */
    @Override
    public boolean isNeedUnCompress() {
        return true;
    }
}
