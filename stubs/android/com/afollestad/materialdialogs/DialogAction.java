/*
 * Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; the served 0.9.6.0 is built on
 * the old support library and cannot run here): the three dialog buttons.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
