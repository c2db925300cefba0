/*
 * Stand-in for Android-FilePicker 2.1.x (droidninja.filepicker, not served by any Maven registry):
 * a small document picker. It lists the files of the external storage (else Downloads, else the
 * app's own storage), folders first; tapping a folder opens it, ".." goes up, tapping a file selects
 * it. Once as many files as the builder's max count are selected (or on back at the top folder with
 * a selection) it returns RESULT_OK with the String paths under "SELECTED_DOCS". Views in code.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FilePickerActivity extends Activity {

    private static final String UP = "..";

    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File root;
    private File current;
    private int maxCount;
    private ArrayList<String> selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(FilePickerBuilder.EXTRA_MAX_COUNT, 1));
        ArrayList<String> preselected = getIntent().getStringArrayListExtra(FilePickerBuilder.KEY_SELECTED_DOCS);
        selected = preselected != null ? new ArrayList<>(preselected) : new ArrayList<>();

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onEntryClicked(position));
        setContentView(listView);

        root = startFolder();
        show(root);
    }

    private File startFolder() {
        File[] candidates = {
                Environment.getExternalStorageDirectory(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getExternalFilesDir(null),
        };
        for (File candidate : candidates) {
            if (candidate != null && candidate.listFiles() != null) {
                return candidate;
            }
        }
        return getFilesDir();
    }

    private void show(File folder) {
        current = folder;
        setTitle(folder.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        if (!folder.equals(root)) {
            entries.add(folder.getParentFile());
            names.add(UP);
        }
        File[] files = folder.listFiles();
        List<File> children = files != null ? new ArrayList<>(Arrays.asList(files)) : new ArrayList<>();
        Collections.sort(children, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        for (File child : children) {
            if (child.isHidden()) continue;
            entries.add(child);
            names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private void onEntryClicked(int position) {
        File entry = entries.get(position);
        if (entry.isDirectory()) {
            show(entry);
            return;
        }
        if (!selected.contains(entry.getAbsolutePath())) {
            selected.add(entry.getAbsolutePath());
        }
        if (selected.size() >= maxCount) {
            finishWithSelection();
        }
    }

    @Override
    public void onBackPressed() {
        if (!current.equals(root)) {
            show(current.getParentFile());
        } else if (!selected.isEmpty()) {
            finishWithSelection();
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        data.putStringArrayListExtra(FilePickerBuilder.KEY_SELECTED_DOCS, selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
