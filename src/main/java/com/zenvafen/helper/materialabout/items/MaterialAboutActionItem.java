/*
 * Holds the data of one row, built through a nested builder whose setters each store one field and
 * return the builder for chaining. The fragment reads the getters when it inflates the row. It
 * hides the text or sub text view when neither its string nor its resource id is set, and it hides
 * the icon when its id is 0. Only the sub text can change after build.
 */
package com.zenvafen.helper.materialabout.items;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A row of a card: icon, text and sub text (each given as a resource or as a string; a string
 * wins over a resource), and an optional tap action.
 */
public class MaterialAboutActionItem {

    private final CharSequence text;
    @StringRes
    private final int textRes;
    /**
     * Not final, unlike most fields, because setSubText replaces it after build.
     */
    private CharSequence subText;
    @StringRes
    private int subTextRes;
    @DrawableRes
    private final int iconRes;
    private final MaterialAboutItemOnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        text = builder.text;
        textRes = builder.textRes;
        subText = builder.subText;
        subTextRes = builder.subTextRes;
        iconRes = builder.iconRes;
        onClickAction = builder.onClickAction;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextRes() {
        return textRes;
    }

    public CharSequence getSubText() {
        return subText;
    }

    public int getSubTextRes() {
        return subTextRes;
    }

    /**
     * Also clears the resource id, so an old resource cannot show through. Passing null or ""
     * therefore hides the sub text, since both of its sources are then empty.
     */
    public void setSubText(String subText) {
        this.subText = subText;
        this.subTextRes = 0;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private CharSequence text;
        private int textRes;
        private CharSequence subText;
        private int subTextRes;
        private int iconRes;
        private MaterialAboutItemOnClickAction onClickAction;

        /**
         * The id and string setters can both be called; neither clears the other, so the item
         * keeps both.
         */
        public Builder text(@StringRes int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder subText(@StringRes int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder icon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
