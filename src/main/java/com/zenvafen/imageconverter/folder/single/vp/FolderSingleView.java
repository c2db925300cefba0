/*
 * Operations the folder presenter drives: preparing a picked URI, starting a conversion from a
 * result intent, tracking pending multi-file paths with their current index, and holding the
 * current folder.
 */
package com.zenvafen.imageconverter.folder.single.vp;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;
import java.util.ArrayList;

public interface FolderSingleView extends MvpView {

    void populateFolderFiles();

    void prepareUri(Uri uri);

    void prepareConversionProcess(Intent intent);

    void setPendingMultiFiles(ArrayList<String> paths);

    void setMultiFile(boolean isMultiFile);

    void setMultiFileCurrentIndex(int index);

    void setCurrentFolder(File currentFolder);

    AppCompatActivity getActivity();
}
