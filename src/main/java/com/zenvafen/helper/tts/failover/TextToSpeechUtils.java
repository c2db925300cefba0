package com.zenvafen.helper.tts.failover;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;

import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.callback.FileCallBack;
import com.zenvafen.helper.tts.TextToSpeechService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Static helpers to find installed TTS engines, shut one down quietly, and convert its WAV output
 * to MP3.
 */
public class TextToSpeechUtils {

    /**
     * Regenera la lista de engines TTS, y devuelve el engine predeterminado. Ignorara todos los
     * packages que se encuentren en la lista packageToIgnoreList.
     *
     * @param packageName       El packageManager (normalmente usando getPackageManager())
     * @param available         La lista de engines disponibles
     * @param packageToIgnoreList La lista de packages a ignorar. Puede ser null
     * @return El package del engine de TTS por defecto.
     */
    public static String reloadInstalledTtsEngines(PackageManager packageName,
                                                   List<String> available, List<String> packageToIgnoreList) {

        String defaultEngine = null;
        // Every service that answers the TTS service intent counts as a candidate engine.
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        int flags = PackageManager.GET_SERVICES;
        List<ResolveInfo> list = packageName.queryIntentServices(intent, flags);

        for (final ResolveInfo resolveInfo : list) {
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            ApplicationInfo applicationInfo = serviceInfo.applicationInfo;
            String packageNameTts = serviceInfo.packageName;
            // Packages are appended to the caller's list, which is not cleared first, so repeated
            // calls add duplicates. Ignored packages are left out of both the list and the
            // default. A null ignore list keeps everything.
            if (serviceInfo.packageName != null
                    && (packageToIgnoreList == null || !packageToIgnoreList.contains(serviceInfo.packageName))) {
                available.add(serviceInfo.packageName);
                // The default is the last system-flagged engine in query order. It is null when no
                // system engine passes the filter.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    defaultEngine = packageNameTts;
                }
            }
        }

        return defaultEngine;
    }

    /**
     * Regenera la lista de engines TTS, y devuelve el engine predeterminado.
     *
     * @param packageManager El packageManager (normalmente usando getPackageManager())
     * @param available      La lista de engines disponibles
     * @return El package del engine de TTS por defecto.
     */
    public static String reloadInstalledTtsEngines(PackageManager packageManager, List<String> available) {
        return reloadInstalledTtsEngines(packageManager, available, null);
    }

    /**
     * Libera los recursos de un objeto TextToSpeech sin necesidad de notificar un error al apagarse.
     *
     * @param textToSpeech El objeto TextToSpeech a apagar
     */
    public static void attemptTtsShutdown(TextToSpeech textToSpeech) {
        // Any exception from shutdown is swallowed, so callers never see a teardown error.
        try {
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The source WAV is deleted after success, error or disposal, through doFinally. Disposing the
     * returned observer cancels the conversion.
     */
    public static DisposableSingleObserver<File> convertFile(File file, TextToSpeechService.SpeechCallback callback) {
        return callbackToRx(
                FilesUtil.convertWavToMp3Rx(file)
                        .doFinally(file::delete),
                callback
        );
    }

    public static DisposableSingleObserver<File> callbackToRx(Single<File> convertFileSingle, FileCallBack callback) {
        // The work runs on the io scheduler and the callback is delivered on the main thread.
        return convertFileSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<File>() {
                    @Override
                    public void onSuccess(File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

}
