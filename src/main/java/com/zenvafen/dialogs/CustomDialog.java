package com.zenvafen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;

import timber.log.Timber;

/**
 * Dialog with an optional header (icon and title), a message, an optional text input, up to two
 * buttons (positive, negative) and an optional native ad below them. It is built with
 * {@link Builder}; everything the builder sets travels in the arguments, so the dialog survives
 * re-creation (the listeners do not). Any button first reports the input text, then the button,
 * and then closes the dialog.
 */
public class CustomDialog extends DialogFragment {

    public static final String TAG = "CUSTOM_DIALOG";

    private static final String STYLE = "style";
    private static final String TITLE_ICON_RES = "title_icon_res";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String CANCELABLE = "cancelable";
    private static final String SHOW_AD = "show_ad";
    private static final String INPUT_HINT = "input_hint";
    /** Suffix of the key that keeps a text given as a string resource; it is read when shown. */
    private static final String RES = "_res";

    /** NEUTRAL is reported by dialogs21's dialog, which shares these listeners. */
    public enum CustomDialogButton {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    public interface CustomDialogButtonListener {
        void onCustomDialogButton(CustomDialogButton button);
    }

    public interface CustomDialogInputValueListener {
        void onCustomDialogInputValue(CustomDialogButton button, String inputValue);
    }

    public interface CustomDialogSelectedItemListener {
        void onCustomDialogSelectedItem(CustomDialogButton button, @Nullable CustomDialogItem item, int index);
    }

    public interface CustomDialogCheckboxValueListener {
        void onCustomDialogCheckboxValue(CustomDialogButton button, boolean checked);
    }

    /**
     * Implemented by the host: when the dialog shows an ad it asks here for a native ad delegate
     * that draws into the given container. Null means no ad.
     */
    public interface ProvideNativeAdDelegateListener {
        NativeAdDelegate onGetNativeAdDelegate(RelativeLayout adContainer);
    }

    @Nullable
    private CustomDialogButtonListener buttonListener;
    @Nullable
    private CustomDialogInputValueListener inputValueListener;
    @Nullable
    private ProvideNativeAdDelegateListener nativeAdDelegateListener;
    @Nullable
    private NativeAdDelegate nativeAdDelegate;
    @Nullable
    private EditText input;

    public void setButtonListener(@Nullable CustomDialogButtonListener listener) {
        buttonListener = listener;
    }

    public void setInputValueListener(@Nullable CustomDialogInputValueListener listener) {
        inputValueListener = listener;
    }

    public void setNativeAdRendererConfigListener(@Nullable ProvideNativeAdDelegateListener listener) {
        nativeAdDelegateListener = listener;
    }

    /**
     * Shows the dialog under {@link #TAG}. The commit is allowed after the host saved its state, so
     * a dialog asked for by a late callback is not an error. A null manager shows nothing.
     */
    public void show(@Nullable FragmentManager manager) {
        if (manager == null) return;
        manager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(requireArguments().getBoolean(CANCELABLE, true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout draws its own title row.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lib_dialogs_custom_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        int accent = ContextCompat.getColor(view.getContext(),
                DialogStyle.getDialogStyle(args.getInt(STYLE)).getAccentColor());

        ImageView icon = view.findViewById(R.id.lib_dialogs_icon);
        TextView title = view.findViewById(R.id.lib_dialogs_title);
        int iconRes = args.getInt(TITLE_ICON_RES);
        String titleText = text(args, TITLE);
        if (iconRes != 0) icon.setImageResource(iconRes);
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        title.setText(titleText);
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        View header = view.findViewById(R.id.lib_dialogs_header);
        header.setBackgroundColor(accent);
        header.setVisibility(iconRes == 0 && TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);

        TextView message = view.findViewById(R.id.lib_dialogs_message);
        String messageText = text(args, MESSAGE);
        message.setText(messageText);
        message.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);

        input = view.findViewById(R.id.lib_dialogs_input);
        String hint = text(args, INPUT_HINT);
        if (TextUtils.isEmpty(hint)) {
            input.setVisibility(View.GONE);
        } else {
            input.setHint(hint);
            input.setVisibility(View.VISIBLE);
            input.requestFocus();
        }

        bindButton(view.findViewById(R.id.lib_dialogs_positive), text(args, POSITIVE), accent, CustomDialogButton.POSITIVE);
        bindButton(view.findViewById(R.id.lib_dialogs_negative), text(args, NEGATIVE), accent, CustomDialogButton.NEGATIVE);

        // The ad container stays hidden until a native ad has been drawn into it.
        RelativeLayout adContainer = view.findViewById(R.id.lib_dialogs_ad_container);
        adContainer.setVisibility(View.GONE);
        if (args.getBoolean(SHOW_AD) && nativeAdDelegateListener != null) {
            nativeAdDelegate = nativeAdDelegateListener.onGetNativeAdDelegate(adContainer);
            if (nativeAdDelegate != null) {
                nativeAdDelegate.onCreate(view.getContext());
                nativeAdDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
                    @Override
                    public void onAdLoaded(NativeAdDelegate delegate) {
                        Timber.d("NativeAd del diálogo cargado por: %s", delegate);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError error) {
                        Timber.e("Error (%s) al cargar el NativeAd del diálogo mediante: %s", error, delegate);
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (nativeAdDelegate != null) {
            nativeAdDelegate.onDestroy();
            nativeAdDelegate = null;
        }
        input = null;
        super.onDestroyView();
    }

    private void bindButton(Button button, @Nullable String label, int accent, CustomDialogButton which) {
        if (TextUtils.isEmpty(label)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(label);
        button.setTextColor(accent);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> onButton(which));
    }

    private void onButton(CustomDialogButton which) {
        if (inputValueListener != null) {
            String value = input != null && input.getText() != null ? input.getText().toString() : "";
            inputValueListener.onCustomDialogInputValue(which, value);
        }
        if (buttonListener != null) {
            buttonListener.onCustomDialogButton(which);
        }
        dismissAllowingStateLoss();
    }

    /** The text under key, or the string resource kept under key + "_res"; null when neither. */
    @Nullable
    private String text(Bundle args, String key) {
        String value = args.getString(key);
        if (value != null) return value;
        int res = args.getInt(key + RES);
        return res != 0 ? getString(res) : null;
    }

    /**
     * Collects what the dialog shows. Every setter returns this builder. Texts given as string
     * resources are read when the dialog shows, so build needs no Context.
     */
    public static class Builder {
        private final DialogStyle style;
        private int titleIconRes;
        private final Text title = new Text();
        private final Text message = new Text();
        private final Text positive = new Text();
        private final Text negative = new Text();
        private final Text inputHint = new Text();
        private boolean cancelable = true;
        private boolean showAd;

        public Builder(DialogStyle style) {
            this.style = style != null ? style : DialogStyle.UNDEFINED;
        }

        public Builder titleIconRes(int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        public Builder title(@StringRes int title) {
            this.title.set(title);
            return this;
        }

        public Builder message(@StringRes int message) {
            this.message.set(message);
            return this;
        }

        public Builder message(@Nullable String message) {
            this.message.set(message);
            return this;
        }

        public Builder positive(@StringRes int positive) {
            this.positive.set(positive);
            return this;
        }

        public Builder negative(@StringRes int negative) {
            this.negative.set(negative);
            return this;
        }

        /** A hint turns the text input on; the typed text goes to the input value listener. */
        public Builder inputHint(@StringRes int inputHint) {
            this.inputHint.set(inputHint);
            return this;
        }

        public Builder inputHint(@Nullable String inputHint) {
            this.inputHint.set(inputHint);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** With true the dialog asks its ProvideNativeAdDelegateListener for a native ad. */
        public Builder showAd(boolean showAd) {
            this.showAd = showAd;
            return this;
        }

        /** The callers pass a Context; the texts do not need it (see above). */
        public CustomDialog build(@Nullable Context context) {
            Bundle args = new Bundle();
            args.putInt(STYLE, style.getValue());
            args.putInt(TITLE_ICON_RES, titleIconRes);
            title.put(args, TITLE);
            message.put(args, MESSAGE);
            positive.put(args, POSITIVE);
            negative.put(args, NEGATIVE);
            inputHint.put(args, INPUT_HINT);
            args.putBoolean(CANCELABLE, cancelable);
            args.putBoolean(SHOW_AD, showAd);

            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /** A text given as a String or as a string resource; the last call wins. */
    private static class Text {
        @Nullable
        private String value;
        @StringRes
        private int res;

        void set(@Nullable String value) {
            this.value = value;
            this.res = 0;
        }

        void set(@StringRes int res) {
            this.value = null;
            this.res = res;
        }

        void put(Bundle args, String key) {
            args.putString(key, value);
            args.putInt(key + RES, res);
        }
    }
}
