/*
 * Dialog fragment that lists converted files so the user can pick some to add to a named folder.
 * create() keeps the MainBehaviourImpl in a static field and the folder name in the arguments.
 * onCreate builds the adapter from that object, onAttach makes the same object the listener, and
 * onStart asks the listener to populate. The list arrives through populateConvertedFiles, and the
 * Finish button stays disabled until setEnableFinishButton turns it on. Finish and Back are
 * reported to the listener through AddFileToFolderDialogListener.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.adapter.AddConvertedFileAdapter;

import java.util.List;

public class AddFileToFolderDialog extends DialogFragment {

    public static final String TAG = "AddFileToFolderDialog";

    private static final String FOLDER_NAME = "FOLDER_NAME";

    /**
     * Static, so every instance shares it and each create() call replaces it; onCreate and
     * onAttach read whatever value it holds at that moment.
     */
    private static MainBehaviourImpl mainBehaviourImpl;

    @BindView(R.id.select_file_recycler_view)
    RecyclerView selectFileRecyclerView;

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    AddFileToFolderDialogListener listener;
    AddConvertedFileAdapter convertedFileAdapter;
    /**
     * Built in onCreateDialog; setEnableFinishButton depends on it, so that method works only
     * after the dialog has been created.
     */
    MaterialDialog dialog;

    public static AddFileToFolderDialog create(MainBehaviourImpl mainBehaviourImpl, String folderName){
        AddFileToFolderDialog.mainBehaviourImpl = mainBehaviourImpl;
        Bundle bundle = new Bundle();
        bundle.putString(FOLDER_NAME, folderName);
        AddFileToFolderDialog addFileToFolderDialog = new AddFileToFolderDialog();
        addFileToFolderDialog.setArguments(bundle);
        return addFileToFolderDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the adapter already exists when onCreateDialog attaches it and
        // when populateConvertedFiles fills it.
        convertedFileAdapter = new AddConvertedFileAdapter(getContext(), mainBehaviourImpl);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onAttach runs before onStart and sets listener. A dialog the system restored in a new
        // process never went through create(), so it has no listener to fill it and closes.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        listener.onPopulatedConvertedFiles();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.add_file_to_folder_layout,null, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());

        selectFileRecyclerView.addItemDecoration(decoration);
        selectFileRecyclerView.setLayoutManager(linearLayoutManager);
        selectFileRecyclerView.setNestedScrollingEnabled(false);
        selectFileRecyclerView.setAdapter(convertedFileAdapter);
        ((SimpleItemAnimator) selectFileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        String folderName = getArguments().getString(FOLDER_NAME);

        dialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.add_new_files_to, folderName))
                .customView(view, false)
                .positiveText(R.string.finish)
                .onPositive((dialog, which) -> listener.onFinishedAddFiles())
                .negativeText(R.string.back)
                .onNegative((dialog, which) -> {
                    if (listener != null)
                        listener.onPressedBackFromAddFiles();
                })
                .build();

        // Finish starts disabled; only setEnableFinishButton(true) turns it on.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = mainBehaviourImpl;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Replaces the adapter's contents with the given list; the log records its size.
     */
    public void populateConvertedFiles(List<Object> convertedFiles) {
        Log.d(getClass().getSimpleName(), "populateConvertedFiles: " + convertedFiles.size());
        convertedFileAdapter.setConvertedFiles(convertedFiles);
    }

    /**
     * Despite the parameter name, the flag sets whether Finish is enabled; the button stays shown
     * either way.
     */
    public void setEnableFinishButton(boolean isVisible) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isVisible);
    }

    public interface AddFileToFolderDialogListener{
        void onPopulatedConvertedFiles();
        void onFinishedAddFiles();
        void onPressedBackFromAddFiles();
    }
}
