/*
 * Supplies the model-query request for a TTS model and reads the download details out of the cloud
 * reply. getRequestBody serializes a ModelQueryRequest to JSON. The methods that read the reply
 * parse the response body into ModelUrlQueryResponse and use only its first data item, returning
 * null when there is none. handleRequestFail turns a failed reply into an MLException.
 */
package com.huawei.hms.mlsdk.tts.download.strategy;

import com.google.gson.Gson;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.impl.ModelResponse;
import com.huawei.hms.mlsdk.model.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.mlsdk.support.SdkInfo;
import com.huawei.hms.mlsdk.tts.download.data.ModelQueryRequest;
import com.huawei.hms.mlsdk.tts.download.utils.ModelLevelUtils;
import com.huawei.hms.mlsdk.tts.engine.common.ModelUrl;
import com.huawei.hms.mlsdk.tts.engine.common.ModelUrlQueryResponse;

/**
 * Decription: 请求信息、下载信息管理类
 *
 */
public class DownloadManager extends ModelDownloadStrategy {
    /**
     * 获取请求URL接口
     */
    @Override
    public String getRequestUrl() {
        return "/v1/model/queryModel";
    }

    /**
     * 获取请求体
     */
    @Override
    public String getRequestBody(MLRemoteModel model) {
        // The level from ModelLevelUtils is sent here, and it is the same value ConfigManager
        // compares stored versions against.
        ModelQueryRequest queryRequest =
                new ModelQueryRequest(model.getModelName(), "", SdkInfo.getVersion(), ModelLevelUtils.getModelLevel(model.getModelName()), 1);
        Gson gson = new Gson();
        return gson.toJson(queryRequest);
    }

    /**
     * 获取请求URL响应中需要的下载URL
     *
     * @param modelInfo 云侧下发的模型信息
     */
    @Override
    public String getDownloadUrl(ModelResponse modelInfo) {
        Gson gson = new Gson();
        ModelUrlQueryResponse cloudModel = gson.fromJson(modelInfo.getResponseBody(), ModelUrlQueryResponse.class);
        if (cloudModel.getData() == null || cloudModel.getData().isEmpty()
                || cloudModel.getData().get(0).getDownloadUrl().isEmpty()) {
            // Returns null both when the reply has no items and when the first item's URL is
            // empty.
            return null;
        }
        return cloudModel.getData().get(0).getDownloadUrl();
    }

    /**
     * Builds a tag from the cloud item's own model name and that name's level, so name "m" at
     * level 2 gives "MLKit-TTS-ModuleDownload-m-2"; returns null when there are no items.
     */
    @Override
    public String getHaField(ModelResponse cloudModelInfo) {
        Gson gson = new Gson();
        ModelUrlQueryResponse cloudModel = gson.fromJson(cloudModelInfo.getResponseBody(), ModelUrlQueryResponse.class);
        if (cloudModel.getData() == null || cloudModel.getData().size() == 0) {
            return null;
        }
        ModelUrl modelUrl = cloudModel.getData().get(0);
        return "MLKit-TTS-ModuleDownload-" + modelUrl.getModelName() + '-' + ModelLevelUtils.getModelLevel(modelUrl.getModelName());
    }

    /**
     * 获取请求URL响应中需要的带版本号的模型文件名
     *
     * @param modelInfo 云侧下发的模型信息
     */
    @Override
    public String getModelFileName(ModelResponse modelInfo) {
        Gson gson = new Gson();
        ModelUrlQueryResponse cloudModel = gson.fromJson(modelInfo.getResponseBody(), ModelUrlQueryResponse.class);
        if (cloudModel.getData() == null || cloudModel.getData().isEmpty()) {
            return null;
        }
        ModelUrl modelUrl = cloudModel.getData().get(0);
        // Name "m" and version "3" give "m-3.zip"; FileManager.getModelFilePath splits such a name
        // on '-' to recover the version.
        return modelUrl.getModelName() + "-" + modelUrl.getModelVersion() + ".zip";
    }

    /**
     * 请求URL失败处理
     *
     * @param returnCode 请求失败的响应
     * @throws MLException
     */
    @Override
    public void handleRequestFail(ModelResponse returnCode) throws MLException {
        Gson gson = new Gson();
        ModelUrlQueryResponse cloudModel = gson.fromJson(returnCode.getResponseBody(), ModelUrlQueryResponse.class);
        // Only retCode "001001" maps to error code 19; any other retCode, null included, throws
        // code 2, so this method never returns normally.
        if ("001001".equals(cloudModel.getRetCode())) {
            throw new MLException("Token is invalid or expired", 19);
        }
        throw new MLException("Download model failed", 2);
    }
}
