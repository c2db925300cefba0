package com.zenvafen.dialogs;

import java.io.Serializable;

/**
 * A row of a dialog's item list. Serializable, since items travel in the dialog's arguments.
 */
public interface CustomDialogItem extends Serializable {
    String getTitle();
}
