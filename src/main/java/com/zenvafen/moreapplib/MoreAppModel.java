/*
 * An immutable value for one entry of the more-apps list, filled through the nested Builder. Each
 * Builder setter stores one field and returns the same builder for chaining, and build() copies
 * the builder's current values into a new model. No value is checked: a field that is never set
 * stays null, or 0 for the two drawable ids, which the list's view holder shows as no image.
 */
package com.zenvafen.moreapplib;

import androidx.annotation.DrawableRes;

/**
 * One app offered on the "more apps" screen.
 */
public class MoreAppModel {

    private final String appName;
    /**
     * 0 means no background drawable.
     */
    @DrawableRes
    private final int background;
    @DrawableRes
    private final int icon;
    private final String description;
    private final String packageName;

    private MoreAppModel(Builder builder) {
        appName = builder.appName;
        background = builder.background;
        icon = builder.icon;
        description = builder.description;
        packageName = builder.packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getBackground() {
        return background;
    }

    public int getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public static class Builder {
        private String appName;
        private int background;
        private int icon;
        private String description;
        private String packageName;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder background(@DrawableRes int background) {
            this.background = background;
            return this;
        }

        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * One builder can be reused. Each call yields a separate model holding the values set up
         * to that point.
         */
        public MoreAppModel build() {
            return new MoreAppModel(this);
        }
    }
}
