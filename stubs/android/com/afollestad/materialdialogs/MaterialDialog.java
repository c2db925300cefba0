/*
 * Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; the served 0.9.6.0 is built on
 * the old support library and cannot run here): the Builder calls of the folder dialogs, on top of
 * androidx.appcompat's AlertDialog. A button runs its callback and then, unless autoDismiss(false),
 * dismisses the dialog. The dialog's content is created by build(), so getActionButton works
 * before the dialog is shown.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * In material-dialogs this dialog is a plain Dialog with its own layout, but this stub extends
 * appcompat's AlertDialog, so its title, buttons and custom view are AlertDialog's.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private final Builder builder;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.customView != null) {
            setView(builder.wrapInScrollView ? scrolling(builder.customView) : builder.customView);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
        }
        if (builder.neutralText != null) {
            setButton(BUTTON_NEUTRAL, builder.neutralText, (DialogInterface.OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    private View scrolling(View view) {
        ScrollView scrollView = new ScrollView(getContext());
        int padding = Math.round(24 * getContext().getResources().getDisplayMetrics().density);
        scrollView.setPadding(padding, padding / 3, padding, 0);
        scrollView.addView(view);
        return scrollView;
    }

    /**
     * Replaces AlertDialog's own button handling (which always dismisses) by the callbacks.
     */
    private void bindButtons() {
        bindButton(BUTTON_POSITIVE, DialogAction.POSITIVE, builder.onPositive);
        bindButton(BUTTON_NEUTRAL, DialogAction.NEUTRAL, builder.onNeutral);
        bindButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE, builder.onNegative);
    }

    private void bindButton(int which, DialogAction action, SingleButtonCallback callback) {
        Button button = getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            if (builder.autoDismiss) {
                dismiss();
            }
        });
    }

    /**
     * Returns AlertDialog's Button, while the library returns its own MDButton, a TextView, from
     * the same call.
     */
    public Button getActionButton(@NonNull DialogAction which) {
        switch (which) {
            case NEUTRAL:
                return getButton(BUTTON_NEUTRAL);
            case NEGATIVE:
                return getButton(BUTTON_NEGATIVE);
            default:
                return getButton(BUTTON_POSITIVE);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private View customView;
        private boolean wrapInScrollView;
        private CharSequence positiveText;
        private CharSequence neutralText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNeutral;
        private SingleButtonCallback onNegative;
        private boolean autoDismiss = true;
        private boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int title) {
            return title(context.getText(title));
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder positiveText(@StringRes int text) {
            positiveText = context.getText(text);
            return this;
        }

        public Builder neutralText(@StringRes int text) {
            neutralText = context.getText(text);
            return this;
        }

        public Builder negativeText(@StringRes int text) {
            negativeText = context.getText(text);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            onNeutral = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.create();
            dialog.bindButtons();
            return dialog;
        }
    }
}
