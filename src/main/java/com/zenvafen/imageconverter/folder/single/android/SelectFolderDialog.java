/*
 * Presents a folder picker used to move or copy items, driven by a MainBehaviourImpl that acts as
 * its listener. newInstance stores its settings in static fields, so every instance shares them.
 * Each onStart asks the listener to fill the list, and the listener answers by calling
 * populateFolders. That method updates the title, the Back button, the parent-folder name and the
 * adapter. Finish, Back and Cancel forward to the listener or to the MainBehaviourImpl, and only
 * Finish and Cancel close the dialog.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.zenvafen.imageconverter.main_behaviour.adapter.SelectFolderAdapter;
import com.zenvafen.imageconverter.util.FileUtil;

import java.io.File;
import java.util.List;

public class SelectFolderDialog extends DialogFragment {

    public static final String TAG = "SelectFolderDialog";

    /**
     * These static fields are set by newInstance before construction, and a later newInstance call
     * also changes what an open dialog reads.
     */
    private static MainBehaviourImpl mainBehaviourImpl;
    private static boolean isButtonEnabled;
    private static boolean isMoving;
    private static boolean isAFolder;

    private SelectFolderDialogListener listener;

    @BindView(R.id.select_folder_recycler_view)
    RecyclerView selectFolderRecyclerView;

    /**
     * Holds the name of the parent of the folder last passed to populateFolders, and is sent with
     * Back.
     */
    private String backedFolderName;
    private MaterialDialog dialog;

    SelectFolderAdapter selectFolderAdapter;

    public interface SelectFolderDialogListener {
        void onPopulatedFolders(boolean isAFolder);

        void onBackFolder(String folderName, boolean isAFolder);

        void onFinishedSelectFolder(boolean isAFolder);
    }

    public static SelectFolderDialog newInstance(MainBehaviourImpl mainBehaviourImpl, boolean isAFolder,
            boolean isButtonEnabled, boolean isMoving) {
        SelectFolderDialog.mainBehaviourImpl = mainBehaviourImpl;
        SelectFolderDialog.isAFolder = isAFolder;
        SelectFolderDialog.isButtonEnabled = isButtonEnabled;
        SelectFolderDialog.isMoving = isMoving;

        return new SelectFolderDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created here so it exists before onCreateDialog attaches it.
        selectFolderAdapter = new SelectFolderAdapter(getContext(), mainBehaviourImpl, isAFolder);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The listener is asked to fill the list each time the dialog starts. A dialog the system
        // restored in a new process never went through newInstance, so it has none and closes.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        listener.onPopulatedFolders(isAFolder);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v =
                LayoutInflater.from(getContext())
                        .inflate(R.layout.select_folder_layout, null, false);

        ButterKnife.bind(this, v);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());

        selectFolderRecyclerView.addItemDecoration(dividerItemDecoration);
        selectFolderRecyclerView.setLayoutManager(linearLayoutManager);
        selectFolderRecyclerView.setNestedScrollingEnabled(false);
        // Attaches the adapter from onCreate, then casts the default item animator to
        // SimpleItemAnimator to turn off change cross-fades.
        selectFolderRecyclerView.setAdapter(selectFolderAdapter);
        ((SimpleItemAnimator) selectFolderRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // autoDismiss(false) leaves closing to each button handler, and cancelable(false) blocks
        // back-press and outside taps. The title starts with "Image Converter" until
        // populateFolders replaces it.
        dialog =
                new MaterialDialog.Builder(getContext())
                        .title(
                                getResources()
                                        .getString(
                                                isMoving
                                                        ? R.string.folder_current_to_move
                                                        : R.string.folder_current_to_copy,
                                                "Image Converter"))
                        .customView(v, false)
                        .positiveText(R.string.finish)
                        .onPositive(
                                (dialog, which) -> {
                                    listener.onFinishedSelectFolder(isAFolder);
                                    dialog.dismiss();
                                })
                        .neutralText(R.string.back)
                        .onNeutral(
                                (dialog, which) -> {
                                    // Back keeps the dialog open, since the listener is expected
                                    // to call populateFolders again with the parent folder.
                                    listener.onBackFolder(backedFolderName, isAFolder);
                                })
                        .negativeText(R.string.cancel)
                        .onNegative(
                                (dialog, which) -> {
                                    // Cancel notifies the MainBehaviourImpl directly rather than
                                    // the listener, then closes.
                                    mainBehaviourImpl.finishSelectedFolder();
                                    dismiss();
                                })
                        .autoDismiss(false)
                        .cancelable(false)
                        .build();

        // Sets the initial Finish state passed to newInstance; setEnableFinishButton can change it
        // later.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isButtonEnabled);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is the static MainBehaviourImpl, not the host context, so it is null
        // whenever newInstance never ran.
        listener = mainBehaviourImpl;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    /**
     * Needs the dialog built by onCreateDialog. For example, with "/s/Image Converter/A", the last
     * segment "A" is not "Image Converter", so Back is enabled and the parent is "/s/Image
     * Converter". That makes backedFolderName "Image Converter" and the title shows "A". When the
     * last segment is "Image Converter", Back is disabled and the parent comes from
     * FileUtil.defaultPath.
     */
    public void populateFolders(String folderPath, List<File> listFiles) {

        String updatedFolderPath;
        if (!folderPath
                .substring(folderPath.lastIndexOf("/") + 1)
                .equals("Image Converter")) {
            dialog.getActionButton(DialogAction.NEUTRAL).setEnabled(true);
            updatedFolderPath = folderPath.substring(0, folderPath.lastIndexOf("/"));
        } else {
            dialog.getActionButton(DialogAction.NEUTRAL).setEnabled(false);
            updatedFolderPath = FileUtil.defaultPath;
        }

        // Keeps only the last path segment, the name onBackFolder receives.
        backedFolderName = updatedFolderPath.substring(updatedFolderPath.lastIndexOf("/") + 1);

        dialog.setTitle(
                getResources()
                        .getString(
                                isMoving
                                        ? R.string.folder_current_to_move
                                        : R.string.folder_current_to_copy,
                                folderPath.substring(folderPath.lastIndexOf("/") + 1)));

        // Replaces the adapter's list with the entries the listener supplied.
        selectFolderAdapter.setFolders(listFiles);
    }

    /**
     * Also requires the dialog from onCreateDialog, because it reaches into that dialog's positive
     * button.
     */
    public void setEnableFinishButton(boolean enabled) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(enabled);
    }
}
