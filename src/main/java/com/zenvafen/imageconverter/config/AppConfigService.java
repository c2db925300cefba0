package com.zenvafen.imageconverter.config;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app config (see AppConfig) and stores it in PrefUtil. The callbacks run on the
 * main thread.
 */
public class AppConfigService {

    /** Property that replaces the config address, e.g. for a local stand-in server. */
    public static final String APP_CONFIG_URL_PROPERTY = "appconfig.url";
    private static final String APP_CONFIG_URL = "https://config.app.example/app-config.json";

    private static AppConfigService instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AppConfigService getInstance() {
        if (instance == null) {
            instance = new AppConfigService();
        }
        return instance;
    }

    /**
     * On success the config is in PrefUtil (with its conversion limit) before onSuccess runs. Any
     * failure (network, HTTP status, unreadable JSON, no keys) calls onFailure and leaves the
     * stored config as it was.
     */
    public void downloadAppConfig(final AppConfigInterface listener) {
        Request request = new Request.Builder()
                .url(System.getProperty(APP_CONFIG_URL_PROPERTY, APP_CONFIG_URL))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(listener::onFailure);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                AppConfig config = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        config = gson.fromJson(body.string(), AppConfig.class);
                    }
                } catch (Exception e) {
                    config = null;
                }
                final AppConfig result = config;
                mainHandler.post(() -> {
                    if (result == null || result.getKeys() == null) {
                        listener.onFailure();
                        return;
                    }
                    PrefUtil.setAppConfig(result);
                    PrefUtil.setConversionLimit();
                    listener.onSuccess();
                });
            }
        });
    }

    public interface AppConfigInterface {
        void onSuccess();

        void onFailure();
    }
}
