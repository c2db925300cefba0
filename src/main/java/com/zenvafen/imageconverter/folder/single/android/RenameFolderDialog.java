/*
 * Shows a dialog that asks for a folder name and hands the result to the host activity. The host
 * must implement RenameFolderDialogListener, because onAttach casts the context to it. The
 * listener serves two roles: it checks whether a typed name is already taken, and it receives the
 * final name when OK is pressed. Every text change runs two validators, and the OK button is
 * enabled only while both pass.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.zenvafen.imageconverter.R;

public class RenameFolderDialog extends DialogFragment {

    public static final String TAG = "RenameFolderDialog";

    @BindView(R.id.enter_folder_name_edit_text)
    MaterialEditText materialEditText;

    /**
     * Holds the host activity from onAttach to onDetach and is null outside that window.
     */
    RenameFolderDialogListener listener;

    public interface RenameFolderDialogListener {

        void onFinishedRenameFolder(String folderName);

        /**
         * Should return true when the name is already in use, because the validator below treats
         * true as invalid.
         */
        boolean onValidatedFolderName(String folderName);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting delays the focus and keyboard request until the edit text is attached, which
        // keeps the keyboard request from being ignored.
        materialEditText.post(() -> {
            materialEditText.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            // The system service lookup can return null, so the keyboard is shown only when a
            // manager is available.
            if (imm != null) {
                imm.showSoftInput(materialEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v =
                LayoutInflater.from(getContext())
                        .inflate(R.layout.enter_folder_name_layout, null, false);

        // Binding must happen before any use of materialEditText below, because that field is null
        // until then.
        ButterKnife.bind(this, v);

        MaterialDialog md =
                new MaterialDialog.Builder(getContext())
                        .title(R.string.enter_folder_name)
                        .customView(v, true)
                        .positiveText(R.string.ok)
                        .onPositive(
                                (dialog, which) ->
                                        listener.onFinishedRenameFolder(
                                                materialEditText.getText().toString()))
                        .negativeText(R.string.cancel)
                        .build();

        // OK starts disabled; only the text watcher below turns it on.
        md.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        materialEditText.setAutoValidate(true);

        // Reports the name as taken-invalid whenever no listener is attached, so OK cannot be
        // enabled without a host. For example, if the listener returns true for "Photos", the
        // "name is taken" error shows.
        materialEditText.addValidator(
                new METValidator(getString(R.string.name_is_taken)) {
                    @Override
                    public boolean isValid(CharSequence text, boolean isEmpty) {
                        return listener != null
                                && !listener.onValidatedFolderName(text.toString());
                    }
                });

        // Rejects empty input, which is how the initial blank field gets its error.
        materialEditText.addValidator(
                new METValidator(getString(R.string.please_enter_folder_name)) {
                    @Override
                    public boolean isValid(CharSequence text, boolean isEmpty) {
                        return !isEmpty;
                    }
                });

        materialEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // validate() runs both validators and shows the first failure, and the OK
                        // button follows the result on every keystroke.
                        boolean valid = materialEditText.validate();
                        md.getActionButton(DialogAction.POSITIVE).setEnabled(valid);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        // Validates the blank field once so its error is visible before the user types.
        materialEditText.validate();

        return md;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context does not implement
        // RenameFolderDialogListener.
        listener = (RenameFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }
}
