/*
 * Receives activity results for the folder screen and passes them to the attached view. A camera
 * result becomes either one URI to prepare, or a list of paths that are handled from index 0. A
 * result for request code 234 hands its intent to the conversion step. The presenter also keeps
 * the current folder, built from a path string, and pushes it to the view when one is attached.
 * setView must run before result, because result calls the view directly.
 */
package com.zenvafen.imageconverter.folder.single.vp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;

import java.io.File;
import java.util.ArrayList;

public class FolderSinglePresenter {

    private FolderSingleView folderSingleView;
    private File currentFolder;

    /**
     * Injection through the application component runs at construction, so App's instance must
     * already exist.
     */
    public FolderSinglePresenter() {
        App.getInstance().getApplicationComponent().inject(this);
    }

    public void setView(FolderSingleView folderSingleView) {
        this.folderSingleView = folderSingleView;
    }

    /**
     * The path is wrapped in a File without any check that it exists. The view is told only if
     * setView already ran; otherwise it has to read getCurrentFolder later.
     */
    public void setCurrentFolder(String externalStoragePath) {
        currentFolder = new File(externalStoragePath);
        if (folderSingleView != null) {
            folderSingleView.setCurrentFolder(currentFolder);
        }
    }

    public void result(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Image path selection
            case CustomCameraActivity.REQUEST_CAMERA_INTENT:
                if(resultCode == Activity.RESULT_OK && data != null){
                    // A result with a STACK extra means several captures. The view switches to
                    // multi-file mode, receives the full PATHS list and starts on the first path,
                    // index 0.
                    if (!data.hasExtra("STACK")) {
                        //Single File
                        folderSingleView.prepareUri(data.getParcelableExtra("URI"));

                    } else {
                        //Multifile
                        folderSingleView.setMultiFile(true);
                        folderSingleView.setMultiFileCurrentIndex(0);
                        ArrayList<String> paths = data.getStringArrayListExtra("PATHS");
                        folderSingleView.setPendingMultiFiles(paths);
                        folderSingleView.prepareUri(Uri.parse(paths.get(0)));
                    }
                }
                break;
            // Conversion panel
            case 234:
                // Only RESULT_OK with a non-null intent starts the conversion; every other result
                // code is ignored.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (data != null) {
                            folderSingleView.prepareConversionProcess(data);
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    public File getCurrentFolder() {
        return currentFolder;
    }
}
