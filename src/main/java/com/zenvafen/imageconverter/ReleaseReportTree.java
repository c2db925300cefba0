package com.zenvafen.imageconverter;

import android.util.Log;

import timber.log.Timber;

/**
 * Logging for release builds: only warnings and errors reach the log. Timber has already added
 * the stack trace of a throwable to the message.
 */
public class ReleaseReportTree extends Timber.Tree {

    private static final String DEFAULT_TAG = "ImageConverter";
    /**
     * Longer messages are cut by the log, so they are written in pieces.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (!isLoggable(tag, priority)) {
            return;
        }
        String logTag = tag != null ? tag : DEFAULT_TAG;
        for (int start = 0; start < message.length(); start += MAX_LOG_LENGTH) {
            Log.println(priority, logTag, message.substring(start, Math.min(message.length(), start + MAX_LOG_LENGTH)));
        }
    }
}
