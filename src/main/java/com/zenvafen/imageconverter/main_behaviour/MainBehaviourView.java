/*
 * Declares what a presenter or behaviour class can ask of the conversion screen. That covers
 * dialogs and messages, the file, folder and converted-file lists, single and multi-file
 * conversion progress, and permission requests. The listener setters take interfaces nested in
 * MainBehaviourImpl, and those carry the screen's events back to that class.
 */
package com.zenvafen.imageconverter.main_behaviour;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface MainBehaviourView {

    void setCurrentFile(File currentFile);

    void setCurrentFolder(File currentFolder);

    /**
     * A yes-or-no flag. Numeric progress goes through setConversionDialogPercentage instead.
     */
    void setConversionProgress(boolean progress);

    void finishActivity();

    void openFolderSingleActivity(String mediaType);

    void cancelProgress();

    boolean isConversionInProgress();

    void publishImageFile(Uri uri);

    void convertFile();

    void setMultiFilesListener(MainBehaviourImpl.MultiFilesListener listener);

    void prepareUri(Uri data);

    void showConvertedFileMenu(int position);

    void showDialog(String mediaType);

    boolean isMultiConvert();

    /**
     * Pending files arrive as path strings, not File objects.
     */
    void setPendingMultiFiles(ArrayList<String> files);

    void setToolbarTitle(String title);

    int getCurrentFileIndex();

    void setFileConversionListener(MainBehaviourImpl.FileConversionListener listener);

    void setFolderToolbarListener(MainBehaviourImpl.FolderToolbarListener listener);

    void convertNextFile();

    void onDestroy();

    void showSearchImage(File file);

    void prepareConversionProcess(Intent data);

    /**
     * Items are typed Object, so one list can hold entries of different kinds.
     */
    void setItems(List<Object> items);

    void setActionsOnAdapterListener(MainBehaviourImpl.ActionsOnAdapterListener listener);

    void showFileSelectionList();

    void showConvertedFileExistsInAllFolder(String filename);

    void populateFolderFiles();

    void populateConvertedFiles(List<Object> items);

    void updateItem(Object item);

    /**
     * addItem also takes a duplicate flag. removeItem needs the item's position in the list as
     * well as the item.
     */
    void addItem(Object item, boolean duplicate);

    void removeItem(Object item, int position);

    boolean getConversionDialogOpen();

    void showCancelAllConversions();

    void resetMultiFile();

    void showNoConvertedFiles();

    boolean initAppRating();

    void shareFile(File file);

    void enableAddFileFinishButton(boolean enable);

    void enableSelectFolderFinishButton(boolean enable);

    void showAddNewFile(String extension);

    void onClickAddNewFile();

    void showFileNotFound();

    void showPDFPreview(String uri);

    void onClickEditImageConvertedFile(File file);

    void showCheckNetwork();

    void showCreateFolder();

    void populateFolder(String path, List<File> folders);

    void clickFolder(File folder, int folderType);

    void finishSelectedFolder();

    /**
     * Each request method takes the request code the caller will match against later. The
     * getGranted methods report the current grant state as booleans.
     */
    void requestCameraPermission(int requestCode);

    void requestWriteExternalPermission(int requestCode);

    boolean getGrantedCameraPermission();

    boolean getGrantedWriteExternalPermission();

    void copyFileOnFolder();

    void setMovingOnFolderAction(boolean isMoving);

    void setCopyingOnFolderAction(boolean isCopying);

    void setConversionDialogFile(File file);

    void setConversionDialogTextConverting(String text);

    void setConversionDialogInputFormat(String format);

    void setConversionDialogPercentage(int percentage);

    void setConversionDialogState(String text);

    void updateConversionFinished();

    void updateConvertedFileProgress(int index, String path);

    void showPremium();

    void showMoreConversion();

    void showPreviewConvertedFile(Uri uri, String extension, String name);

    void showShareConvertedFile(Uri uri, String extension);

    void renameFile();

    /**
     * Takes the path as a string plus a cancel flag.
     */
    void showDelete(String filePath, boolean cancel);

    void onFinishedRenameFolder(String folderName);

    void showEnterName(int type);

    void showFolderMenu();

    void showNameIsTaken(String filePath);

    void showCameraTranslatorAdvert();

    void showSomethingWentWrong();

    void setMultiFile(boolean multifile);

    int getMultiFilesSize();

    boolean hasMorePendingFiles();

    void setMultiFileCurrentIndex(int index);

    void showConversionLimit();

    void showDenyPermissionAdviceDialog();

    void showSelectFolder(File file, boolean requestLocationSave);

    void showNotSupportPDFToImage();

    void clickConvertedFile(File file, int position);

    void showNotSupportedFormat();

    void showFileExistsOnPathDialog(String filename, String folderName);

    /**
     * The page count is read through the view, from a Uri rather than a File.
     */
    int getPDFPageCount(Uri uri);

    void showLimitReached();

    void showConversionInProgress();

    /**
     * Input and output formats are passed as int codes, not strings.
     */
    void showConversionChoices(int inputFormat, int outputFormat);

    void conversionCanceled(String pdfResult);

    /**
     * Gives the view an AppCompatActivity from outside, so implementations can work against an
     * activity they did not create.
     */
    void setActivity(AppCompatActivity activity);
}
