/*
 * Drives a remote file conversion over HTTP with AsyncHttpClient. createConversionProcess posts
 * the API key and formats to the /process endpoint and hands back the reply as JSON;
 * createUploadProcess posts to a given upload address, reads upload.url from the reply and chains
 * into uploadFile, which PUTs the file as multipart; updateConversionProgress fetches a status
 * reply and downloadFile fetches the result into a file. prepareUploadFile first copies an input
 * stream into a Cache folder under the app cache dir on an AsyncTask. All steps share one
 * processCanceled flag: setProcessCanceled sets it, only createConversionProcess clears it, and
 * each onSuccess handler checks it and reports the canceled string instead of a result.
 */
package com.zenvafen.imageconverter.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.common.escape.Escaper;
import com.google.common.net.UrlEscapers;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.util.PrefUtil;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudConvertService {
    private final String LOG_TAG = "CloudConvertAPI";
    /** The API address; the property "cloudconvert.v1.url" replaces it (e.g. for a stand-in server). */
    private final String API_URL = System.getProperty("cloudconvert.v1.url", "https://api.cloudconvert.com");
    /**
     * Built from API_URL when the service is constructed, so the system property must be set
     * before that to take effect here.
     */
    private final String URL_START_PROCESS = API_URL + "/process";
    private final String CONVERT_BASE_URL = API_URL + "/convert";
    private String url;
    private Context context;
    /**
     * volatile so a cancel written on one thread is seen by handlers and tasks that check the flag
     * on another.
     */
    private volatile boolean processCanceled;

    public CloudConvertService(Context context) {
        this.context = context;
    }

    /**
     * Gives a truncated whole percentage, e.g. 512 of 2048 gives 25. If totalBytes is 0, the division
     * gives infinity or NaN, and the cast turns these into Integer.MAX_VALUE or 0.
     */
    private int getProgressPercentage(long bytesDone, long totalBytes) {
        return (int) ((bytesDone * 1.0 / totalBytes) * 100);
    }

    /**
     * Clearing the flag here is the only reset, so this call has to start each new run or a cancel
     * from a previous run would still block every later step.
     */
    public void createConversionProcess(String file, String inputFormat, String outputFormat, final CreateConversionCallback callback) {
        RequestParams params = new RequestParams();
        params.add("apikey", PrefUtil.getAppConfig().getKeys().getCloudConvertKey());
        params.add("inputformat", inputFormat);
        params.add("outputformat", outputFormat);
        processCanceled = false;

        //Sending the API key, input and output for Conversion
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(URL_START_PROCESS, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (!processCanceled) {
                        // The body is decoded with the default charset; a body that is not a JSON
                        // object throws JSONException and goes to onFailure with the parse
                        // message.
                        JSONObject json = new JSONObject(new String(responseBody));
                        callback.onSuccess(json);
                    } else {
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage(), processCanceled);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The throw always lands in the catch below, so every outcome is reported from
                // there. A JSON body with both fields gives "code : error". A null or non-JSON
                // body gives "". A JSON body missing a field gives the body's JSON text.
                JSONObject json = null;
                String message = null;
                try {
                    json = new JSONObject(new String(responseBody));
                    message = json.getString("code") + " : " + json.getString("error");
                    throw new RuntimeException();
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                    // Only the stack trace of the client's error is printed; its message never
                    // reaches the callback.
                    error.printStackTrace();
                    if (json != null) {
                        if (message != null) {
                            callback.onFailure(message, processCanceled);
                        } else {
                            callback.onFailure(json.toString(), processCanceled);
                        }
                    } else {
                        callback.onFailure("", processCanceled);
                    }
                }
            }
        });
    }

    /**
     * urlUploadFile must come without a scheme, as "https:" is put in front. The cancel flag is
     * not reset here, so a cancel since createConversionProcess makes onSuccess report the
     * canceled string.
     */
    public void createUploadProcess(String outputFormat, final File file, String urlUploadFile, final String fileName, final UploadFileCallback callback) {
        RequestParams params = new RequestParams();
        params.add("input", "upload");
        params.add("outputformat", outputFormat);
        //Requesting the upload URL for the process
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(10 * 60000); //10 minutes of maximum waiting
        httpClient.post("https:" + urlUploadFile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (!processCanceled) {
                        JSONObject jsonObj = new JSONObject(new String(responseBody));
                        // A reply without an upload object or its url throws JSONException, which
                        // is sent to onFailure with its message.
                        String fullUrl = jsonObj.getJSONObject("upload").getString("url");
                        // The raw address goes to the callback before the upload starts, so the
                        // receiver sees this event before any upload progress.
                        callback.onCreateUploadProcess(fullUrl);
                        Escaper escaper = UrlEscapers.urlFragmentEscaper();
                        String escapedFullUrl = escaper.escape("https:" + fullUrl + "/" + fileName);
                        uploadFile(escapedFullUrl, file, callback);
                    } else {
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage(), processCanceled);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                JSONObject json = null;
                String message = null;
                try {
                    json = new JSONObject(new String(responseBody));
                    message = json.getString("code") + " : " + json.getString("error");
                    throw new RuntimeException();
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                    error.printStackTrace();
                    if (json != null) {
                        if (message != null) {
                            callback.onFailure(message, processCanceled);
                        } else {
                            callback.onFailure(json.toString(), processCanceled);
                        }
                    } else {
                        callback.onFailure("", processCanceled);
                    }
                }
            }
        });
    }

    /**
     * When the flag is already set, nothing is requested and no callback runs, unlike
     * updateConversionProgress, which reports the cancel.
     */
    public void downloadFile(String fullUrl, final DownloadFileCallback callback) {
        if (!processCanceled) {
            AsyncHttpClient client = new AsyncHttpClient();
            //Download the converted file
            client.get("https:" + fullUrl, new FileAsyncHttpResponseHandler(context) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    if (!processCanceled) {
                        callback.onFinishDownload(file);
                    } else {
                        callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    try {
                        // The wrapper exists only for the log line; the callback gets throwable's
                        // own message, which can be null.
                        throw new RuntimeException(throwable);
                    } catch (Exception e) {
                        Log.d("Error", e.toString());
                        callback.onFailure(throwable.getMessage(), processCanceled);
                    }
                }

                @Override
                public void onProgress(long bytesDone, long totalBytes) {
                    // Unlike the upload and status handlers, this one keeps reporting progress
                    // after a cancel.
                    super.onProgress(bytesDone, totalBytes);
                    int progress = getProgressPercentage(bytesDone, totalBytes);
                    callback.onDownload(progress);
                }
            });
        }
    }

    /**
     * Copies the stream to Cache/<last segment of fileName> and hands back the original fileName
     * with the copy. Setup runs on the calling thread in onPreExecute, the copy in doInBackground,
     * and the result is reported from onPostExecute.
     */
    public void prepareUploadFile(final InputStream inputStream, String fileName, final PrepareUploadingFileCallback
            callback) {
        new AsyncTask<Void, Void, Boolean>() {
            File cacheDirectory;
            File outputFile;

            @Override
            protected void onPreExecute() {
                if (!processCanceled) {
                    super.onPreExecute();
                    cacheDirectory = new File(context.getCacheDir() + File.separator + "Cache");
                    if (!cacheDirectory.exists()) {
                        cacheDirectory.mkdirs();
                    }
                    // getName keeps only the last path segment, e.g. "dir/pic.png" becomes
                    // "pic.png", so the copy is written directly inside the Cache folder.
                    outputFile = new File(cacheDirectory, new File(fileName).getName());
                } else {
                    // A task canceled here does not get onPostExecute, which is why the failure is
                    // reported directly below; cacheDirectory and outputFile stay null in this
                    // case.
                    cancel(false);
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
                }
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The trailing separator stops a sibling such as CacheX from passing the
                    // prefix test. With fileName "..", outputFile is Cache/.., whose canonical
                    // path is the cache dir itself, lacks the "Cache/" prefix and is rejected.
                    String basePath = cacheDirectory.getCanonicalPath() + File.separator;
                    if (!outputFile.getCanonicalPath().startsWith(basePath)) {
                        inputStream.close();
                        return false;
                    }
                    try {
                        OutputStream out = new FileOutputStream(outputFile);
                        try {
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = inputStream.read(buffer)) > 0) {
                                out.write(buffer, 0, length);
                            }
                        } finally {
                            // The nested finally blocks close the output before the input and
                            // still close both if the copy throws; the exception then reaches the
                            // outer catch and the result is false.
                            out.close();
                        }
                    } finally {
                        inputStream.close();
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // A false result is reported as a cancel when the process was canceled, or else as no
                // space on the device, including a rejected path or an I/O error.
                if (result) {
                    callback.onSuccess(fileName, outputFile);
                } else {
                    try {
                        throw new RuntimeException("No space left on device");
                    } catch (Exception e) {
                        Log.d("Error", e.toString());
                        // The flag is read when the task ends, so a cancel made during the copy
                        // turns any failure into the canceled message.
                        callback.onFailure(context.getResources().getString(processCanceled ? R.string.conversion_canceled : R.string.no_space_on_device), processCanceled);
                    }
                }
            }
        }.execute();
    }

    /**
     * Only sets the flag: requests already sent keep running, and the cancel takes effect when
     * their handlers next check it. The flag stays set until createConversionProcess runs again.
     */
    public void setProcessCanceled() {
        this.processCanceled = true;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * One call makes one status request. A run canceled before the request gets the canceled
     * string at once, without any network call.
     */
    public void updateConversionProgress(String urlProgress, final ConvertFileCallback callback) {
        if (!processCanceled) {
            AsyncHttpClient client = new AsyncHttpClient();
            //Requesting the conversion status
            client.get("https:" + urlProgress, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        if (!processCanceled) {
                            JSONObject json = new JSONObject(new String(responseBody));
                            // The parsed status reply goes to the callback unchanged; reading the
                            // conversion state from it is left to the receiver.
                            callback.onUpdateProgress(json);
                        } else {
                            callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(e.getMessage(), processCanceled);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    JSONObject json = null;
                    String message = null;
                    try {
                        json = new JSONObject(new String(responseBody));
                        message = json.getString("code") + " : " + json.getString("error");
                        throw new RuntimeException();
                    } catch (Exception e) {
                        Log.d("Error", e.toString());
                        error.printStackTrace();
                        if (json != null) {
                            if (message != null) {
                                callback.onFailure(message, processCanceled);
                            } else {
                                callback.onFailure(json.toString(), processCanceled);
                            }
                        } else {
                            callback.onFailure("", processCanceled);
                        }
                    }
                }

                @Override
                public void onProgress(long bytesDone, long totalBytes) {
                    super.onProgress(bytesDone, totalBytes);
                    if (!processCanceled) {
                        // The percentage counts bytes of this status reply as the HTTP handler
                        // receives them, not the progress of the conversion itself.
                        int progress = getProgressPercentage(bytesDone, totalBytes);
                        callback.onConversion(progress);
                    }
                }
            });
        } else {
            callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
        }
    }

    /**
     * Sends the file as a forced multipart PUT to the complete url it is given; no scheme is added
     * here, unlike the other requests. A file that cannot be read makes params.put throw, which
     * the outer catch sends to onFailure with the exception's message.
     */
    public void uploadFile(String url, final File file, final UploadFileCallback callback) {
        try {
            RequestParams params = new RequestParams();
            params.setForceMultipartEntityContentType(true);
            params.put("file", file);

            if (!processCanceled) {
                //Uploading the file to the obtained URL
                AsyncHttpClient putClient = new AsyncHttpClient();
                putClient.setTimeout(10 * 60000); //10 minutes of maximum waiting
                putClient.put(url, params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        JSONObject json = null;
                        String message = null;
                        try {
                            json = new JSONObject(new String(responseBody));
                            message = json.getString("code") + " : " + json.getString("error");
                            throw new RuntimeException();
                        } catch (Exception e) {
                            Log.d("Error", e.toString());
                            error.printStackTrace();
                            if (json != null) {
                                if (message != null) {
                                    callback.onFailure(message, processCanceled);
                                } else {
                                    callback.onFailure(json.toString(), processCanceled);
                                }
                            } else {
                                callback.onFailure("", processCanceled);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (!processCanceled) {
                            // The response body is ignored; any success status counts as a
                            // finished upload.
                            callback.onFinishUpload();
                        } else {
                            callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
                        }
                    }

                    @Override
                    public void onProgress(long bytesDone, long totalBytes) {
                        super.onProgress(bytesDone, totalBytes);
                        if (!processCanceled) {
                            int progress = getProgressPercentage(bytesDone, totalBytes);
                            callback.onUpload(progress);
                        }
                    }
                });
            } else {
                callback.onFailure(context.getResources().getString(R.string.conversion_canceled), processCanceled);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e.getMessage(), processCanceled);
        }
    }

    /**
     * onUpdateProgress carries each parsed status reply and onConversion the byte percentage of
     * receiving it.
     */
    public interface ConvertFileCallback {
        void onConversion(int progress);

        void onFailure(String errorMessage, boolean processCanceled);

        void onUpdateProgress(JSONObject json);
    }

    public interface CreateConversionCallback {
        void onFailure(String errorMessage, boolean processCanceled);

        void onSuccess(JSONObject json);
    }

    public interface DownloadFileCallback {
        void onDownload(int progress);

        void onFailure(String errorMessage, boolean processCanceled);

        void onFinishDownload(File file);
    }

    public interface PrepareUploadingFileCallback {
        void onFailure(String errorMessage, boolean processCanceled);

        void onSuccess(String fileName, File file);
    }

    /**
     * Every onFailure in these callbacks also carries the flag, so a receiver can tell a cancel
     * from a network or parse error.
     */
    public interface UploadFileCallback {
        void onCreateUploadProcess(String url);

        void onFailure(String errorMessage, boolean processCanceled);

        void onFinishUpload();

        void onUpload(int progress);
    }
}
