/*
 * Keeps the text-to-speech speaker catalogue for a single shared provider: it sends voice and
 * model list queries through HttpClientManager, stores the returned JSON in private
 * SharedPreferences, and parses it into MLTtsSpeaker sets. The fetch methods pass this provider,
 * the caller's InitCallback and the HTTP client into response callback objects. The stored online
 * JSON, the built-in default JSON, the ready flag and the offline model name set are shared state
 * read by the getters. parseModelUrls reduces a model URL response to the newest URL per model
 * name, filtered by configured languages.
 */
package com.huawei.hms.mlsdk.tts.engine.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.tts.MLTtsSpeaker;
import com.huawei.hms.mlsdk.tts.client.SpeakerConfig;
import com.huawei.hms.mlsdk.tts.engine.offline.SpeakerModelInfo;
import com.huawei.hms.mlsdk.tts.model.SpeakerInfo;
import com.huawei.hms.mlsdk.utils.ContextHolder;
import com.huawei.hms.mlsdk.utils.HttpClientManager;
import com.huawei.hms.mlsdk.utils.JsonUtils;
import com.huawei.hms.mlsdk.utils.TtsLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton created lazily by the holder class on the first getInstance call.
 */
public class SpeakerProvider {
    private static final String TAG = "SpeakerProvider";

    private static final String MODEL_NAME = "modelName";

    private static final String PREF_FILE_NAME = "tts_speakers_info";

    private static final String PREF_SPEAKER_JSON_KEY = "tts_speaker_json";

    private static final String PREF_OFFLINE_SPEAKER_JSON_KEY = "tts_offline_speaker_json";

    private static final String FM_RET_CODE = "retCode";

    private static final String FM_RET_MSG = "retMsg";

    private static final String FM_RET_OK = "0";

    /**
     * Fallback catalogue used by getOnlineSpeakers when nothing is stored; parsed by
     * parseLanguageSpeakers, its four entries with codec "4" (it-IT, de-DE, es-ES, fr-FR) become
     * offline model names, while the zh-Hans and en-US speakers with codec "1,3" do not.
     */
    private static final String DEFAULT_SPEAKER_JSON = "[{\"speakers\":[{\"codec\":\"4\","
        + "\"name\":\"it-IT-st-1\",\"desc\":\"意大利语标准女声\"}],\"language\":\"it-IT\"},{\"speakers\":[{"
        + "\"codec\":\"1,3\",\"name\":\"zh-Hans-st-1\",\"desc\":\"中文标准女声\"},{\"codec\":\"1,3\","
        + "\"name\":\"zh-Hans-st-2\",\"desc\":\"中文标准男声\"}],\"language\":\"zh-Hans\"},{\"speakers\":[{"
        + "\"codec\":\"4\",\"name\":\"de-DE-st-1\",\"desc\":\"德语标准女声\"}],\"language\":\"de-DE\"},{"
        + "\"speakers\":[{\"codec\":\"1,3\",\"name\":\"en-US-st-1\",\"desc\":\"美英标准女声\"},{"
        + "\"codec\":\"1,3\",\"name\":\"en-US-st-2\",\"desc\":\"美英标准男声\"}],\"language\":"
        + "\"en-US\"},{\"speakers\":[{\"codec\":\"4\",\"name\":\"es-ES-st-1\",\"desc\":"
        + "\"西班牙标准女声\"}],\"language\":\"es-ES\"},{\"speakers\":[{\"codec\":\"4\",\"name\":"
        + "\"fr-FR-st-1\",\"desc\":\"法语标准女声\"}],\"language\":\"fr-FR\"}]";

    private static final int RESPONSE_SUCCESS = 0;

    /**
     * Minimum gap in milliseconds between accepted fetch calls; the comparison is inclusive, so a
     * call exactly 300 ms later is still dropped.
     */
    private static final long REQUEST_INTERVAL = 300;

    /**
     * Shared by fetchSpeakerList and fetchModelsChinese, so a call to either within the interval
     * after the other is ignored.
     */
    private long lastRequestTime = 0L;

    private List<String> defaultLanguages = new ArrayList<>();

    /**
     * Read by both fetch methods and by getLanguageStatus; when true, a fetch with a listener
     * answers success at once instead of querying.
     */
    volatile boolean ready;

    SharedPreferences prefs;

    /**
     * Refilled by every parseLanguageSpeakers call that gets a non-empty array, and handed out
     * as-is by getOfflineModelNames.
     */
    private Set<String> offlineModelNames = new HashSet<>();
    Set<ModelUrl> modelUrls = new HashSet<>();

    private static final class InstanceHolder {

        static final SpeakerProvider INSTANCE = new SpeakerProvider();
    }

    public static SpeakerProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Needs MLApplication to supply an application context on first access; the default model
     * names read here are the fallback filter in parseModelUrls.
     */
    private SpeakerProvider() {
        Context context = MLApplication.getInstance().getAppContext();
        prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        defaultLanguages = SpeakerConfig.getDefaultModelNames();
    }


    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener query result callback
     */
    private void queryModelsEnglish(InitCallback mlTtsInitListener, OkHttpClient okHttpClient) {
        // Passes the same client on to the callback so later steps can reuse it.
        HttpClientManager.getInstance().queryModel("en-US", okHttpClient, "/v1/model/queryModel", new VoiceListSecondCallback(this, mlTtsInitListener, okHttpClient));
    }

    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener query result callback
     */
    final void queryModelsFrench(InitCallback mlTtsInitListener, OkHttpClient okHttpClient) {
        HttpClientManager.getInstance().queryModel("fr-FR", okHttpClient, "/v1/model/queryModel", new VoiceListThirdCallback(this, mlTtsInitListener, okHttpClient));
    }

    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener query result callback
     */
    final void queryModelsGerman(InitCallback mlTtsInitListener, OkHttpClient okHttpClient) {
        HttpClientManager.getInstance().queryModel("de-DE", okHttpClient, "/v1/model/queryModel", new VoiceListFifthCallback(this, mlTtsInitListener, okHttpClient));
    }

    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener query result callback
     */
    final void queryModelsSpanish(InitCallback mlTtsInitListener, OkHttpClient okHttpClient) {
        HttpClientManager.getInstance().queryModel("es-ES", okHttpClient, "/v1/model/queryModel", new VoiceListFourthCallback(this, mlTtsInitListener, okHttpClient));
    }

    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener query result callback
     */
    final void queryModelsItalian(InitCallback mlTtsInitListener, OkHttpClient okHttpClient) {
        // Unlike the other query methods, this callback receives no client.
        HttpClientManager.getInstance().queryModel("it-IT", okHttpClient, "/v1/model/queryModel", new OfflineVoiceListCallback(this, mlTtsInitListener));
    }

    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener the query result callback
     */
    public void fetchSpeakerList(final InitCallback mlTtsInitListener) {
        // The timestamp is updated before the ready check, so even an answered call restarts the
        // interval. Example: calls at t=1000 and t=1250 differ by 250 ≤ 300, so the second returns
        // without ever calling its listener.
        long now = System.currentTimeMillis();
        // Ignore requests repeated within REQUEST_INTERVAL milliseconds.
        if (now - lastRequestTime <= REQUEST_INTERVAL) {
            return;
        }
        lastRequestTime = now;
        // When ready but the listener is null, the method falls through and queries the server
        // again.
        if (ready && mlTtsInitListener != null) {
            mlTtsInitListener.onInit(RESPONSE_SUCCESS);
            return;
        }
        final OkHttpClient okHttpClient = HttpClientManager.getInstance().getClient();
        // The accepted request time is passed on to the callback.
        HttpClientManager.getInstance().query(okHttpClient, "/v1/tts/list", new SpeakerListCallback(this, mlTtsInitListener, now));
    }

    /**
     * query the voice list info from server.
     *
     * @param mlTtsInitListener the query result callback
     */
    public void fetchModelsChinese(final InitCallback mlTtsInitListener) {
        long now = System.currentTimeMillis();
        // Ignore requests repeated within REQUEST_INTERVAL milliseconds.
        if (now - lastRequestTime <= REQUEST_INTERVAL) {
            return;
        }
        lastRequestTime = now;
        if (ready && mlTtsInitListener != null) {
            mlTtsInitListener.onInit(RESPONSE_SUCCESS);
            return;
        }
        OkHttpClient client = HttpClientManager.getInstance().getClient();
        HttpClientManager.getInstance().queryModel("zh-Hans", client, "/v1/model/queryModel", new VoiceListFirstCallback(this, mlTtsInitListener, client));
    }

    /**
     * Logs the failure and reports status 1 to the listener, if one was given.
     */
    private void handleFetchError(IOException t, final InitCallback mlTtsInitListener) {
        TtsLog.error(TAG, "Use default List; Voice list unavailable:" + t.getMessage());
        if (mlTtsInitListener != null) {
            mlTtsInitListener.onInit(RESPONSE_SUCCESS + 1);
        }
    }

    /**
     * Accepts a response only if it is non-empty, parses as a JSON object and has retCode equal to
     * the string "0". The "online" tag also requires a non-empty "languages" array, and "offline"
     * requires a non-empty "data" array. Any other tag skips the array check.
     */
    private boolean isValidResponse(String dataTag, String response) {
        if (TextUtils.isEmpty(response)) {
            TtsLog.error(TAG, "Voice list isEmpty.");
            return false;
        }

        JSONObject object = JsonUtils.parseObject(response);
        if (object == null) {
            TtsLog.error(TAG, "Response json incorrect format.");
            return false;
        }

        String retCode = JsonUtils.getString(object, FM_RET_CODE);
        if (!FM_RET_OK.equals(retCode)) {
            TtsLog.error(TAG, "Response error! errcode=[" + JsonUtils.getString(object, FM_RET_CODE) + "] retMsg=["
                    + JsonUtils.getString(object, FM_RET_MSG) + "]");
            return false;
        }

        if ("online".equals(dataTag)) {
            JSONArray languages = JsonUtils.getArray(object, "languages");
            if (languages == null || languages.length() == 0) {
                TtsLog.error(TAG, "Response json not contain languages");
                return false;
            }
        } else if ("offline".equals(dataTag)) {
            JSONArray languages = JsonUtils.getArray(object, "data");
            if (languages == null || languages.length() == 0) {
                TtsLog.error(TAG, "Response json not contain data");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the parsed response has no "data" array or an empty one.
     */
    private boolean isEmptyData(String response) {
        JSONObject object = JsonUtils.parseObject(response);
        JSONArray languages = JsonUtils.getArray(object, "data");
        if (languages == null || languages.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Callback for the result of a voice list query.
     */
    public interface InitCallback {

        void onInit(int status);
    }

    /**
     * Synchronized so concurrent saves do not interleave editors; apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    final synchronized void saveSpeakerJson(String json) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_SPEAKER_JSON_KEY, json);
        editor.apply();
    }

    final synchronized void saveOfflineSpeakerJson(String json) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_OFFLINE_SPEAKER_JSON_KEY, json);
        editor.apply();
    }

    /**
     * Returns an empty string when nothing has been stored, which callers treat as "no list yet".
     */
    final String getSpeakerJson() {
        return prefs.getString(PREF_SPEAKER_JSON_KEY, "");
    }

    private String getOfflineSpeakerJson() {
        return prefs.getString(PREF_OFFLINE_SPEAKER_JSON_KEY, "");
    }

    /**
     * Returns 0 if the language is in the stored speaker list, 1 if the list is fetched
     * without it, otherwise 2.
     */
    public int getLanguageStatus(String language, boolean toLowerCase) {
        if (toLowerCase) {
            language = language.toLowerCase(Locale.ENGLISH);
        }
        String speakerJson = getSpeakerJson();
        JSONArray speakerArray = JsonUtils.parseArray(speakerJson);
        // Parsing with parseLanguageSpeakers here also rebuilds offlineModelNames as a side
        // effect.
        Set<MLTtsSpeaker> onlineSpeakers = toLowerCase ? parseSpeakers(speakerArray) : parseLanguageSpeakers(
            speakerArray);
        if (!TextUtils.isEmpty(speakerJson)) {
            for (MLTtsSpeaker speaker : onlineSpeakers) {
                String speakerLanguage = toLowerCase ? speaker.getLanguage().toLowerCase(Locale.ENGLISH) : speaker.getLanguage();
                if (TextUtils.equals(language, speakerLanguage)) {
                    return 0;
                }
            }
        }
        // Status 1 means the list is loaded but lacks the language; 2 means it is not loaded yet.
        if (ready) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Always goes through parseLanguageSpeakers, so each call also resets offlineModelNames from
     * the stored list or, when none is stored, from the defaults.
     */
    public Set<MLTtsSpeaker> getOnlineSpeakers() {
        String speakerJson = getSpeakerJson();
        JSONArray speakerArray;
        if (!TextUtils.isEmpty(speakerJson)) {
            speakerArray = JsonUtils.parseArray(speakerJson);
        } else {
            speakerArray = JsonUtils.parseArray(DEFAULT_SPEAKER_JSON);
        }

        return parseLanguageSpeakers(speakerArray);
    }

    /**
     * Reads the stored offline JSON directly. When nothing is stored, the SpeakerConfig defaults
     * are serialized with Gson and reparsed. Fields are taken from the keys language, modelName
     * and modelSize, so the serialized form needs those keys to fill them.
     */
    public Set<MLTtsSpeaker> getOfflineSpeakers() {
        String offlineSpeakerJson = prefs.getString(PREF_OFFLINE_SPEAKER_JSON_KEY, "");
        JSONArray speakerArray;
        if (!TextUtils.isEmpty(offlineSpeakerJson)) {
            speakerArray = JsonUtils.parseArray(offlineSpeakerJson);
        } else {
            Context context = ContextHolder.getContext();
            List<SpeakerInfo> defaultSpeakerInfo = SpeakerConfig.getDefaultOfflineSpeakers(context);
            String defaultJson = new Gson().toJson(defaultSpeakerInfo);
            TtsLog.debug(TAG, "default speakerJson==" + defaultJson);
            speakerArray = JsonUtils.parseArray(defaultJson);
        }
        return parseSpeakers(speakerArray);
    }

    /**
     * Flat format: each array element yields one speaker with an empty description. An element
     * failing JSON access is logged and skipped, and an empty or null array gives an empty set.
     */
    private Set<MLTtsSpeaker> parseSpeakers(JSONArray speakers) {
        Set<MLTtsSpeaker> resultList = new HashSet<>();
        if (speakers == null || speakers.length() == 0) {
            TtsLog.error(TAG, "Response json not contain data");
            return resultList;
        }
        for (int i = 0; i < speakers.length(); i++) {
            try {
                JSONObject languageObj = (JSONObject) speakers.get(i);
                String language = JsonUtils.getString(languageObj, "language");
                String modelName = JsonUtils.getString(languageObj, MODEL_NAME);
                String modelSizeString = JsonUtils.getString(languageObj, "modelSize");
                resultList.add(new MLTtsSpeaker(language, modelName, modelSizeString, ""));
            } catch (JSONException e) {
                TtsLog.error(TAG, "JSONObject parsing failed. in  " + i);
            }
        }
        return resultList;
    }

    /**
     * Nested format: each language object holds a speakers array. Speakers without a name or codec
     * are skipped. Returns an empty set without touching offlineModelNames when the input is null
     * or empty.
     */
    private Set<MLTtsSpeaker> parseLanguageSpeakers(JSONArray languages) {
        Set<MLTtsSpeaker> resultList = new HashSet<>();
        if (languages == null || languages.length() == 0) {
            TtsLog.error(TAG, "Response json not contain languages");
            return resultList;
        }
        // Cleared only after the emptiness check, so an empty input keeps the previous names.
        offlineModelNames.clear();
        for (int i = 0; i < languages.length(); i++) {
            try {
                JSONObject languageObj = (JSONObject) languages.get(i);
                String language = JsonUtils.getString(languageObj, "language");
                JSONArray speakers = JsonUtils.getArray(languageObj, "speakers");
                if (speakers == null || speakers.length() == 0) {
                    TtsLog.error(TAG, "language[" + language + "] has no speaker");
                    continue;
                }

                for (int j = 0; j < speakers.length(); j++) {
                    try {
                        JSONObject speakerObj = (JSONObject) speakers.get(j);
                        String name = JsonUtils.getString(speakerObj, "name");
                        if (TextUtils.isEmpty(name)) {
                            TtsLog.error(TAG, "language[" + language + "] [" + (j) + "] "
                                    + "parsing name failed.");
                            continue;
                        }

                        String codec = JsonUtils.getString(speakerObj, "codec");
                        if (TextUtils.isEmpty(codec)) {
                            TtsLog.error(TAG, "language[" + language + "] [" + (j) + "] "
                                    + "parsing codec failed.");
                            continue;
                        }

                        // Speakers offering codec 4 are recorded as offline models.
                        String[] codecList = codec.split(",");
                        if (codecList.length > 0) {
                            for (String codecValue : codecList) {
                                if (Integer.parseInt(codecValue) == 4) {
                                    offlineModelNames.add(name);
                                }
                            }
                        }
                        String desc = JsonUtils.getString(speakerObj, "desc");
                        resultList.add(new MLTtsSpeaker(language, name, desc));
                    } catch (NumberFormatException e) {
                        // The logged index is the language index i, not the speaker index j.
                        TtsLog.error(TAG, "JSONArray parsing codec failed. in  " + i);
                    } catch (JSONException e) {
                        TtsLog.error(TAG, "JSONArray parsing failed. in  " + i);
                    }
                }
            } catch (JSONException e) {
                TtsLog.error(TAG, "JSONArray parsing failed. in  " + i);
            }
        }
        return resultList;
    }

    /**
     * Returns the live set, so its contents change whenever parseLanguageSpeakers next runs.
     */
    public Set<String> getOfflineModelNames() {
        return offlineModelNames;
    }

    /**
     * Parses the response with Gson. It collects the distinct model names in response order, then
     * builds one SpeakerModelInfo per name. It scans all entries again to keep the newest URL for
     * each name.
     */
    private Set<ModelUrl> parseModelUrls(String result) {
        Set<SpeakerModelInfo> speakerModelInfos;
        Set<ModelUrl> urls = new HashSet<>();
        TtsLog.info(TAG, "handleQueryUrlResult result: " + result);
        Gson gson = new Gson();
        ModelUrlQueryResponse mModelUrlQueryResponse = gson.fromJson(result, ModelUrlQueryResponse.class);
        if (mModelUrlQueryResponse.getData() != null && mModelUrlQueryResponse.getData().size() != 0) {
            Set<String> speakerModelsString = new LinkedHashSet<>();
            for (ModelUrl temp : mModelUrlQueryResponse.getData()) {
                speakerModelsString.add(temp.getModelName());
            }
            speakerModelInfos = new HashSet<>();
            for (String modelName : speakerModelsString) {
                SpeakerModelInfo speakerModelInfo = new SpeakerModelInfo();
                speakerModelInfo.setModelName(modelName);
                speakerModelInfos.add(speakerModelInfo);
            }
            // Keep the newest model URL for each model name.
            for (SpeakerModelInfo speakerModelInfo : speakerModelInfos) {
                for (ModelUrl temp : mModelUrlQueryResponse.getData()) {
                    if (temp.getModelName().equals(speakerModelInfo.getModelName())) {
                        // The first matching entry is taken as is; later entries replace it only
                        // when the version comparison picks them.
                        if (speakerModelInfo.getModelUrl() != null) {
                            String latestVersion = speakerModelInfo.getModelUrl().getModelVersion();
                            String comparedVersion = temp.getModelVersion();
                            String newerVersion = latestVersion;
                            if (latestVersion != null && comparedVersion != null) {
                                TtsLog.info("SpeakerProvider", "getLatestVersion latest: " + latestVersion + " " + "compared: " + comparedVersion);
                                // Compares dot-separated segments numerically up to the shorter
                                // length. Example: "1.2.10" vs "1.3.0" has equal first segments
                                // and 2 < 3, so the compared URL wins. "1.10" vs "1.9" keeps the
                                // current URL, since 10 > 9. "1.2" vs "1.2.1" ends with no
                                // difference and keeps the current URL.
                                String[] latestVersionArr = latestVersion.split("\\.");
                                String[] comparedVersionArr = comparedVersion.split("\\.");
                                try {
                                    for (int i = 0; i < latestVersionArr.length && i < comparedVersionArr.length; i++) {
                                        if (Integer.parseInt(latestVersionArr[i]) < Integer.parseInt(comparedVersionArr[i])) {
                                            newerVersion = comparedVersion;
                                            break;
                                        }
                                        if (Integer.parseInt(latestVersionArr[i]) > Integer.parseInt(comparedVersionArr[i])) {
                                            break;
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                    TtsLog.error("SpeakerProvider", "get version catch an exception");
                                }
                            }
                            if (!TextUtils.equals(latestVersion, newerVersion)) {
                                speakerModelInfo.setModelUrl(temp);
                            }
                        } else {
                            speakerModelInfo.setModelUrl(temp);
                        }
                    }
                }
            }
        } else {
            speakerModelInfos = null;
        }
        // With configured languages, a model is kept when its name contains any of them as a
        // substring. Otherwise a model is kept only when its name exactly equals a default model
        // name from the constructor. Results collect in a set, so a model matching several
        // languages is added once.
        List<String> languages = SpeakerConfig.getModelLanguages();
        if (languages.size() > 0) {
            if (speakerModelInfos != null && speakerModelInfos.size() > 0) {
                for (SpeakerModelInfo speakerModelInfo : speakerModelInfos) {
                    for (String language : languages) {
                        if (speakerModelInfo.getModelName().contains(language)) {
                            urls.add(speakerModelInfo.getModelUrl());
                        }
                    }
                }
            }
        } else {
            assert speakerModelInfos != null;
            // With no data in the response, both branches end with an empty set.
            if (speakerModelInfos == null) {
                return urls;
            }
            for (SpeakerModelInfo speakerModelInfo : speakerModelInfos) {
                if (defaultLanguages.contains(speakerModelInfo.getModelName())) {
                    urls.add(speakerModelInfo.getModelUrl());
                }
            }
        }
        return urls;
    }
}
