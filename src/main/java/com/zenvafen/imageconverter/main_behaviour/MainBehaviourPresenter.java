/*
 * Drives the image converter's main screen: it turns an incoming Intent into a source URI and
 * input format, offers output formats, starts a ConversionProcess, and runs file-manager actions
 * on converted files and folders. Conversion flows from prepareConversionProcess or prepareUri to
 * showConversionChoices, then setConversionChoiceSheet, selectOutputFormat and selectOutputName,
 * which builds and starts the process. Copy and move share one destination browser that walks
 * currentFolderPathToMove, and onFinishedSelectFolder copies or moves the item there. Most actions
 * work on the shared currentFile, currentFolder and the static FileUtil.currentPath.
 * setMainBehaviourView and setActivity must be called before any action that reaches the view or
 * the activity.
 */
package com.zenvafen.imageconverter.main_behaviour;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.BasePresenter;
import com.zenvafen.imageconverter.ConversionProcess;
import com.zenvafen.imageconverter.ConvertedFile;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.home.HomeActivity;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MainBehaviourPresenter implements BasePresenter{

    /**
     * Compared in selectOutputName: an empty name in single-file mode is not used as-is but gets
     * the "(index)" suffix, for example "(0)" after resetMultiFile.
     */
    private final String EMPTY_NAME = "";

    /**
     * setConversionChoiceSheet maps these ids to output formats, and getConversionChoiceSheetId
     * maps input formats back to them; MENU_MORE_CONVERSION_ID, like any unlisted id, reaches the
     * default branch that shows the more-conversion screen.
     */
    public static final int MENU_JPG_ID = 0;
    public static final int MENU_PNG_ID = 1;
    public static final int MENU_GIF_ID = 2;
    public static final int MENU_BMP_ID = 3;
    public static final int MENU_PSD_ID = 4;
    public static final int MENU_EPS_ID = 5;
    public static final int MENU_PDF_ID = 6;
    public static final int MENU_MORE_CONVERSION_ID = 7;

    /**
     * Filled by the application component at the end of the constructor; it reads extensions,
     * lists and sorts documents, renames files and copies files into folders.
     */
    @Inject
    FileUtil fileUtil;
    private AppCompatActivity activity;
    private MainBehaviourView mainBehaviourView;
    private Context context;
    /**
     * Set only from outside through setConversionProgress; while true, onClickAddNewFile refuses a
     * new selection.
     */
    private boolean isConversionInProgress;
    /**
     * The target of the current action: the conversion input, a converted file picked from the
     * list, or a folder once onClickedFolder has run. A successful move sets it to null.
     */
    private File currentFile;
    /**
     * The list position handed to removeItem when the single file is deleted.
     */
    private int currentFilePosition;
    private File currentFolder;
    /**
     * The list position handed to removeItem when currentFolder is deleted.
     */
    private int currentFolderPosition;
    /**
     * Destination path shown in the copy or move browser; it starts at FileUtil.defaultPath, gains
     * "/name" going down and loses its last segment going up.
     */
    private String currentFolderPathToMove;
    /**
     * Sorted listing of FileUtil.currentPath cached by populateConvertedFileList;
     * onPopulatedConvertedFiles loads it only when still null.
     */
    private List<Object> folderFiles;
    /**
     * True only between the start of a move and the end of onFinishedSelectFolder; workWithFile
     * and workWithFolder delete the sources when it is set.
     */
    private boolean isMovingFileAction;
    /**
     * Paths picked for adding to currentFolder; onClickedAddNewFiles creates it, so it must run
     * before addFileSelected or removeFileSelected.
     */
    private List<String> filesSelectedToAddFolder;
    private String selectedOutputFormat;
    private String selectedInputFormat;
    private String selectedOutputName;
    /**
     * Working destination path during the recursive folder copy; each subfolder level appends its
     * name and trims it again on return.
     */
    private String pathVarToMoveFolder;
    private String sourceFilePath;


    /**
     * The process built by the most recent selectOutputName; cancelProgress and the batch limit
     * check act on it.
     */
    private ConversionProcess conversionProcess;
    /**
     * Paths from the SELECTED_DOCS extra; prepareConversionProcess rebuilds it on each call that
     * has no single URI.
     */
    private ArrayList<String> docPaths = new ArrayList<>();
    private boolean isMultiFile = false;
    /**
     * Index into filesPendingToConvert and the "(n)" suffix of batch output names;
     * selectOutputName advances it once per call in batch mode.
     */
    private int currentMultiFileIndex;
    private ArrayList<String> filesPendingToConvert;
    private PremiumHelper premiumHelper;

    /**
     * Injection runs last, so fileUtil is set before any other method can be called; the view and
     * the activity are set later through their setters.
     */
    public MainBehaviourPresenter(Context context, PremiumHelper premiumHelper){
        this.context = context;
        this.premiumHelper = premiumHelper;
        App.getInstance().getApplicationComponent().inject(this);
    }

    /**
     * Nothing runs on start; state is built up by the action methods.
     */
    @Override
    public void start() {

    }

    /* VIEW */

    public void setMainBehaviourView(MainBehaviourView mainBehaviourView){
        this.mainBehaviourView = mainBehaviourView;
    }

    public void setActivity(AppCompatActivity activity){
        this.activity = activity;
    }

    /* DATA */

    public boolean isNetworkAvailable() {
        // Any non-null active network counts as available; its connected state is not checked.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /* PRESENTER */

    public File getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(File currentFile) {
        this.currentFile = currentFile;
    }

    public int getCurrentFilePosition() {
        return currentFilePosition;
    }

    public void setCurrentFilePosition(int currentFilePosition) {
        this.currentFilePosition = currentFilePosition;
    }

    /* ACTIONS */

    public void onClickAddNewFile(){
        // The network check comes first, so without a network the in-progress state is never
        // reported.
        if (isNetworkAvailable()){
            if (!isConversionInProgress()){
                // Clears the previous file and its format so the new selection does not reuse them.
                currentFile = null;
                selectedInputFormat = null;
                mainBehaviourView.showFileSelectionList(); // file explorer
            }else {
                mainBehaviourView.showConversionInProgress();
            }
        }else {
            mainBehaviourView.showCheckNetwork();
        }
    }

    /* CONVERTED FILES */

    public void onClickConvertedFileItem(File file){
        this.currentFile = file;
        int menuStyle;
        // The extension is the text after the last dot, for example "scan.pdf" gives "pdf"; the
        // comparison is case-sensitive, so "scan.PDF" gets the general menu.
        String fileExtension = this.currentFile.getName().substring(this.currentFile.getName().lastIndexOf(".") + 1);
        if (fileExtension.equals("pdf")){
            menuStyle = R.menu.menu_converted_pdf_gms;
        }else {
            menuStyle = R.menu.menu_converted_file_gms;
        }

        mainBehaviourView.showConvertedFileMenu(menuStyle);
    }

    public List<String> getFilesSelectedToAdd(){
        return filesSelectedToAddFolder;
    }

    public void setCurrentFolder(File currentFolder){
        this.currentFolder = currentFolder;
    }

    public void setSelectedInputFormat(){
        // reset input format
        selectedInputFormat = null;
    }

    /**
     * Sources are tried in order: the SELECTED_MORE extra, the INCOMING_URI extra, the intent's
     * data string, then the SELECTED_DOCS list; with none of them the format is reported as
     * unsupported.
     */
    public void prepareConversionProcess(Intent intent){
        Uri uri = null;
        if (intent.hasExtra("SELECTED_MORE")){ // check if comes from select photo from More conversion option
            uri = intent.getParcelableExtra("SELECTED_MORE");
        }else {
            uri = intent.getParcelableExtra(HomeActivity.INCOMING_URI);
        }
        if (uri != null){
            // Content URIs are copied to a local file first; the format is read from the content
            // URI before it is replaced, and an IOException stops here with the unsupported-format
            // message.
            if (uri.toString().contains("content://")) {
                try {
                    selectedInputFormat = fileUtil.getFileExtension(uri);
                    uri = FilesUtil.contentToFile(uri, context);
                } catch (IOException e) {
                    e.printStackTrace();
                    mainBehaviourView.showNotSupportedFormat();
                    return;
                }
                // Normalises the format, for example "JPEG" becomes "jpg", before the view
                // receives a file URI built from the copied path.
                checkExtension(selectedInputFormat);
                mainBehaviourView.prepareUri(Uri.fromFile(new File(uri.getPath())));
            }else {
                selectedInputFormat = fileUtil.getFileExtension(uri);
                checkExtension(selectedInputFormat);
                mainBehaviourView.prepareUri(uri);
            }
        }else {
            // Started fresh so that paths from an earlier batch are not reused.
            docPaths = new ArrayList<>();
            String deepLink = intent.getDataString();
            if (deepLink != null) {
                Uri deepLinkUri = Uri.parse(deepLink);
                // Deep links are also copied when they are content URIs, but their format is not
                // passed through checkExtension.
                if (deepLink.contains("content://")) {
                    try {
                        deepLinkUri = FilesUtil.contentToFile(deepLinkUri, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mainBehaviourView.showNotSupportedFormat();
                        return;
                    }
                }
                selectedInputFormat = fileUtil.getFileExtension(deepLinkUri);
                mainBehaviourView.prepareUri(deepLinkUri);
            }else {
                if (intent.getStringArrayListExtra("SELECTED_DOCS") != null){
                    docPaths.addAll(intent.getStringArrayListExtra("SELECTED_DOCS"));
                    // Only the first selected document is prepared here; the rest stay in
                    // docPaths.
                    String docPath = docPaths.get(0);
                    File file = new File(docPath);
                    uri = Uri.fromFile(file);
                    selectedInputFormat = fileUtil.getFileExtension(uri);
                    mainBehaviourView.prepareUri(uri);
                }else {
                    mainBehaviourView.showNotSupportedFormat();
                }
            }
        }
    }

    /**
     * Lowercases the known image formats and maps "jpeg" to "jpg", for example "PNG" gives "png";
     * any other value, such as "pdf", is kept as it was, and null leaves the field unchanged.
     */
    private void checkExtension(String extension){
        if (extension != null) {
            if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                this.selectedInputFormat = "jpg";
            } else if (extension.equalsIgnoreCase("png")) {
                this.selectedInputFormat = "png";
            } else if (extension.equalsIgnoreCase("gif")) {
                this.selectedInputFormat = "gif";
            } else if (extension.equalsIgnoreCase("bmp")) {
                this.selectedInputFormat = "bmp";
            } else if (extension.equalsIgnoreCase("psd")){
                this.selectedInputFormat = "psd";
            } else if (extension.equalsIgnoreCase("eps")){
                this.selectedInputFormat = "eps";
            }
        }
    }

    /**
     * The input format is taken from the URI only while it is null. A format left from an earlier
     * file is kept unless setSelectedInputFormat() or onClickAddNewFile() resets it first.
     */
    public void prepareUri(Uri uri){
        this.sourceFilePath = uri.toString();
        this.currentFile = new File(sourceFilePath);
        if (this.selectedInputFormat == null){
            this.selectedInputFormat = fileUtil.getFileExtension(uri);
        }
        // files supported
        if (ConvertedFile.isFormatValid(selectedInputFormat)) {
            if (selectedInputFormat.equals("pdf")) {
                // Only a PDF with exactly one page goes on to the choices; zero or several pages
                // get the not-supported message.
                int numberOfPages = mainBehaviourView.getPDFPageCount(Uri.parse(sourceFilePath));
                if (numberOfPages != 1) {
                    // files with multiple pages not supported
                    mainBehaviourView.showNotSupportPDFToImage();
                } else {
                    this.mainBehaviourView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
                }
            } else {
                this.mainBehaviourView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));

            }
        } else {
            mainBehaviourView.showNotSupportedFormat();
        }
    }

    /**
     * Receives the index picked in the choices sheet; ids 0 to 6 choose an output format and go on
     * to the name dialog.
     */
    public void setConversionChoiceSheet(int which){
        switch (which){
            case MENU_JPG_ID:
                selectOutputFormat("jpg");
                break;
            case MENU_PNG_ID:
                selectOutputFormat("png");
                break;
            case MENU_GIF_ID:
                selectOutputFormat("gif");
                break;
            case MENU_BMP_ID:
                selectOutputFormat("bmp");
                break;
            case MENU_PSD_ID:
                selectOutputFormat("psd");
                break;
            case MENU_EPS_ID:
                selectOutputFormat("eps");
                break;
            case MENU_PDF_ID:
                selectOutputFormat("pdf");
                break;
            default:
                mainBehaviourView.showMoreConversion();
                break;
        }
    }

    /**
     * Gives the string resource for the choices sheet heading; an unknown format yields 0, which
     * is not a resource id. inputFormat must not be null, as a switch on a null String throws
     * NullPointerException.
     */
    public int getConversionChoiceSheetTitle(String inputFormat){
        int title;
        switch (inputFormat){
            case "jpg":
            case "jpeg":
                title = R.string.convert_jpg_to;
                break;
            case "png":
                title = R.string.convert_png_to;
                break;
            case "gif":
                title = R.string.convert_gif_to;
                break;
            case "bmp":
                title = R.string.convert_bmp_to;
                break;
            case "psd":
                title = R.string.convert_psd_to;
                break;
            case "eps":
                title = R.string.convert_eps_to;
                break;
            case "pdf":
                title = R.string.convert_pdf_to;
                break;
            default:
                title = 0;
        }
        return title;
    }

    /**
     * "pdf" gives MENU_PDF_ID, and so on. Unknown formats fall back to the jpg sheet. inputFormat
     * must not be null.
     */
    public int getConversionChoiceSheetId(String inputFormat){
        int id;
        switch (inputFormat){
            case "png":
                id = MENU_PNG_ID;
                break;
            case "gif":
                id = MENU_GIF_ID;
                break;
            case "bmp":
                id = MENU_BMP_ID;
                break;
            case "psd":
                id = MENU_PSD_ID;
                break;
            case "eps":
                id = MENU_EPS_ID;
                break;
            case "pdf":
                id = MENU_PDF_ID;
                break;
            case "jpeg":
            case "jpg":
            default:
                id = MENU_JPG_ID;
        }
        return id;
    }

    /**
     * Only stores the format; the name entered in the dialog is what reaches selectOutputName.
     */
    public void selectOutputFormat(String outputFormat){
        this.selectedOutputFormat = outputFormat;
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_ENTER_NAME_REQUEST);
    }

    public void selectOutputName(String outputName){

        // In batch mode the index is always appended, for example "photo" at index 2 gives
        // "photo(2)"; a non-empty single-file name is used unchanged.
        if (!isMultiFile && !outputName.equals(EMPTY_NAME)){
            selectedOutputName = outputName;
        }else {
            selectedOutputName = outputName.concat("(" + getCurrentFileIndex() + ")");
        }

        // Conversion needs either a free conversion left in preferences or a premium user.
        if (!PrefUtil.isFreeConversionAvailable(context) && !premiumHelper.isUserPremium()) {
            mainBehaviourView.showLimitReached();
            // A batch that meets the limit ends as after its last file, on the file converted last.
            if (isMultiFile && isConversionInProgress) {
                conversionProcess.finishBatch();
            }
        } else {

            // Without an output format the choices sheet is shown again instead of converting.
            if (this.selectedOutputFormat != null) {
                // check if already exist in current folder
                if(!(new File(FileUtil.currentPath + "/" + selectedOutputName + "." + selectedOutputFormat).exists())) {
                    conversionProcess = new ConversionProcess(activity,
                            mainBehaviourView, currentFile,
                            FileUtil.currentPath,
                            selectedInputFormat,
                            selectedOutputFormat,
                            selectedOutputName,
                            premiumHelper.isUserPremium());
                    // Advertisement handling is called before the conversion starts.
                    conversionProcess.processAdvertisementBeforeStartConversion();
                    conversionProcess.startConversion();
                } else {
                    mainBehaviourView.showNameIsTaken(selectedOutputName);
                }
            } else {
                this.mainBehaviourView.showConversionChoices(getConversionChoiceSheetId(selectedInputFormat), getConversionChoiceSheetTitle(selectedInputFormat));
            }
        }
        // The index advances even when the limit was reached or the name was taken, so the next
        // batch file gets the next suffix.
        if (isMultiFile) {
            currentMultiFileIndex++;
        }
    }

    public void onClickPreviewConvertedFile(){
        // A PDF opens in the in-app viewer by absolute path; any other file goes to the view as a
        // FileProvider URI with the MIME type from its extension, which MimeTypeMap gives as null
        // for unknown extensions.
        if (currentFile.exists()) {
            Uri currentFileUri = FileProvider.getUriForFile(context, context.getApplicationContext()
                    .getPackageName() + ".provider", currentFile);
            MimeTypeMap map = MimeTypeMap.getSingleton();
            String ext = currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1);
            String type = map.getMimeTypeFromExtension(ext);
            String formatFile = currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1);
            if (formatFile.equals("pdf")) {
                mainBehaviourView.showPDFPreview(currentFile.getAbsolutePath());
            } else {
                mainBehaviourView.showPreviewConvertedFile(currentFileUri, type, formatFile);
            }
        } else {
            mainBehaviourView.showFileNotFound();
        }
    }

    public void onClickSearchImage(){
        mainBehaviourView.showSearchImage(currentFile);
    }

    public void onClickConvertConvertedFile(){
        // Feeds a converted file back into conversion; a format left from before is kept, as
        // prepareUri only fills a null format.
        prepareUri(Uri.fromFile(currentFile));
    }

    public void onClickShareConvertedFile(Context context, File file){
        Uri convertedFileUri;
        // Below API 23 a plain file URI is shared; from API 23 on, a FileProvider URI under the
        // "<package>.provider" authority. The MIME type is taken from currentFile's name, not from
        // file.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            convertedFileUri = Uri.fromFile(file);
        } else {
            convertedFileUri = FileProvider.getUriForFile(context, context.getPackageName()+ ".provider", file);
        }
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String ext = currentFile.getName().substring(currentFile.getName().lastIndexOf(".") + 1);
        String type = map.getMimeTypeFromExtension(ext);
        mainBehaviourView.showShareConvertedFile(convertedFileUri, type);

    }

    /**
     * Opens the name dialog with the rename request code; onRenamed handles the entered name.
     */
    public void onClickedRenameConvertedFile(){
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_RENAME_FILE_REQUEST);
    }

    public void onClickDeleteConvertedFile(){
        mainBehaviourView.showDelete(currentFile.getName(), false);
    }

    public void onClickEditImageConvertedFile() {
        mainBehaviourView.onClickEditImageConvertedFile(currentFile);
    }
    /**
     * Opens the external PDF editor with the file as EXTRA_STREAM and a granted read permission; a
     * missing launch intent ends silently, and an app that is not installed opens its store page.
     */
    public void onClickEditPDFConvertedFile(){
        if (Helper.isAppInstalled(context, "com.offiwiz.pdf.editor.reader")) {
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", currentFile);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.offiwiz.pdf.editor.reader");
            if (intent == null) return;
            intent.setType("application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            Helper.grantPermissionForIntent(context, intent, uri);
            context.startActivity(intent);
        }else {
            Helper.showPlayStoreForApp(activity, "com.offiwiz.pdf.editor.reader");
        }
    }

    /**
     * Hands the file to the external translator app when it is installed; otherwise the view shows
     * its advert.
     */
    public void onClickTranslateConvertedFile(){
        if (Helper.isAppInstalled(context, "com.zenvafen.cameratranslator")){
            Helper.sharePDFToCameraTranslator(activity, currentFile);
        }else {
            mainBehaviourView.showCameraTranslatorAdvert();
        }
    }

    /**
     * An empty folderPath starts a new copy at the default path and clears the move flag.
     * Otherwise the browser steps down, "/root/a" plus "b" giving "/root/a/b", or up to "/root/a";
     * an empty folder list is reported only at the start.
     */
    public void onClickedCopyToFolder(String folderPath, boolean isGoUp, boolean isFolderAction){
        if (folderPath.equals("")){
            isMovingFileAction = false;
            currentFolderPathToMove = FileUtil.defaultPath;
        }else {
            if (!isGoUp){
                currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderPath);
            }else {
                currentFolderPathToMove = currentFolderPathToMove.substring(0, currentFolderPathToMove.lastIndexOf("/"));
            }
        }
        List<File> folders = getAvailableFolders(currentFolderPathToMove, isFolderAction);
        if (folderPath.equals("")){
            if (!folders.isEmpty()){
                mainBehaviourView.showSelectFolder(currentFile, isFolderAction);
            }else {
                mainBehaviourView.showConvertedFileExistsInAllFolder( isFolderAction? currentFolder.getName() : currentFile.getName());
            }
        }else {
            mainBehaviourView.showSelectFolder(currentFile, isFolderAction);
        }
    }

    /**
     * Same browser as the copy; only the flag set at the start tells the later steps to delete the
     * source.
     */
    public void onClickedMoveToFolder(String folderPath, boolean isGoUp, boolean isFolderAction){
        if (folderPath.equals("")){
            // A move differs from a copy only by this flag; onFinishedSelectFolder() or the start
            // of a copy clears it.
            isMovingFileAction = true;
            currentFolderPathToMove = FileUtil.defaultPath;
        }else {
            if (!isGoUp){
                currentFolderPathToMove = currentFolderPathToMove.concat("/").concat(folderPath);
            }else {
                currentFolderPathToMove = currentFolderPathToMove.substring(0, currentFolderPathToMove.lastIndexOf("/"));
            }
        }

        List<File> folders = getAvailableFolders(currentFolderPathToMove, isFolderAction);
        if (folderPath.equals("")){
            if (!folders.isEmpty()){
                mainBehaviourView.showSelectFolder(currentFile, isFolderAction);
            }else {
                mainBehaviourView.showConvertedFileExistsInAllFolder( isFolderAction? currentFolder.getName() : currentFile.getName());
            }
        }else {
            mainBehaviourView.showSelectFolder(currentFile, isFolderAction);
        }
    }

    public void onClickedRename(){
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_RENAME_FILE_REQUEST);
    }

    /**
     * The old extension is kept: renaming "scan.png" to "doc" checks FileUtil.currentPath +
     * "/doc.png" and renames only if that file does not exist, then refreshes the list.
     */
    public void onRenamed(String name){
        if (currentFile != null) {
            int index = currentFile.getName().lastIndexOf(".");
            if (!(new File(FileUtil.currentPath + "/" + name + currentFile.getName().substring(Math.max(index, 0))).exists())) {
                fileUtil.renameFile(currentFile, name, FileUtil.currentPath, currentFile.getName().substring(Math.max(index, 0)));
                mainBehaviourView.updateItem(currentFile);
                populateConvertedFileList();
            }else {
                mainBehaviourView.showNameIsTaken(name);
            }
        }
    }

    /**
     * A folder is deleted depth first. The top call passes a null path to mean currentFolder;
     * recursive calls pass a subfolder path, empty it and return, and the caller's loop deletes
     * the emptied folder. Only the top call updates the list, moves currentFolder to its parent
     * and shows the toast.
     */
    public void onClickedDelete(String folderPath, boolean isFolder){
        List<File> files;

        if (isFolder){
            if (folderPath == null && currentFolder != null) {
                File[] currentFolderChildren = currentFolder.listFiles();
                files = currentFolderChildren != null ? Arrays.asList(currentFolderChildren) : new ArrayList<>();
            }else {
                files = Arrays.asList(new File(folderPath).listFiles());
            }
            for (File file : files) {
                if (file.isDirectory()){
                    onClickedDelete(file.getAbsolutePath(), true);
                }
                // Runs after the recursion because File.delete removes a directory only when it is
                // empty.
                file.delete();
            }
            if (folderPath != null) return; // a subfolder, emptied; the caller deletes it
            mainBehaviourView.removeItem(currentFolder, currentFolderPosition);
            String path = currentFolder.getAbsolutePath();
            currentFolder.delete();
            // currentFolder now points at the parent of the deleted folder.
            currentFolder = new File(path.substring(0, path.lastIndexOf("/")));
        }else {
            currentFile.delete();
            mainBehaviourView.removeItem(currentFile, currentFilePosition);
        }
        Toast.makeText(context, isFolder ? R.string.folder_deleted : R.string.file_deleted_from_folder, Toast.LENGTH_LONG).show();
    }

    /* CONVERTED FILES */

    public void onClickedFolder(File folder, int position){
        // currentFile also gets the folder, so copy and move code that reads currentFile sees the
        // folder.
        currentFolder = folder;
        currentFolderPosition = position;
        currentFile = folder;
        mainBehaviourView.showFolderMenu();
    }

    /**
     * Any existing file or folder with that name blocks creation; otherwise mkdirs creates the
     * folder and the view adds it.
     */
    public void onFinishedCreateFolder(String name){
        File newFolder = new File(FileUtil.currentPath + "/" + name);
        if (newFolder.exists()){
            // a file with this name already exists in the current folder
            mainBehaviourView.showNameIsTaken(name);
        }else {
            newFolder.mkdirs();
            mainBehaviourView.addItem(newFolder, false);
        }
    }

    /**
     * The finish button is enabled only when no child of the destination has the same name as
     * currentFile; the check compares names only.
     */
    public void onPopulatedFolders(boolean isFolderAction){
        List<File> folders = getAvailableFolders(currentFolderPathToMove, isFolderAction);
        List<File> currentFolderPathToMoveChildren = Arrays.asList(new File(currentFolderPathToMove).listFiles());
        boolean canBeAddedHere = !containsFile(currentFolderPathToMoveChildren, currentFile);
        mainBehaviourView.enableSelectFolderFinishButton(canBeAddedHere);
        mainBehaviourView.populateFolder(currentFolderPathToMove, folders);
    }

    /**
     * The duplicate check here compares whole File paths with List.contains, not names; the move
     * flag is cleared at the end whatever the outcome.
     */
    public void onFinishedSelectFolder(boolean isFolderAction){
        mainBehaviourView.finishSelectedFolder();
        List<File> currentFolderPathToMoveChildren = Arrays.asList(new File(currentFolderPathToMove).listFiles());
        if (!currentFolderPathToMoveChildren.contains(currentFile)) {
            // file or folder is sent to specific folder
            if (!isFolderAction) {
                workWithFile();
                Toast.makeText(context, isMovingFileAction ? R.string.file_moved : R.string.file_copied, Toast.LENGTH_LONG).show();
            } else {
                workWithFolder(null);
                getItems();
                Toast.makeText(context, isMovingFileAction ? R.string.folder_moved : R.string.folder_copied, Toast.LENGTH_LONG).show();
            }
        } else {
            // file already exists on the destination path
            mainBehaviourView.showFileExistsOnPathDialog(currentFile.getName(), currentFolderPathToMove.substring(currentFolderPathToMove.lastIndexOf("/") + 1));
        }
        isMovingFileAction = false;
    }

    /**
     * Copies first and deletes the source only for a move; currentFile becomes null only if the
     * delete succeeded.
     */
    private void workWithFile(){
        fileUtil.addFileToFolder(currentFile, currentFolderPathToMove);
        if (isMovingFileAction){
            if (currentFile.delete()){
                currentFile = null;
            }
        }
        // update recycler view of folder files
        getItems();
    }

    /**
     * The top call, with null, sets the destination to the chosen path plus the folder's name;
     * each subfolder is appended, recursed into and trimmed off. Moving "/r/A" holding "B/x.jpg"
     * into "/r/C" creates "/r/C/A/B", copies x.jpg there and returns to "/r/C/A".
     */
    private void workWithFolder(String folderToMoveChildren){
        File currentFolderToMove;
        if (folderToMoveChildren == null){
            currentFolderToMove = currentFolder;
            pathVarToMoveFolder = currentFolderPathToMove;
            pathVarToMoveFolder += "/" + currentFolderToMove.getName();
        }else {
            currentFolderToMove = new File(folderToMoveChildren);
        }
        File destinationFolder = new File(pathVarToMoveFolder);
        if (!destinationFolder.exists()){
            destinationFolder.mkdirs();
        }

        List<File> currentFolderChildren = Arrays.asList(currentFolderToMove.listFiles());
        for (File child : currentFolderChildren){
            if (child.isDirectory()){
                pathVarToMoveFolder += "/" + child.getName();
                File childDestination = new File(pathVarToMoveFolder);
                if (!childDestination.exists()){
                    childDestination.mkdirs();
                }
                workWithFolder(child.getAbsolutePath());
                pathVarToMoveFolder = pathVarToMoveFolder.substring(0, pathVarToMoveFolder.lastIndexOf("/")); // remove last /folder_name
            }else {
                fileUtil.addFileToFolder(child, pathVarToMoveFolder);
            }
            // For a move, each child is deleted after it has been copied, and the folder itself
            // last.
            if (isMovingFileAction){
                child.delete();
            }
        }
        if (isMovingFileAction){
            currentFolderToMove.delete();
        }
    }

    /**
     * Refreshes the view with the current path's documents, sorted by last modified.
     */
    public void getItems() {
        // update recycler view
        mainBehaviourView.setItems(fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.currentPath)));
    }

    /**
     * Matches by name only, so a file in another folder with the same name counts as present.
     */
    private boolean containsFile(List<File> files, File fileToCheck){
        for (File file : files){
            if (file.getName().equals(fileToCheck.getName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Each item from showAllDocuments is cast to File; when a folder is being placed, files and
     * the folder itself are left out.
     */
    private List<File> getAvailableFolders(String folderPath, boolean isFolderAction){
        List<Object> folderChildren = fileUtil.showAllDocuments(false, true, folderPath);
        List<File> folders = new ArrayList<>();
        for (Object object : folderChildren){
            File file = (File) object;
            // When a folder is being placed, files and the folder itself are left out.
            if (isFolderAction && (!file.isDirectory() || file.equals(currentFolder))){
                continue;
            }
            folders.add(file);
        }
        return folders;
    }

    public void onFinishedRenameFolder(String newName){
        // The parent path is the folder's absolute path cut at its last "/"; null is passed for
        // the extension, as folders have none.
        fileUtil.renameFile(currentFolder, newName, currentFolder.getAbsolutePath().substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")), null);
        populateConvertedFileList();
    }

    /**
     * Also refreshes the cache that onPopulatedConvertedFiles reads.
     */
    public void populateConvertedFileList() {
        folderFiles = fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.currentPath));
        mainBehaviourView.setItems(folderFiles);
    }

    public void onClickedOpenFolder(){
        // The static current path changes before the folder opens, so later listings and existence
        // checks use the opened folder.
        FileUtil.currentPath = currentFolder.getAbsolutePath();
        mainBehaviourView.openFolderSingleActivity(currentFolder.getAbsolutePath());
    }

    /**
     * Starts an empty selection; the picker opens only if the folder's parent has any documents to
     * offer.
     */
    public void onClickedAddNewFiles(){
        filesSelectedToAddFolder = new ArrayList<>();
        if(!fileUtil.showAllDocuments(true, false, currentFolder.getAbsolutePath()
                .substring(0, currentFolder.getAbsolutePath().lastIndexOf("/"))).isEmpty()){
            mainBehaviourView.showAddNewFile(currentFolder.getName());
        }else {
            mainBehaviourView.showNoConvertedFiles();
        }
    }

    public void onClickedRenameFolder(){
        mainBehaviourView.showEnterName(MainBehaviourImpl.DIALOG_RENAME_FOLDER_REQUEST);
    }

    public void onClickedDeleteFolder(){
        mainBehaviourView.showDelete(currentFolder.getName(), true);
    }

    /*
        ADD FILES TO FOLDER
     */

    public void addFileSelected(String filePath){
        filesSelectedToAddFolder.add(filePath);
    }

    public void removeFileSelected(String filePath){
        filesSelectedToAddFolder.remove(filePath);
    }

    public void setMultiFile(boolean value){
        isMultiFile = value;
    }

    public boolean isMultiConvert(){
        return isMultiFile;
    }

    /**
     * True while the index is below the list size; with 3 files the index reaches 3 after the
     * third and this returns false. setPendingMultiFiles must run first.
     */
    public boolean hasMorePendingFiles(){
        return currentMultiFileIndex < filesPendingToConvert.size();
    }

    public void setMultiFileCurrentIndex(int currentIndex) {
         currentMultiFileIndex = currentIndex;
    }

    public int getCurrentFileIndex(){
        return currentMultiFileIndex;
    }

    public void setPendingMultiFiles(ArrayList<String> pendingFiles){
        // Copies the given list, so later changes to the caller's list do not affect the batch.
        filesPendingToConvert = new ArrayList<>(pendingFiles);
    }

    public int getMultiFilesSize(){
        return  filesPendingToConvert.size();
    }

    /**
     * Strips the "(n)" suffix from the last output name and converts the next pending file: after
     * "photo(0)" the index is 1, so the next name is "photo(1)". The last output name must contain
     * "(".
     */
    public void convertNextFile(){
        currentFile = new File(filesPendingToConvert.get(currentMultiFileIndex));
        String name = selectedOutputName.substring(0, selectedOutputName.lastIndexOf("("));
        selectOutputName(name);
    }

    /**
     * Leaves batch mode with index 0 and an empty pending list, so hasMorePendingFiles returns
     * false afterwards.
     */
    public void resetMultiFile() {
        isMultiFile = false;
        currentMultiFileIndex = 0;
        filesPendingToConvert = new ArrayList<>();
    }

    public boolean isConversionInProgress() {
        return isConversionInProgress;
    }

    public void setConversionProgress(boolean conversionInProgress) {
        this.isConversionInProgress = conversionInProgress;
    }

    /**
     * Does nothing if no conversion has been started yet.
     */
    public void cancelProgress() {
        if (conversionProcess != null) {
            conversionProcess.setProcessCanceled();
        }
    }

    /**
     * Opens the external app when it is installed, otherwise its store page.
     */
    public void onClickLaunchCameraTranslator(AppCompatActivity activity){
        if (Helper.isAppInstalled(context, "com.zenvafen.cameratranslator")){
            Helper.launchApp(activity, "com.zenvafen.cameratranslator");
        } else {
            Helper.showPlayStoreForApp(activity, "com.zenvafen.cameratranslator");
        }
    }

    public void onAddedPreparedConvertedFileToFolder(String file){
        // A selection is now non-empty, so the finish button is enabled.
        addFileSelected(file);
        mainBehaviourView.enableAddFileFinishButton(true);
    }

    public void onRemovedPreparedConvertedFileToFolder(String file){
        removeFileSelected(file);
        // The finish button stays enabled only while at least one file is selected.
        mainBehaviourView.enableAddFileFinishButton(!getFilesSelectedToAdd().isEmpty());
    }

    public boolean onContainsPreparedConverterFileOnFolder(String filePath){
        // whether the file is among those selected to add
        return getFilesSelectedToAdd().contains(filePath);
    }

    /**
     * Lists the parent folder's documents and removes those matching entries of folderFiles. Names
     * with a dot are removed only when that exact File is a child of currentFolder; names without
     * a dot are always removed. What remains is offered to the view.
     */
    public void onPopulatedConvertedFiles(){
        if (folderFiles == null){
            folderFiles = fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.currentPath));
        }
        List<Object> listParent = fileUtil.showAllDocuments(true, false, currentFolder.getAbsolutePath()
                .substring(0, currentFolder.getAbsolutePath().lastIndexOf("/")));
        for (Object item : folderFiles){
            if (item instanceof File) {
                File file = (File) item;
                List<File> listChildren = Arrays.asList(currentFolder.listFiles());
                if (file.getName().contains(".") && !listChildren.contains(file)) continue;
                listParent.remove(new File(currentFolder.getAbsolutePath().substring(0,
                        currentFolder.getAbsolutePath().lastIndexOf("/") + 1).concat(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1))));
            }
        }
        mainBehaviourView.populateConvertedFiles(listParent);
    }

    public void onFinishedAddFiles() {
        // Copies every selected path into currentFolder, then asks the view to reload the folder's
        // files.
        fileUtil.addFilesToFolder(getFilesSelectedToAdd(), currentFolder);
        mainBehaviourView.populateFolderFiles();
    }
}
