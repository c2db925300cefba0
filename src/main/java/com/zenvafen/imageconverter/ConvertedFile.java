package com.zenvafen.imageconverter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * One row of the history list: a file of the current folder with its conversion status ("STATUS
 * ON UPLOADING", "STATUS ON CONVERTING", "STATUS ON DOWNLOADING", "STATUS ON CANCELING" or "STATUS
 * FINISHED"), the state text shown while it converts and the progress percentage. Two rows are
 * equal when they stand for the same file, so the adapter never lists one file twice.
 */
public class ConvertedFile {

    /**
     * The input formats the format sheet has a title for (MainBehaviourPresenter
     * getConversionChoiceSheetTitle), in the lower case the presenter compares with.
     */
    private static final List<String> VALID_INPUT_FORMATS =
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "psd", "eps", "pdf");

    private final File file;
    private String status;
    private String state;
    private int percentage;

    public ConvertedFile(File file, String status, String state) {
        this.file = file;
        this.status = status;
        this.state = state;
    }

    /**
     * True for a format the app can convert from. Null and unknown formats are refused.
     */
    public static boolean isFormatValid(String format) {
        return format != null && VALID_INPUT_FORMATS.contains(format);
    }

    public File getFile() {
        return file;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConvertedFile)) return false;
        ConvertedFile other = (ConvertedFile) o;
        return file != null ? file.equals(other.file) : other.file == null;
    }

    @Override
    public int hashCode() {
        return file != null ? file.hashCode() : 0;
    }
}
