/*
 * Holds one card's title resource id, title colour and ordered item rows, filled in through a
 * chaining builder and read by the fragment's view holder. A title id of 0 hides the title.
 * addItem appends, so rows keep the order of the calls, and the same item may be added twice.
 */
package com.zenvafen.helper.materialabout.model;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled card of items. A title colour of 0 keeps the theme's text colour.
 */
public class MaterialAboutCard {

    @StringRes
    private final int titleRes;
    /**
     * An ARGB int, passed straight to TextView.setTextColor when it is not 0.
     */
    @ColorInt
    private final int titleColor;
    private final List<MaterialAboutActionItem> items;

    private MaterialAboutCard(Builder builder) {
        titleRes = builder.titleRes;
        titleColor = builder.titleColor;
        items = builder.items;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public List<MaterialAboutActionItem> getItems() {
        return items;
    }

    public static class Builder {
        private int titleRes;
        private int titleColor;
        /**
         * Starts empty, so a card built without addItem shows only its title.
         */
        private final List<MaterialAboutActionItem> items = new ArrayList<>();

        public Builder title(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleColor(@ColorInt int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder addItem(MaterialAboutActionItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
