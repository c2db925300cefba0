package com.zenvafen.imageconverter;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourPresenter;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourView;

import java.io.File;

/**
 * Menu of a finished converted file: a bottom sheet of R.menu.menu_converted_file_gms (images)
 * or R.menu.menu_converted_pdf_gms (PDF), titled with the file name. Each item goes to the
 * presenter or view action for the presenter's current file.
 */
public class MenuHelperImpl implements MainBehaviourImpl.MenuHelper {

    private static final String EMPTY_NAME = "";

    @Override
    public void showMenuConvertedFile(MainBehaviourView behaviourView, MainBehaviourPresenter presenter,
                                      AppCompatActivity activity, int bottomsheetId) {
        BottomSheet.Builder builder = new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle);
        File currentFile = presenter.getCurrentFile();
        if (currentFile != null) {
            builder.setTitle(currentFile.getName());
        }
        builder.setSheet(bottomsheetId);
        builder.setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet) {
            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                onItemSelected(menuItem.getItemId(), behaviourView, presenter);
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, int i) {
            }
        });
        // A finishing activity has no window left to show the sheet on.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    private void onItemSelected(int itemId, MainBehaviourView view, MainBehaviourPresenter presenter) {
        switch (itemId) {
            case R.id.menu_preview:
                presenter.onClickPreviewConvertedFile();
                break;
            case R.id.menu_share:
                view.shareFile(presenter.getCurrentFile());
                break;
            case R.id.menu_convert:
                view.convertFile();
                break;
            case R.id.menu_rename:
                view.renameFile();
                break;
            case R.id.menu_delete:
                presenter.onClickDeleteConvertedFile();
                break;
            case R.id.menu_copy_to_folder:
                view.copyFileOnFolder();
                break;
            case R.id.menu_move_to_folder:
                // The select-folder dialog reads the move flag when it is created, so the flag is
                // set before the presenter opens it. A copy left pending would take precedence in
                // the folder navigation, so it is cleared.
                view.setCopyingOnFolderAction(false);
                view.setMovingOnFolderAction(true);
                presenter.onClickedMoveToFolder(EMPTY_NAME, false, false);
                break;
            case R.id.menu_edit_image:
                presenter.onClickEditImageConvertedFile();
                break;
            case R.id.menu_search_image:
                presenter.onClickSearchImage();
                break;
            case R.id.menu_edit_pdf:
                presenter.onClickEditPDFConvertedFile();
                break;
            case R.id.menu_translate:
                presenter.onClickTranslateConvertedFile();
                break;
        }
    }
}
