package com.zenvafen.imageconverter.main_behaviour.adapter;

import java.io.File;

/**
 * A file offered in the add-files list, with whether its checkbox is ticked.
 */
public class FileChecked {

    private final File file;
    private boolean checked;

    public FileChecked(File file, boolean checked) {
        this.file = file;
        this.checked = checked;
    }

    public File getFile() {
        return file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
