/*
 * Translates text through the Google Cloud Translation v2 REST endpoint with an asynchronous HTTP
 * GET and reports the result to a listener. Callers set the package name and signature before
 * translating, since both are sent as the X-Android-Package and X-Android-Cert headers. translate
 * reduces both locale codes to bare language codes, builds the query, and parses the first entry
 * of data.translations in the response. An empty source language makes the service detect it, and
 * the detected code is then passed back.
 */
package com.zenvafen.helper.translate.google;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleTranslateService {

    private final static String TAG = GoogleTranslateService.class.getName();

    private final static String END_POINT = "https://translation.googleapis.com/language/translate/v2";

    public interface GoogleTranslateListener {

        /**
         * fromLanguage is the trimmed code the caller gave, or the service's detected code when
         * none was given.
         */
        void onSuccess(String fromLanguage, String translatedText);
        void onFailure();

    }

    /**
     * These two values are sent as request headers on every call to translate.
     */
    private String packageName;
    private String signature;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void translate(String apiKey, String fromLanguage, String toLanguage, String text,
                          final GoogleTranslateListener callback) {

        //Eliminamos el nacionalismo y el territorio, queremos los idiomas
        fromLanguage = fromLanguage.replace("_", "-");
        // Keeps only the language part, e.g. "es_ES" becomes "es-ES" and then "es"; "pt-BR-x"
        // becomes "pt".
        if (fromLanguage.contains("-"))
            fromLanguage = fromLanguage.split("-")[0];
        toLanguage = toLanguage.replace("_", "-");
        if (toLanguage.contains("-"))
            toLanguage = toLanguage.split("-")[0];

        Log.i(TAG, "Vamos a traducir con Google:\n\tOrigen:\t" + fromLanguage + "\n\tDestino:\t" + toLanguage +"\n\tTexto:\t" + text);


        RequestParams requestParams = new RequestParams();
        requestParams.put("q", text);
        requestParams.put("target", toLanguage);
        requestParams.put("key", apiKey);

        // Leaving out source lets the service detect the language.
        if (!fromLanguage.equals("")) {
            requestParams.put("source", fromLanguage);
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("X-Android-Package",packageName);
        client.addHeader("X-Android-Cert",signature);

        // The anonymous handler below needs an effectively final copy of the reassigned parameter.
        final String finalFromLanguage = fromLanguage;
        client.get(END_POINT, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                if (bytes != null) {
                    try {
                        Log.d("translation",new String(bytes));
                        JSONObject raw = new JSONObject(new String(bytes));

                        JSONObject data = raw.getJSONObject("data");

                        JSONArray translations = data.getJSONArray("translations");

                        // Only the first translation is read, since a single q value is sent; an
                        // empty array throws JSONException here.
                        JSONObject translation = (JSONObject) translations.get(0);

                        if (translation != null) {

                            // Without a source in the request, the response carries
                            // detectedSourceLanguage, which is reported in its place.
                            if (finalFromLanguage.equals("")) {
                                callback.onSuccess(translation.getString("detectedSourceLanguage"),
                                        translation.getString("translatedText"));
                            }
                            else {
                                String text = translation.getString("translatedText");
                                Log.i(TAG, "Texto traducido: " + text);
                                callback.onSuccess(finalFromLanguage, text);
                            }

                        } else {
                            callback.onFailure();
                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                } else
                    callback.onFailure();

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network or HTTP errors reach the listener only as onFailure, with no status or
                // body.
                throwable.printStackTrace();
                callback.onFailure();
            }
        });

    }

}
