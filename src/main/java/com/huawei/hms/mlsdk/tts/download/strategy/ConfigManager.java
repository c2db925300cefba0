/*
 * Keeps a TTS model's entries in the shared "tts" config file and decides from them whether the
 * model must be fetched again. Every entry key starts with the model name: "<name>",
 * "<name>-model-version" and "<name>-hash", which getAddConfigItem writes together and
 * getDeleteConfigItem removes together. Each method that reads a cloud reply parses its JSON body
 * into ModelUrlQueryResponse and uses only the first item of its data list. isModelFileNeedUpdate
 * checks the hash and version stored on the device, while isModelVersionNeedUpdated compares the
 * stored version with a fresh cloud reply.
 */
package com.huawei.hms.mlsdk.tts.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.impl.ModelResponse;
import com.huawei.hms.mlsdk.model.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.mlsdk.support.TtsLog;
import com.huawei.hms.mlsdk.tts.download.utils.ModelLevelUtils;
import com.huawei.hms.mlsdk.tts.engine.common.ModelUrl;
import com.huawei.hms.mlsdk.tts.engine.common.ModelUrlQueryResponse;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Decription: 模型信息管理类
 *
 */
public class ConfigManager extends ModelConfigManagerStrategy {
    /**
     * 获取配置文件名
     */
    @Override
    public String getConfigFileName(MLRemoteModel model) {
        // The same name is returned for every model, so entries of different models are kept apart
        // only by their model-name prefixes.
        return "tts";
    }

    /**
     * 获取需要添加到配置文件的字段
     */
    @Override
    public Map<String, String> getAddConfigItem(MLRemoteModel model, String originHash, ModelResponse cloudModelInfo) {
        Gson gson = new Gson();
        ModelUrlQueryResponse cloudModel = gson.fromJson(cloudModelInfo.getResponseBody(), ModelUrlQueryResponse.class);
        if (cloudModel.getData() == null || cloudModel.getData().isEmpty()) {
            // With no cloud item there is nothing to record, so an empty, immutable map is
            // returned.
            return Collections.emptyMap();
        }
        ModelUrl modelUrl = cloudModel.getData().get(0);
        Map<String, String> configItem = new HashMap<String, String>();
        // Example: model "x" whose first item has name "m" and version "3" gives
        // "x-model-version"="3", "x-hash"=originHash and "x"="m-3"; the last value matches the zip
        // name from DownloadManager.getModelFileName without ".zip".
        configItem.put(model.getModelName() + "-model-version", modelUrl.getModelVersion());
        configItem.put(model.getModelName() + "-hash", originHash);
        configItem.put(model.getModelName(), modelUrl.getModelName() + "-" + modelUrl.getModelVersion());
        return configItem;
    }

    /**
     * 获取需要从配置文件删除的字段
     */
    @Override
    public List<String> getDeleteConfigItem(MLRemoteModel model) {
        List<String> deleteConfigItemList = new ArrayList<>();
        // These are exactly the three keys getAddConfigItem writes, so a model's entries are
        // removed together.
        deleteConfigItemList.add(model.getModelName());
        deleteConfigItemList.add(model.getModelName() + "-model-version");
        deleteConfigItemList.add(model.getModelName() + "-hash");
        return deleteConfigItemList;
    }

    /**
     * 获取要存入配置文件的hash
     *
     * @param cloudModelInfo 云侧下发的模型信息
     */
    @Override
    public String getOriginHash(MLRemoteModel model, ModelResponse cloudModelInfo) {
        Gson gson = new Gson();
        ModelUrlQueryResponse cloudModel = gson.fromJson(cloudModelInfo.getResponseBody(), ModelUrlQueryResponse.class);
        if (cloudModel.getData() == null || cloudModel.getData().isEmpty()) {
            return null;
        }
        // This is the cloud's SHA-256 of the content; it is stored under "<name>-hash" and later
        // compared with the "currentHash" entry.
        return cloudModel.getData().get(0).getContentSha256();
    }

    /**
     * 云侧模型文件是否需要更新
     *
     * @param configItem 本地存储的配置项
     */
    @Override
    public boolean isModelFileNeedUpdate(MLRemoteModel model, Map<String, String> configItem) {
        if (configItem == null || configItem.isEmpty()) {
            TtsLog.warn("ConfigManager", "isModelFileNeedUpdate configItem invalid");
            return true;
        }
        // "currentHash" carries no model prefix; a missing or empty value counts as needing an
        // update, just like a missing config.
        String currentHash = configItem.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            TtsLog.warn("ConfigManager", "isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        String originHash = configItem.get(model.getModelName() + "-hash");
        if (originHash == null || originHash.isEmpty()) {
            TtsLog.warn("ConfigManager", "isModelFileNeedUpdate originHash invalid");
            return true;
        }
        if (!originHash.equals(currentHash)) {
            return true;
        }
        String modelVersion = configItem.get(model.getModelName() + "-model-version");
        // 本地配置的模型版本低于所需的模型等级时需要更新
        if (compareVersion(modelVersion, String.valueOf(ModelLevelUtils.getModelLevel(model.getModelName()))) >= 0) {
            return false;
        }
        return true;
    }

    /**
     * Digit-only strings go through BigInteger so "10" ranks above "9" and long values cannot
     * overflow; anything else falls back to plain lexicographic String.compareTo, where "10" ranks
     * below "9".
     */
    private static int compareVersion(String version, String level) {
        if (version.matches("\\d+") && level.matches("\\d+")) {
            return new BigInteger(version).compareTo(new BigInteger(level));
        }
        return version.compareTo(level);
    }

    /**
     * 云侧模型版本是否需要更新
     *
     * @param current    下发的新模型信息
     */
    @Override
    public boolean isModelVersionNeedUpdated(MLRemoteModel model, ModelResponse current, Map<String, String> configItem) {
        if (configItem == null || configItem.isEmpty()) {
            TtsLog.warn("ConfigManager", "isModelVersionNeedUpdated configItem invalid");
            return true;
        }
        Gson gson = new Gson();
        ModelUrlQueryResponse queryResponse = gson.fromJson(current.getResponseBody(), ModelUrlQueryResponse.class);
        if (queryResponse.getData() == null || queryResponse.getData().isEmpty()) {
            TtsLog.warn("ConfigManager", "isModelVersionNeedUpdated fromJson invalid");
            return true;
        }
        String version = configItem.get(model.getModelName() + "-model-version");
        // An absent stored version makes equals(null) return false, so the model is reported as
        // needing an update.
        if (!queryResponse.getData().get(0).getModelVersion().equals(version)) {
            return true;
        }
        return false;
    }
}
