package com.zenvafen.dialogs;

import androidx.annotation.ColorRes;

/**
 * Look of a CustomDialog: the app family it belongs to decides the header and button colour.
 * The values are 0 or negative so that dialogs21, which carries a raw layout id in the same
 * "style" slot, can tell a style (never a valid layout id) from a layout.
 */
public enum DialogStyle {
    UNDEFINED(0, R.color.lib_dialogs_accent_undefined),
    OFFIWIZ(-1, R.color.lib_dialogs_accent_offiwiz),
    PRIRIDEX(-2, R.color.lib_dialogs_accent_priridex),
    TRANSLATE_VOICE(-3, R.color.lib_dialogs_accent_translate_voice);

    private final int value;
    @ColorRes
    private final int accentColor;

    DialogStyle(int value, @ColorRes int accentColor) {
        this.value = value;
        this.accentColor = accentColor;
    }

    public int getValue() {
        return value;
    }

    @ColorRes
    public int getAccentColor() {
        return accentColor;
    }

    /** The style with this value; UNDEFINED for any other value. */
    public static DialogStyle getDialogStyle(int value) {
        for (DialogStyle style : values()) {
            if (style.value == value) return style;
        }
        return UNDEFINED;
    }
}
