package com.zenvafen.helper.tts.failover;

import android.content.Context;

import com.zenvafen.helper.callback.FileCallBack;
import com.zenvafen.helper.tts.huawei.HuaweiTts;
import com.zenvafen.helper.tts.huawei.HuaweiTtsConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Wraps FailoverTextToSpeech so each save request is tracked by utterance id until the engine
 * reports completion or error. Errors that cannot be retried on another engine are handed to
 * HuaweiTts.
 */
public class RobustTts implements FailoverTextToSpeech.FailoverTtsListener {

    /**
     * mStatus moves from uninitialized to initializing on the first initialize or save, and to
     * initialized when the engine reports back. shutdown returns it to uninitialized.
     */
    private static final int STATUS_UNINITIALIZED = 0;
    private static final int STATUS_INITIALIZING = 1;
    private static final int STATUS_INITIALIZED = 2;

    private final FailoverTextToSpeech mFailoverTextToSpeech;
    private final TreeMap<String, TaskToSpeech> mTasks;
    private final AtomicInteger mStatus;
    private final HuaweiTts huaweiTts;

    private OnInitListener mOnInitListener;
    /**
     * Holds a task waiting for the next onTtsInitialized after a language error. Only one is held,
     * so an earlier one still held is handed to HuaweiTts when a later one arrives.
     */
    private TaskToSpeech mPendingTaskChangingTts;

    public RobustTts(Context context) {
        this(context, new HuaweiTtsConfiguration());
    }

    public RobustTts(Context context, HuaweiTtsConfiguration huaweiTtsConfiguration) {
        mFailoverTextToSpeech = new FailoverTextToSpeech(context);
        mFailoverTextToSpeech.addListener(this);

        mTasks = new TreeMap<>();
        mStatus = new AtomicInteger(STATUS_UNINITIALIZED);

        huaweiTts = new HuaweiTts(huaweiTtsConfiguration);
    }

    /**
     * Inicia el motor TTS predeterminado.
     */
    public void initialize() {
        initialize(null);
    }

    /**
     * Inicia el motor TTS predeterminado.
     *
     * @param onInitListener Un callback opcional al inicializarse.
     */
    public void initialize(OnInitListener onInitListener) {
        mOnInitListener = onInitListener;
        initializeFailoverTextToSpeech();
    }

    /**
     * Guarda un audio en el archivo a través del TTS predeterminado. Una vez está listo se notifica
     * al listener del éxito. Si se presenta un error de lenguaje (el motor no soporta el lenguaje)
     * se intentará utilizar otro TTS.
     *
     * @param text         El texto a convertir.
     * @param languageCode El código del lenguaje.
     * @param file         El archivo destino del audio.
     * @param listener     Un Listener para saber el estado del volcado.
     */
    public void saveSoundToFile(String text, String languageCode,
                                File file, Listener listener) {
        saveSoundToFile(new TaskToSpeech(listener, text, languageCode, file));
    }

    /**
     * Guarda un audio en el archivo a través del TTS por defecto. Una vez está listo se notifica
     * al listener del éxito. Si se presenta un error de lenguaje (el motor no soporta el lenguaje)
     * se intentará utilizar otro TTS.
     *
     * @param taskToSpeech La tarea con el texto a convertir.
     */
    private void saveSoundToFile(TaskToSpeech taskToSpeech) {
        // When not ready, the request fails at once instead of being queued. The call still starts
        // initialization, so the caller can retry after OnInitListener fires.
        if (mStatus.get() != STATUS_INITIALIZED) {
            initializeFailoverTextToSpeech();
            taskToSpeech.getListener().onError(new Exception("El TTS no está inicializado"));
            return;
        }

        // A random UUID is both the utterance id and the mTasks key. The engine
        // callbacks find the task by this id.
        String uuid = UUID.randomUUID().toString();
        mTasks.put(uuid, taskToSpeech);

        HashMap<String, String> params = new HashMap<>();
        // Same key as TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID. It carries the id that the
        // onUtterance callbacks report back.
        params.put("utteranceId", uuid);

        mFailoverTextToSpeech.saveSpeechToFile(taskToSpeech.getText(), taskToSpeech.getLanguageCode(),
                taskToSpeech.getFile(), params);
    }

    private void initializeFailoverTextToSpeech() {
        // compareAndSet lets only the first caller start the engine. Calls made while initializing
        // do nothing. Once initialized, the listener is notified again right away.
        if (mStatus.compareAndSet(STATUS_UNINITIALIZED, STATUS_INITIALIZING)) {
            mFailoverTextToSpeech.updateDefaultEngine();
        } else if (mStatus.get() == STATUS_INITIALIZED && mOnInitListener != null) {
            mOnInitListener.initialized();
        }
    }

    /**
     * Libera los recursos de los TTS de Text-to-Speech. Para utilizarlo debe llamarse initialize.
     */
    public void shutdown() {
        // getAndSet makes a repeated shutdown skip engine teardown. Tasks are failed after the map
        // is cleared, so none can later complete. huaweiTts.clear always runs.
        if (mStatus.getAndSet(STATUS_UNINITIALIZED) != STATUS_UNINITIALIZED) {
            mFailoverTextToSpeech.shutdown();
            ArrayList<TaskToSpeech> tasks = new ArrayList<>(mTasks.values());
            mTasks.clear();

            for (TaskToSpeech taskToSpeech : tasks) {
                taskToSpeech.getListener().onError(new Exception("El TTS ha sido liberado"));
            }
        }
        huaweiTts.clear();
    }

    @Override
    public void onTtsInitialized(boolean success) {
        // The status moves to initialized even when success is false. The listener is not told the
        // flag.
        mStatus.compareAndSet(STATUS_INITIALIZING, STATUS_INITIALIZED);
        if (mOnInitListener != null) {
            mOnInitListener.initialized();
        }

        // A task parked by a language error is resubmitted here with its tried-engines count
        // intact. If the engine is not yet initialized, it fails with "not initialized".
        TaskToSpeech taskToSpeech = mPendingTaskChangingTts;
        mPendingTaskChangingTts = null;
        if (taskToSpeech != null) {
            saveSoundToFile(taskToSpeech);
        }
    }

    @Override
    public void onUtteranceStarted(String utteranceId) {

    }

    @Override
    public void onUtteranceCompleted(String utteranceId, boolean success) {
        // An unknown id gives null, which the overload ignores.
        onUtteranceCompleted(mTasks.remove(utteranceId), success);
    }

    @Override
    public void onUtteranceError(String utteranceId, boolean isLanguageError) {
        TaskToSpeech taskToSpeech = mTasks.remove(utteranceId);
        if (taskToSpeech != null) {
            if (isLanguageError) {
                // Each language error uses up one engine. With 2 engines, the first two language
                // errors re-queue the task and the third sends it to HuaweiTts. Any other error
                // goes to HuaweiTts at once. While re-queued, the task is out of mTasks and its
                // listener is not called.
                if (taskToSpeech.getTriedTtsEngines() < mFailoverTextToSpeech.getTtsEnginesCount()) {
                    taskToSpeech.increaseTriedTtsEngines();
                    if (mPendingTaskChangingTts != null) {
                        tryCallHuaweiTTs(mPendingTaskChangingTts);
                    }
                    mPendingTaskChangingTts = taskToSpeech;
                    return;
                } else {
                    Timber.e("El lenguage '" + taskToSpeech.getLanguageCode()
                            + "' no está soportado en este dispositivo. Intentos ("
                            + taskToSpeech.getTriedTtsEngines() + ")");
                }
            } else {
                Timber.e("Error al volcar el speech sobre el archivo");
            }
            tryCallHuaweiTTs(taskToSpeech);
        }
    }

    public interface OnInitListener {
        void initialized();
    }

    public interface Listener {
        void onSuccess(File file);

        void onError(Throwable throwable);
    }

    /**
     * Per-request state. triedTtsEngines counts the language errors that led to a retry.
     */
    static private class TaskToSpeech {
        private final Listener listener;
        private final String text;
        private final String languageCode;
        private final File file;
        private int triedTtsEngines;

        public TaskToSpeech(Listener listener, String text, String languageCode, File file) {
            this.listener = listener;
            this.text = text;
            this.languageCode = languageCode;
            this.file = file;
            triedTtsEngines = 0;
        }

        public int getTriedTtsEngines() {
            return triedTtsEngines;
        }

        public void increaseTriedTtsEngines() {
            ++triedTtsEngines;
        }

        public File getFile() {
            return file;
        }

        public Listener getListener() {
            return listener;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getText() {
            return text;
        }
    }
    /**
     * A null task, from an unknown or already removed id, is ignored. A failure is reported with a
     * generic exception.
     */
    public void onUtteranceCompleted(TaskToSpeech taskToSpeech, boolean success) {
        if (taskToSpeech != null) {
            if (success) {
                taskToSpeech.getListener().onSuccess(taskToSpeech.getFile());
            } else {
                taskToSpeech.getListener().onError(new Exception("No se ha podido volcar el speech del texto"));
            }
        }
    }

    public void tryCallHuaweiTTs(final TaskToSpeech task) {
        // Clears earlier HuaweiTts state before every fallback synthesis.
        huaweiTts.clear();
        huaweiTts.synthesizeToFile(task.file, task.languageCode, task.text, new FileCallBack() {
            @Override
            public void onSuccess(File file) {
                task.getListener().onSuccess(file);
            }

            @Override
            public void onError(Throwable throwable) {
                task.getListener().onError(throwable);
            }
        });
    }
}
