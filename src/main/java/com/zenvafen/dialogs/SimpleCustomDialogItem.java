package com.zenvafen.dialogs;

/**
 * A dialog item that is only a text.
 */
public class SimpleCustomDialogItem implements CustomDialogItem {
    private static final long serialVersionUID = 1L;

    private final String title;

    public SimpleCustomDialogItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
