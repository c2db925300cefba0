/*
 * Stand-in for Android-FilePicker 2.1.x (droidninja.filepicker, not served by any Maven registry):
 * the builder calls of MainBehaviourImpl. pickFile starts FilePickerActivity for result with request
 * code 234; the result carries the chosen files as String paths under "SELECTED_DOCS".
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {

    static final int REQUEST_CODE_DOC = 234;
    static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";

    private int maxCount = 1;
    private ArrayList<String> selectedFiles = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Paths that start out selected.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public void pickFile(Activity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(KEY_SELECTED_DOCS, selectedFiles);
        activity.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
