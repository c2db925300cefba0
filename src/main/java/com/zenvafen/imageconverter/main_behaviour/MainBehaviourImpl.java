/*
 * Connects a presenter to an Android activity. It builds the dialogs, bottom sheets, permission
 * requests, intents and screen launches the presenter asks for, and it passes user choices from
 * these, from the folder dialogs and from the adapters back to the presenter. Each activity-bound
 * action goes through setCheckActivityNullListener. That helper runs a callback against the weakly
 * held activity while it is alive, or a fallback when it is not, so calls made before setActivity
 * or after the activity is gone do nothing or return a default. List, progress, batch and toolbar
 * updates go to listeners that the screen registers and that onDestroy drops.
 */
package com.zenvafen.imageconverter.main_behaviour;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;
import com.zenvafen.imageconverter.folder.single.android.AddFileToFolderDialog;
import com.zenvafen.imageconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.imageconverter.folder.single.android.SelectFolderDialog;
import com.zenvafen.imageconverter.main_behaviour.adapter.AddConvertedFileAdapter;
import com.zenvafen.imageconverter.main_behaviour.adapter.SelectFolderAdapter;
import com.zenvafen.imageconverter.moreconversion.MoreConversionActivity;
import com.zenvafen.imageconverter.pdf_preview.PDFPreviewActivity;
import com.zenvafen.imageconverter.photoresizer.PhotoResizerActivity;
import com.zenvafen.imageconverter.searchimage.SearchImageActivity;
import com.zenvafen.imageconverter.util.ActivityUtils;
import com.zenvafen.imageconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Besides being the presenter's view, this object is the listener for the select-folder dialog,
 * the add-file dialog and both adapters, and it passes itself as MainBehaviourImpl.this when it
 * creates those dialogs.
 */
public class MainBehaviourImpl implements MainBehaviourView, SelectFolderAdapter.SelectFolderAdapterListener, SelectFolderDialog.SelectFolderDialogListener, AddFileToFolderDialog.AddFileToFolderDialogListener, AddConvertedFileAdapter.AddConvertedFileAdapterListener {

    /** Shows again the name dialog (output, file, folder rename or new folder) whose name was taken. */
    private Runnable askNameAgain;

    /**
     * Permission request codes used by showConversionChoices. The platform returns the same code
     * to the activity's permission-result callback, which is how storage and camera answers are
     * told apart.
     */
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 0;
    public static final int REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT = 1;
    /**
     * Request codes for showEnterName. The code chooses the input hint and which handler receives
     * the typed name. Any other code gets the file-name hint, and its typed value reaches no
     * handler.
     */
    public static final int DIALOG_RENAME_FILE_REQUEST = 10;
    public static final int DIALOG_ENTER_NAME_REQUEST = 11;
    public static final int DIALOG_RENAME_FOLDER_REQUEST = 12;
    /**
     * Folder name passed to the presenter when a copy or move starts from a menu, before any
     * folder has been entered in the select-folder dialog.
     */
    private final String EMPTY_NAME = "";

    /**
     * Null until setActivity is called. The reference is weak, so this object does not keep a
     * destroyed activity alive. setCheckActivityNullListener treats a null field and a cleared
     * reference the same way and runs the fallback.
     */
    private WeakReference<AppCompatActivity> weakReferenceActivity;
    /**
     * Registers this object as its view in the constructor; most taps and dialog results end up in
     * calls on it.
     */
    private MainBehaviourPresenter presenter;
    /**
     * Stored context, used for the media-scan broadcast, for building some dialogs and for reading
     * the input method service in showCreateFolder.
     */
    private Context context;
    private PremiumHelper premiumHelper;
    private AdsHelperBase adsHelperBase;
    private ActionsOnAdapterListener actionsOnAdapterListener;
    /**
     * Builds the per-file menu in showConvertedFileMenu.
     */
    private MenuHelper menusHelper;
    private MultiFilesListener multiFilesListener;
    private FileConversionListener fileConversionListener;
    private FolderToolbarListener folderToolbarListener;
    private LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    /**
     * Panel launchers whose builders showPremium and showLimitReached hand to
     * premiumHelper.openPremiumActivity.
     */
    private OtherPlansPanelLauncher otherPlansPanelLauncher;
    private LimitReachedPanelLauncher limitReachedPanelLauncher;
    /**
     * True from cancelProgress until conversionCanceled resets it. While it is set,
     * showConversionInProgress offers only the wait dialog, with no cancel button.
     */
    private boolean isProgressCanceled;
    /**
     * Copy and move modes of the folder selection. enterFolder and onBackFolder copy when
     * isCopyingOnFolderAction is set, otherwise move when this flag is set, and otherwise do
     * nothing. finishSelectedFolder clears both flags.
     */
    private boolean isMovingOnFolderAction;
    private boolean isCopyingOnFolderAction;
    /**
     * Request code given to the other-plans panel builder in showPremium.
     */
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    /**
     * Stores the collaborators and registers itself as the presenter's view, so presenter calls
     * can reach this object from now on. Activity-bound methods fall back to their defaults until
     * setActivity supplies an activity.
     */
    public MainBehaviourImpl(Context context, MainBehaviourPresenter presenter, PremiumHelper premiumHelper, AdsHelperBase adsHelperBase, MenuHelper menusHelper, LimitedOfferPanelLauncher limitedOfferPanelLauncher, OtherPlansPanelLauncher otherPlansPanelLauncher, LimitReachedPanelLauncher limitReachedPanelLauncher) {
        this.context = context;
        this.presenter = presenter;
        this.premiumHelper = premiumHelper;
        this.adsHelperBase = adsHelperBase;
        this.menusHelper = menusHelper;
        this.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
        this.otherPlansPanelLauncher = otherPlansPanelLauncher;
        this.limitReachedPanelLauncher = limitReachedPanelLauncher;
        this.presenter.setMainBehaviourView(this);
        isProgressCanceled = false;
    }

    /**
     * Read by enterFolder and onBackFolder, and by showSelectFolder when it creates a new
     * SelectFolderDialog.
     */
    @Override
    public void setMovingOnFolderAction(boolean movingOnFolderAction) {
        isMovingOnFolderAction = movingOnFolderAction;
    }

    /**
     * Read by enterFolder and onBackFolder, where copy is checked before move.
     */
    @Override
    public void setCopyingOnFolderAction(boolean copyingOnFolderAction) {
        isCopyingOnFolderAction = copyingOnFolderAction;
    }

    /**
     * Drops the four listener references so the screen objects behind them can be released.
     * Afterwards the null-checked forwarders do nothing. setItems, setToolbarTitle,
     * getConversionDialogOpen, showDialog, convertNextFile and resetMultiFile call their listener
     * without a check, so they need the listener still set.
     */
    @Override
    public void onDestroy() {
        if (actionsOnAdapterListener != null) {
            actionsOnAdapterListener = null;
        }
        if (multiFilesListener != null) {
            multiFilesListener = null;
        }
        if (fileConversionListener != null) {
            fileConversionListener = null;
        }
        if (folderToolbarListener != null) {
            folderToolbarListener = null;
        }
    }

    /**
     * Replaces any earlier activity in a new weak reference and gives the same activity to the
     * presenter.
     */
    @Override
    public void setActivity(AppCompatActivity activity) {
        weakReferenceActivity = new WeakReference<>(activity);
        presenter.setActivity(activity);
    }

    /**
     * Returns runWithActivity's result when an activity was set and has not been collected, and
     * otherwise runWithoutActivity's result. For example, before setActivity,
     * getGrantedCameraPermission returns false from its fallback. A null listener makes
     * requireNonNull throw NullPointerException.
     */
    private <T> T setCheckActivityNullListener(CheckActivityNullListener<T> listener) {
        if (weakReferenceActivity != null) {
            final AppCompatActivity activity = weakReferenceActivity.get();
            if (activity != null) {
                return Objects.requireNonNull(listener).runWithActivity(activity);
            } else {
                return Objects.requireNonNull(listener).runWithoutActivity();
            }
        } else {
            return Objects.requireNonNull(listener).runWithoutActivity();
        }
    }

    /**
     * Finishes the activity if it is still alive; with no activity nothing happens.
     */
    @Override
    public void finishActivity() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(final AppCompatActivity activity) {
                activity.finish();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };
        setCheckActivityNullListener(listener);
    }

    /**
     * Returns false when the rating dialog was shown, and true when rating is disabled or there is
     * no activity to show it on. The dialog carries an ad only for users who are not premium.
     */
    @Override
    public boolean initAppRating() {
        CheckActivityNullListener<Boolean> listener = new CheckActivityNullListener<Boolean>() {
            @Override
            public Boolean runWithActivity(final AppCompatActivity activity) {
                if (!AppRating.getInstance().isRateMyAppDisabled()) {
                    boolean userHasSubscription = premiumHelper.isUserPremium();
                    CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                            .titleIconRes(R.drawable.ic_star_white_48dp)
                            .title(R.string.rate_us_title)
                            .message(R.string.please_take_a_monent_to_rate)
                            .positive(R.string.rate)
                            .negative(R.string.button_no_thanks)
                            .showAd(!userHasSubscription)
                            .build(activity);

                    // The cast needs the hosting activity to implement
                    // CustomDialog.ProvideNativeAdDelegateListener; otherwise a ClassCastException
                    // is thrown here and in every other dialog method that does the same cast.
                    dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                    // Only the positive button has a case: it opens the store page for this app's
                    // own package name. The negative button triggers nothing here.
                    dialog.setButtonListener(which -> {
                        switch (which) {
                            case POSITIVE: {
                                Helper.showPlayStoreForApp(activity, activity.getPackageName());
                                break;
                            }
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager());
                    // False tells the caller that a rating dialog is now on screen.
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public Boolean runWithoutActivity() {
                return true;
            }
        };

        return setCheckActivityNullListener(listener);
    }

    /**
     * The presenter holds the current file; this object keeps no copy of it.
     */
    @Override
    public void setCurrentFile(File currentFile) {
        presenter.setCurrentFile(currentFile);
    }

    @Override
    public void onClickAddNewFile() {
        presenter.onClickAddNewFile();
    }

    /**
     * When the external resizer package is installed, the image goes straight to that app's named
     * loading activity. Otherwise the in-app PhotoResizerActivity opens, without the file.
     */
    @Override
    public void onClickEditImageConvertedFile(final File file) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if (Helper.isAppInstalled(activity, "com.offiwiz.resize.photo.resizer")) {
                    Helper.shareImageToApp(activity, file, "com.offiwiz.resize.photo.resizer",
                            "com.offiwiz.resize.photo.resizer.LoadingActivity");
                } else {
                    PhotoResizerActivity.startActivity(activity);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Opens the PDF through Pdfium with a null password and reads the page count. Returns -1 when
     * there is no activity or when opening throws IOException.
     */
    @Override
    public int getPDFPageCount(Uri pdfFile) {
        CheckActivityNullListener<Integer> listener = new CheckActivityNullListener<Integer>() {
            @Override
            public Integer runWithActivity(AppCompatActivity activity) {
                PdfiumCore pdfiumCore = new PdfiumCore(activity);
                UriSource source = new UriSource(pdfFile);
                try {
                    PdfDocument pdfDocument = source.createDocument(activity, pdfiumCore, null);
                    try {
                        return pdfiumCore.getPageCount(pdfDocument);
                    } finally {
                        // Runs even if getPageCount throws, so the native document is closed on
                        // every path after a successful open.
                        pdfiumCore.closeDocument(pdfDocument);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return -1;
            }

            @Override
            public Integer runWithoutActivity() {
                return -1;
            }
        };

        return setCheckActivityNullListener(listener);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is reported granted for the live activity; false when
     * there is no activity.
     */
    @Override
    public boolean getGrantedWriteExternalPermission() {
        CheckActivityNullListener<Boolean> listener = new CheckActivityNullListener<Boolean>() {
            @Override
            public Boolean runWithActivity(AppCompatActivity activity) {
                return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public Boolean runWithoutActivity() {
                return false;
            }
        };

        return setCheckActivityNullListener(listener);
    }

    /**
     * Same check for CAMERA; false when there is no activity.
     */
    @Override
    public boolean getGrantedCameraPermission() {
        CheckActivityNullListener<Boolean> listener = new CheckActivityNullListener<Boolean>() {
            @Override
            public Boolean runWithActivity(AppCompatActivity activity) {
                return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public Boolean runWithoutActivity() {
                return false;
            }
        };

        return setCheckActivityNullListener(listener);
    }

    /**
     * Requests the permission only on API 23 and later, where runtime permissions exist; on older
     * versions it returns without asking. requestCode comes back with the user's answer.
     */
    @Override
    public void requestWriteExternalPermission(final int requestCode) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Requests CAMERA on API 23 and later; both branches send the same request, and requestCode
     * comes back with the answer.
     */
    @Override
    public void requestCameraPermission(final int requestCode) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                        activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, requestCode);
                    } else {
                        activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, requestCode);
                    }
                }

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * The four setters below store screen-side listeners that onDestroy clears again.
     */
    @Override
    public void setActionsOnAdapterListener(ActionsOnAdapterListener actionsOnAdapterListener) {
        this.actionsOnAdapterListener = actionsOnAdapterListener;
    }

    @Override
    public void setMultiFilesListener(MultiFilesListener multiFilesListener) {
        this.multiFilesListener = multiFilesListener;
    }

    @Override
    public void setFileConversionListener(FileConversionListener fileConversionListener) {
        this.fileConversionListener = fileConversionListener;
    }

    @Override
    public void setFolderToolbarListener(FolderToolbarListener folderToolbarListener) {
        this.folderToolbarListener = folderToolbarListener;
    }

    /**
     * Replaces the adapter's whole list. It has no null check, so setActionsOnAdapterListener must
     * have been called and onDestroy not yet run.
     */
    @Override
    public void setItems(final List<Object> items) {
        actionsOnAdapterListener.setItems(items);
    }

    /**
     * This forwarder and the four after it do nothing once the adapter listener is null, for
     * example after onDestroy.
     */
    @Override
    public void addItem(Object item, boolean addToTop) {
        if (actionsOnAdapterListener != null) {
            actionsOnAdapterListener.insertItem(item, addToTop);
        }
    }

    @Override
    public void updateItem(Object item) {
        if (actionsOnAdapterListener != null) {
            actionsOnAdapterListener.updateItem(item);
        }
    }

    @Override
    public void updateConvertedFileProgress(int progressValue, String statusText) {
        if (actionsOnAdapterListener != null) {
            actionsOnAdapterListener.updateConvertedFileProgress(progressValue, statusText);
        }
    }

    @Override
    public void updateConversionFinished() {
        if (actionsOnAdapterListener != null) {
            actionsOnAdapterListener.updateConversionFinished();
        }
    }

    @Override
    public void removeItem(Object item, int position) {
        if (actionsOnAdapterListener != null) {
            actionsOnAdapterListener.removeItem(item, position);
        }
    }

    /**
     * Has no null check, so it needs a FolderToolbarListener to be set.
     */
    @Override
    public void setToolbarTitle(String title) {
        folderToolbarListener.setToolbarTitle(title);
    }

    @Override
    public void setCurrentFolder(File folder) {
        presenter.setCurrentFolder(folder);
    }

    @Override
    public void populateFolderFiles() {
        presenter.populateConvertedFileList();
    }

    /**
     * prepareUri and prepareConversionProcess hand the incoming uri or intent to the presenter
     * unchanged.
     */
    @Override
    public void prepareUri(Uri uri) {
        presenter.prepareUri(uri);
    }

    @Override
    public void prepareConversionProcess(Intent intent) {
        presenter.prepareConversionProcess(intent);
    }

    /**
     * Order matters. The flag is set first, so a showConversionInProgress during the cancel shows
     * the wait-only dialog. The row's progress is then set to 0 with the canceling status, and
     * only after that does the presenter stop the work.
     */
    @Override
    public void cancelProgress() {
        isProgressCanceled = true;
        updateConvertedFileProgress(0, "STATUS ON CANCELING");
        presenter.cancelProgress();
    }

    /**
     * Reached from the camera item of the file selection sheet.
     */
    private void onCameraClicked() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Intent intent = new Intent(activity, CustomCameraActivity.class);
                // The camera result comes back to the activity's onActivityResult.
                activity.startActivityForResult(intent, CustomCameraActivity.REQUEST_CAMERA_INTENT);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Starts the file picker limited to one file, with an empty preselection list.
     */
    private void onFilePickerClicked() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(new ArrayList<>()).pickFile(activity);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * The position is stored in the presenter before the file is handled, so the handling of the
     * click can use it.
     */
    @Override
    public void clickConvertedFile(File file, int position) {
        presenter.setCurrentFilePosition(position);
        presenter.onClickConvertedFileItem(file);
    }

    /**
     * This and the conversion-dialog setters that follow do nothing when no FileConversionListener
     * is set.
     */
    @Override
    public void setConversionDialogState(String state) {
        if (fileConversionListener != null) {
            fileConversionListener.updateConversionDialogState(state);
        }
    }

    @Override
    public void setConversionDialogInputFormat(String text) {
        if (fileConversionListener != null) {
            fileConversionListener.setConversionDialogInputFormat(text);
        }
    }

    @Override
    public void setConversionDialogPercentage(int percentage) {
        if (fileConversionListener != null) {
            fileConversionListener.updateConversionDialogPercentage(percentage);
        }
    }

    @Override
    public void setConversionDialogFile(File file) {
        if (fileConversionListener != null) {
            fileConversionListener.setConversionDialogFile(file);
        }
    }

    /**
     * Sends a media-scanner broadcast for the URI so that media apps index the newly written
     * image.
     */
    @Override
    public void publishImageFile(Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public void setConversionDialogTextConverting(String text) {
        if (fileConversionListener != null) {
            fileConversionListener.updateConversionDialogTextConverting(text);
        }
    }

    /**
     * Unlike the setters above, this calls the FileConversionListener without a null check, so one
     * must be set.
     */
    @Override
    public boolean getConversionDialogOpen() {
        return fileConversionListener.getConversionDialogOpen();
    }

    /**
     * Shown after a permission was refused. Tapping outside does not dismiss it, and its positive
     * button opens this app's page in system settings, where the permission can be granted.
     */
    @Override
    public void showDenyPermissionAdviceDialog() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .title(R.string.app_name)
                        .titleIconRes(R.mipmap.ic_launcher)
                        .message(R.string.deny_permission_advice)
                        .positive(R.string.go_to_app_setting)
                        .negative(R.string.close)
                        .cancelable(false)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(context);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener( which -> {
                    switch (which) {
                        case POSITIVE: {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI built from this app's own package name selects its
                            // details page in settings.
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Plain notice with a close button; unlike most dialogs here it carries no ad and no native-ad
     * listener.
     */
    @Override
    public void showCheckNetwork() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .titleIconRes(R.mipmap.ic_launcher)
                        .message(R.string.please_check_internet)
                        .positive(R.string.close)
                        .build(activity);

                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Opens the other-plans premium panel with reason UNKNOWN, built with request code 101.
     */
    @Override
    public void showPremium() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.UNKNOWN)
                        .build(activity, REQUEST_CODE_PANEL_OTHER_PLANS));
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Opens the limit-reached panel with its countdown taken from the stored conversion timestamp,
     * built with a null request code.
     */
    @Override
    public void showLimitReached() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                premiumHelper.openPremiumActivity(limitReachedPanelLauncher.newBuilder()
                        .countDown(PrefUtil.getConversionTimeStamp(activity))
                        .build(activity, null));
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Passes this view, the presenter and the sheet id to MenuHelper, so the menu it builds can
     * call back into both.
     */
    @Override
    public void showConvertedFileMenu(final int bottomsheetId) {
        MainBehaviourView view = this;
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                menusHelper.showMenuConvertedFile(view, presenter, activity, bottomsheetId);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Tells the user that the conversion limit from PrefUtil has been reached. Tapping outside
     * does not close it, and OK leads on to showPremium.
     */
    @Override
    public void showConversionLimit() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                final CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .title(R.string.app_name)
                        .titleIconRes(R.mipmap.ic_launcher)
                        .message(activity.getResources().getString(R.string.conversion_over_limit, PrefUtil.getConversionLimit()))
                        .positive(R.string.ok)
                        .cancelable(false)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);
                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener(which -> {
                    switch (which) {
                        case POSITIVE: {
                            showPremium();
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Notice for an unsupported input format; it has no button handler, so Close only dismisses
     * it.
     */
    @Override
    public void showNotSupportedFormat() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(R.string.not_support_format)
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);
                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);

                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Lets the user pick camera or file picker as the source of a new file. The sheet is not shown
     * while the activity is finishing.
     */
    @Override
    public void showFileSelectionList() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle);
                builder.setTitle(activity.getResources().getString(R.string.select_file_title));
                builder.setSheet(R.menu.menu_create_document);
                // Only item selection acts: the camera item goes to onCameraClicked and the file
                // item to onFilePickerClicked. Shown and dismissed are empty.
                BottomSheetListener bottomSheetListener = new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {
                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_from_camera: {
                                onCameraClicked();
                                break;
                            }
                            case R.id.menu_from_file: {
                                onFilePickerClicked();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, int i) {
                    }
                };
                builder.setListener(bottomSheetListener);
                if (!activity.isFinishing()) {
                    builder.create().show();
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Checks storage permission first, then camera. If either is missing, it only requests that
     * permission and returns, and nothing here shows the sheet again after a grant. Otherwise it
     * lists target formats for inputType. Example: a JPG input gets PNG, GIF, BMP, PSD, EPS, PDF
     * and More conversions, seven items; any input other than JPG or PNG gets JPG, PNG and More
     * conversions.
     */
    @Override
    public void showConversionChoices(final int inputType, final int titleRes) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // Both checks go through setCheckActivityNullListener again and, with a live
                // activity, see the same one.
                if (!getGrantedWriteExternalPermission()) {
                    requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT);
                    return null;
                }

                if (!getGrantedCameraPermission()) {
                    requestCameraPermission(REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT);
                    return null;
                }

                BottomSheet.Builder builder = new BottomSheet.Builder(activity, R.style.MyBottomSheetStyle);
                builder.setTitle(titleRes);
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(activity);
                // Item ids are the conversion choices passed to the presenter
                if (inputType == MainBehaviourPresenter.MENU_JPG_ID) {
                    // A JPG input is not offered JPG again, and a PNG input is not offered PNG
                    // again.
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_PNG_ID, Menu.NONE, activity.getResources().getString(R.string.png_image)).setIcon(R.drawable.ic_png);
                } else if (inputType == MainBehaviourPresenter.MENU_PNG_ID) {
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_JPG_ID, Menu.NONE, activity.getResources().getString(R.string.jpg_image)).setIcon(R.drawable.ic_jpg);
                }

                // GIF to PDF are offered only for a JPG or PNG input. More conversions is added in
                // every case.
                if (inputType != MainBehaviourPresenter.MENU_JPG_ID && inputType != MainBehaviourPresenter.MENU_PNG_ID) {
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_JPG_ID, Menu.NONE, activity.getResources().getString(R.string.jpg_image)).setIcon(R.drawable.ic_jpg);
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_PNG_ID, Menu.NONE, activity.getResources().getString(R.string.png_image)).setIcon(R.drawable.ic_png);
                } else {
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_GIF_ID, Menu.NONE, activity.getResources().getString(R.string.gif_image)).setIcon(R.drawable.ic_gif);
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_BMP_ID, Menu.NONE, activity.getResources().getString(R.string.bmp_image)).setIcon(R.drawable.ic_bmp);
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_PSD_ID, Menu.NONE, activity.getResources().getString(R.string.psd_image)).setIcon(R.drawable.ic_psd);
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_EPS_ID, Menu.NONE, activity.getResources().getString(R.string.eps_image)).setIcon(R.drawable.ic_eps);
                    bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_PDF_ID, Menu.NONE, activity.getResources().getString(R.string.pdf)).setIcon(R.drawable.ic_pdf);
                }
                bottomSheetMenu.add(Menu.NONE, MainBehaviourPresenter.MENU_MORE_CONVERSION_ID, Menu.NONE, activity.getResources().getString(R.string.more_conversions_menu)).setIcon(R.drawable.icon_more);
                builder.setMenu(bottomSheetMenu);
                BottomSheetListener bottomSheetListener = new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        // The item id is one of the presenter's MENU_*_ID constants added above,
                        // MENU_MORE_CONVERSION_ID included, and the presenter alone decides what
                        // follows.
                        presenter.setConversionChoiceSheet(menuItem.getItemId());
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, int i) {
                    }
                };
                builder.setListener(bottomSheetListener);
                builder.create().show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Notice that the file was not found; the ad shows only for users who are not premium.
     */
    @Override
    public void showFileNotFound() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(R.string.file_not_found)
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);
                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Notice for a PDF input that this screen will not turn into an image; Close only dismisses
     * it.
     */
    @Override
    public void showNotSupportPDFToImage() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .titleIconRes(R.mipmap.ic_launcher)
                        .message(R.string.home_screen_cannot_convert_pdf_to_image)
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);
                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Stores itself as the retry for showNameIsTaken before looking for an activity, so the retry
     * is replaced even when nothing is shown. It shows a name input whose hint depends on
     * requestCode and forces the keyboard up. Folder rename, file rename and output name send the
     * typed value to onFinishedRenameFolder, presenter.onRenamed and presenter.selectOutputName.
     */
    @Override
    public void showEnterName(final int requestCode) {
        askNameAgain = () -> showEnterName(requestCode);
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                String label;
                // DIALOG_RENAME_FILE_REQUEST and any unknown code both fall to the default
                // file-name hint.
                switch (requestCode) {
                    case DIALOG_ENTER_NAME_REQUEST: {
                        label = activity.getResources().getString(R.string.enter_output_new_name);
                        break;
                    }
                    case DIALOG_RENAME_FOLDER_REQUEST: {
                        label = activity.getResources().getString(R.string.enter_folder_name);
                        break;
                    }
                    default: {
                        label = activity.getResources().getString(R.string.enter_file_name);
                    }
                }

                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .title(R.string.enter_output_name)
                        .titleIconRes(R.drawable.ic_custom_rename)
                        .inputHint(label)
                        .positive(R.string.ok)
                        .negative(R.string.cancel)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener( which -> {
                    switch (which) {
                        // The positive button does nothing here; the typed text arrives through
                        // the input value listener below.
                        case POSITIVE: {
                            break;
                        }
                        case NEGATIVE: {
                            // Cancel hides the keyboard that was forced up when the dialog opened.
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                            break;
                        }
                    }
                });
                dialog.setInputValueListener((which, value) -> {
                    // Hides the keyboard before dispatching, whichever button produced the value;
                    // only POSITIVE passes the value on.
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    switch (which) {
                        case POSITIVE: {
                            switch (requestCode) {
                                case DIALOG_RENAME_FOLDER_REQUEST: {
                                    onFinishedRenameFolder(value);
                                    break;
                                }
                                case DIALOG_RENAME_FILE_REQUEST: {
                                    presenter.onRenamed(value);
                                    break;
                                }
                                case DIALOG_ENTER_NAME_REQUEST: {
                                    presenter.selectOutputName(value);
                                    break;
                                }
                            }
                            break;
                        }

                    }
                });
                dialog.show(activity.getSupportFragmentManager());

                // Shown after the dialog; SHOW_FORCED keeps the keyboard up until it is hidden
                // explicitly, which is why both listeners above hide it.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Reports that name is already taken. The HTML string resource is reduced to plain text, and
     * OK reopens the last name dialog through askNameAgain.
     */
    @Override
    public void showNameIsTaken(final String name) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Spanned spanned = Html.fromHtml(activity.getResources().getString(R.string.name_is_taken_select_new_name, name));

                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(spanned.toString())
                        .positive(R.string.ok)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener( which -> {
                    switch (which) {
                        case POSITIVE: {
                            // the name dialog that met the taken name asks again
                            askNameAgain.run();
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Asks before deleting fileName. OK passes a null file to presenter.onClickedDelete, with the
     * isFolder value picking folder or file deletion.
     */
    @Override
    public void showDelete(final String fileName, final boolean isFolder) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Spanned spanned = Html.fromHtml(activity.getResources().getString(R.string.will_be_deleted_from_history_and_folder, fileName));

                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .title(R.string.are_you_sure)
                        .titleIconRes(R.drawable.ic_custom_delete)
                        .message(spanned.toString())
                        .positive(R.string.ok)
                        .negative(R.string.cancel)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener( which -> {
                    switch (which) {
                        case POSITIVE: {
                            if (isFolder) {
                                presenter.onClickedDelete(null, true);
                            } else {
                                presenter.onClickedDelete(null, false);
                            }
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Promotes the camera translator; Download lets the presenter launch it with the activity.
     */
    @Override
    public void showCameraTranslatorAdvert() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .titleIconRes(R.drawable.camera_icon)
                        .title(R.string.camera_translator)
                        .message(R.string.download_free)
                        .positive(R.string.download)
                        .negative(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(context);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener( which -> {
                    switch (which) {
                        case POSITIVE: {
                            presenter.onClickLaunchCameraTranslator(activity);
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    @Override
    public void showMoreConversion() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // Opens the screen that lists further conversion types.
                MoreConversionActivity.startActivity(activity);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Same pattern as onClickEditImageConvertedFile: the image goes to the external search app
     * when that package is installed, otherwise the in-app SearchImageActivity opens without the
     * file.
     */
    @Override
    public void showSearchImage(final File file) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                if (Helper.isAppInstalled(activity, "com.applifex.search.images.photo.recognition")) {
                    Helper.shareImageToApp(activity, file, "com.applifex.search.images.photo.recognition",
                            "com.applifex.search.images.photo.recognition.loading.LoadingActivity");
                } else {
                    SearchImageActivity.startActivity(activity);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    @Override
    public void showPDFPreview(String path) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                PDFPreviewActivity.startPDFPreviewActivity(activity, path);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Opens uri in a chooser of viewer apps, using extension as the MIME type; packageName plays
     * no part here.
     */
    @Override
    public void showPreviewConvertedFile(final Uri uri, final String extension, final String packageName) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String mimeType = extension;

                intent.setDataAndType(uri, mimeType);

                try {
                    Intent chooser = null;
                    chooser = Intent.createChooser(intent, activity.getResources().getString(R.string.open_with));
                    // Runs before startActivity, so whatever it sets on the intent for uri is in
                    // place when an app is picked from the chooser.
                    ActivityUtils.grantPermissionForIntent(activity, intent, uri);
                    activity.startActivity(chooser);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    // Fallback when no viewer can be launched: a chooser for a store search URI
                    // that uses extension as the query.
                    Intent startIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=" + extension)), activity.getResources().getString(R.string.open_with));
                    activity.startActivity(startIntent);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Shares uri as EXTRA_STREAM through a chooser, using extension as the MIME type.
     */
    @Override
    public void showShareConvertedFile(final Uri uri, final String extension) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                share_intent.setType(extension);
                activity.startActivity(Intent.createChooser(share_intent, activity.getResources().getText(R.string.share_to)));
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Has no null check, so it needs a FileConversionListener to be set.
     */
    @Override
    public void showDialog(String title) {
        fileConversionListener.showConversionDialog(title);
    }

    /**
     * Generic error notice; the ad shows only for users who are not premium.
     */
    @Override
    public void showSomethingWentWrong() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(R.string.home_screen_something_went_wrong)
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);

                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Asked when one file of a batch was canceled and more are pending, and tapping outside does
     * not close it. Yes hides the batch block, resets the batch and clears the progress flag; No
     * goes on with the next file.
     */
    @Override
    public void showCancelAllConversions() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .title(R.string.cancel)
                        .message(R.string.cancel_all_conversion_message)
                        .positive(R.string.yes)
                        .negative(R.string.no)
                        .cancelable(false)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(context);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener(which -> {
                    switch (which) {
                        case POSITIVE: {
                            // resetMultiFile must come first, because it reads the batch size
                            // before the presenter clears the batch.
                            resetMultiFile();
                            setConversionProgress(false);
                            break;
                        }
                        case NEGATIVE: {
                            convertNextFile();
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * The presenter's input format is set before the convert click is handled.
     */
    @Override
    public void convertFile() {
        presenter.setSelectedInputFormat();
        presenter.onClickConvertConvertedFile();
    }

    /**
     * Passes the stored context rather than the activity, so no activity check is made here.
     */
    @Override
    public void shareFile(File file) {
        presenter.onClickShareConvertedFile(context, file);
    }

    @Override
    public void renameFile() {
        presenter.onClickedRenameConvertedFile();
    }

    /**
     * Starts a copy with no folder entered yet. Once set, the flag makes later enterFolder and
     * onBackFolder calls copy instead of move.
     */
    @Override
    public void copyFileOnFolder() {
        presenter.onClickedCopyToFolder(EMPTY_NAME, false, false);
        isCopyingOnFolderAction = true;
    }

    /**
     * Feeds a folder listing to the SelectFolderDialog found by its tag; when that dialog is not
     * showing, the listing is dropped.
     */
    @Override
    public void populateFolder(final String folderName, final List<File> folder) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                SelectFolderDialog dialog = (SelectFolderDialog) FragmentHelper.getFragment(activity, "SelectFolderDialog");
                if (dialog != null) dialog.populateFolders(folderName, folder);

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Same flow as showEnterName for a new folder: it registers the retry, shows the input, forces
     * the keyboard and sends the typed name to presenter.onFinishedCreateFolder. Here the keyboard
     * is hidden on the Cancel button and on a positive value only.
     */
    @Override
    public void showCreateFolder() {
        askNameAgain = this::showCreateFolder;
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .title(R.string.enter_output_name)
                        .titleIconRes(R.drawable.ic_custom_rename)
                        .inputHint(R.string.enter_folder_name)
                        .positive(R.string.ok)
                        .negative(R.string.cancel)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(context);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                dialog.setButtonListener(which -> {
                    switch (which) {
                        case POSITIVE: {
                            break;
                        }
                        case NEGATIVE: {
                            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                            break;
                        }
                    }
                });
                dialog.setInputValueListener((which, value) -> {
                    switch (which) {
                        case POSITIVE: {
                            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                            presenter.onFinishedCreateFolder(value);
                            break;
                        }
                        case NEGATIVE: {
                            break;
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager());

                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Keeps a single SelectFolderDialog. When no fragment has the tag, one is created with this
     * object as listener and the current move flag; otherwise the presenter refills the one
     * already shown. The tag must match populateFolder and enableSelectFolderFinishButton.
     */
    @Override
    public void showSelectFolder(File file, boolean isAFolder) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                SelectFolderDialog dialog = (SelectFolderDialog) FragmentHelper.getFragment(activity, "SelectFolderDialog");
                if (dialog == null) {
                    dialog = SelectFolderDialog.newInstance(MainBehaviourImpl.this, isAFolder, true, isMovingOnFolderAction);
                    dialog.show(activity.getSupportFragmentManager(), "SelectFolderDialog");
                } else {
                    presenter.onPopulatedFolders(isAFolder);
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Folder row tap from SelectFolderAdapter, passed on with its position.
     */
    @Override
    public void clickFolder(File folder, int position) {
        presenter.onClickedFolder(folder, position);
    }

    /**
     * Folder action sheet. Open is refused while a conversion runs and shows the in-progress
     * dialog instead. Copy sets its flag after the presenter call, but move sets its flag before
     * it, so a SelectFolderDialog created during onClickedMoveToFolder is built in move mode.
     */
    @Override
    public void showFolderMenu() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity);
                builder.setSheet(R.menu.menu_folder);
                builder.setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_add_files: {
                                presenter.onClickedAddNewFiles();
                                break;
                            }
                            case R.id.menu_open: {
                                if (!isConversionInProgress()) {
                                    presenter.onClickedOpenFolder();
                                } else {
                                    showConversionInProgress();
                                }
                                break;
                            }
                            case R.id.menu_delete: {
                                presenter.onClickedDeleteFolder();
                                break;
                            }
                            case R.id.menu_rename: {
                                presenter.onClickedRenameFolder();
                                break;
                            }
                            case R.id.menu_copy_to_other_folders: {
                                presenter.onClickedCopyToFolder(EMPTY_NAME, false, true);
                                isCopyingOnFolderAction = true;
                                break;
                            }
                            case R.id.menu_move_to_other_folders: {
                                isMovingOnFolderAction = true;
                                presenter.onClickedMoveToFolder(EMPTY_NAME, false, true);
                                break;
                            }

                        }
                    }

                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, int i) {

                    }
                });
                builder.show();
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Opens the single-folder screen for folderName.
     */
    @Override
    public void openFolderSingleActivity(String folderName) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                FolderSingleActivity.start(activity, folderName);
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Notice that there are no converted files; Close only dismisses it.
     */
    @Override
    public void showNoConvertedFiles() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(R.string.you_dont_have_any_files)
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);

                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Shows an AddFileToFolderDialog for currentFolderName unless one with the tag already exists,
     * in which case nothing happens. populateConvertedFiles and enableAddFileFinishButton find it
     * by the same tag.
     */
    @Override
    public void showAddNewFile(final String currentFolderName) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                AddFileToFolderDialog dialog = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
                if (dialog == null) {
                    AddFileToFolderDialog.create(MainBehaviourImpl.this, currentFolderName).show(activity.getSupportFragmentManager(), "AddFileToFolderDialog");
                }
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    @Override
    public void showConvertedFileExistsInAllFolder(final String fileName) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // The string is HTML: API 24 and later parse it in legacy mode, older versions use
                // the one-argument parser, and the dialog shows the plain text.
                String fromText = activity.getResources().getString(R.string.exists_in_all_folder, fileName);
                Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(fromText, Html.FROM_HTML_MODE_LEGACY) :
                        Html.fromHtml(fromText);

                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(spanned.toString())
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);

                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    @Override
    public void showFileExistsOnPathDialog(final String fileName, final String folderName) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                // Unlike the other name messages, this one is shown as formatted, without HTML
                // parsing.
                String fromText = activity.getResources().getString(R.string.file_already_exists_on_folder, fileName, folderName);

                CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                        .message(fromText)
                        .positive(R.string.close)
                        .showAd(!premiumHelper.isUserPremium())
                        .build(activity);

                dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);

                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Delivers the mixed list to the open AddFileToFolderDialog; it is dropped when none is
     * showing.
     */
    @Override
    public void populateConvertedFiles(final List<Object> mixedItems) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                AddFileToFolderDialog dialog = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
                if (dialog != null) dialog.populateConvertedFiles(mixedItems);

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * This and the next method do nothing when the dialog with the matching tag is not showing.
     */
    @Override
    public void enableAddFileFinishButton(final boolean enable) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                AddFileToFolderDialog dialog = (AddFileToFolderDialog) FragmentHelper.getFragment(activity, "AddFileToFolderDialog");
                if (dialog != null) dialog.setEnableFinishButton(enable);

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    @Override
    public void enableSelectFolderFinishButton(final boolean enable) {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                SelectFolderDialog dialog = (SelectFolderDialog) FragmentHelper.getFragment(activity, "SelectFolderDialog");
                if (dialog != null) dialog.setEnableFinishButton(enable);

                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Also reached from showEnterName for DIALOG_RENAME_FOLDER_REQUEST; both paths end in the
     * presenter.
     */
    @Override
    public void onFinishedRenameFolder(final String newName) {
        presenter.onFinishedRenameFolder(newName);
    }

    /**
     * Ends a copy or move, so later folder navigation triggers neither.
     */
    @Override
    public void finishSelectedFolder() {
        isCopyingOnFolderAction = false;
        isMovingOnFolderAction = false;
    }

    /**
     * The batch methods below keep no state of their own; the presenter owns the batch.
     */
    @Override
    public boolean isMultiConvert() {
        return presenter.isMultiConvert();
    }

    @Override
    public void setMultiFile(boolean multiFile) {
        presenter.setMultiFile(multiFile);
    }

    @Override
    public boolean hasMorePendingFiles() {
        return presenter.hasMorePendingFiles();
    }

    @Override
    public int getCurrentFileIndex() {
        return presenter.getCurrentFileIndex();
    }

    @Override
    public void setMultiFileCurrentIndex(int index) {
        presenter.setMultiFileCurrentIndex(index);
    }

    @Override
    public void setPendingMultiFiles(ArrayList<String> pendingMultiFiles) {
        presenter.setPendingMultiFiles(pendingMultiFiles);
    }

    @Override
    public int getMultiFilesSize() {
        return presenter.getMultiFilesSize();
    }

    /**
     * The presenter advances first, so the screen receives the index after the move to the next
     * file. Needs a MultiFilesListener, since there is no null check.
     */
    @Override
    public void convertNextFile() {
        presenter.convertNextFile();
        multiFilesListener.updateConvertNextFile(presenter.getCurrentFileIndex());
    }

    /**
     * Hides the batch block using the size from before the reset, then resets the presenter's
     * batch. Needs a MultiFilesListener.
     */
    @Override
    public void resetMultiFile() {
        multiFilesListener.showConvertBlock(false, getMultiFilesSize());
        presenter.resetMultiFile();
    }

    @Override
    public boolean isConversionInProgress() {
        return presenter.isConversionInProgress();
    }

    @Override
    public void setConversionProgress(boolean conversionProgress) {
        presenter.setConversionProgress(conversionProgress);
    }

    /**
     * Two variants, chosen by isProgressCanceled. Before a cancel, Wait only closes and Cancel
     * calls cancelProgress. After a cancel, only Wait is offered, so a second cancel cannot be
     * started.
     */
    @Override
    public void showConversionInProgress() {
        CheckActivityNullListener<Void> listener = new CheckActivityNullListener<Void>() {
            @Override
            public Void runWithActivity(AppCompatActivity activity) {
                CustomDialog dialog;
                if (!isProgressCanceled) {
                    dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                            .title(R.string.conversion_in_progress_title)
                            .message(R.string.conversion_in_progress_content)
                            .positive(R.string.conversion_in_progress_wait)
                            .negative(R.string.conversion_in_progress_cancel)
                            .showAd(!premiumHelper.isUserPremium())
                            .build(context);

                    dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                    dialog.setButtonListener(which -> {
                        switch (which) {
                            case POSITIVE: {
                                break;
                            }
                            case NEGATIVE: {
                                cancelProgress();
                                break;
                            }
                        }
                    });
                } else {
                    dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                            .title(R.string.conversion_in_progress_wait)
                            .message(R.string.wait_canceling_message)
                            .positive(R.string.conversion_in_progress_wait)
                            .showAd(!premiumHelper.isUserPremium())
                            .build(context);

                    dialog.setNativeAdRendererConfigListener((CustomDialog.ProvideNativeAdDelegateListener) activity);
                    dialog.setButtonListener(which -> {
                        switch (which) {
                            case POSITIVE: {
                                break;
                            }
                        }
                    });
                }
                dialog.show(activity.getSupportFragmentManager());
                return null;
            }

            @Override
            public Void runWithoutActivity() {
                return null;
            }
        };

        setCheckActivityNullListener(listener);
    }

    /**
     * Runs after a cancel has finished, and only while both listeners are set. It clears the
     * cancel flag, tells the conversion dialog and removes a row with null and -1 instead of a
     * specific item. Example: a batch of three canceled on its first file still has pending files,
     * so the user is asked about canceling all; a single conversion only clears the progress flag.
     */
    @Override
    public void conversionCanceled(String fileName) {
        if (fileConversionListener != null && actionsOnAdapterListener != null) {
            isProgressCanceled = false;
            fileConversionListener.cancelConversion(fileName);
            actionsOnAdapterListener.removeItem(null, -1);
            if (!isMultiConvert()) {
                setConversionProgress(false);
            } else {
                if (!hasMorePendingFiles()) {
                    setConversionProgress(false);
                    resetMultiFile();
                } else {
                    showCancelAllConversions();
                }
            }
        }
    }

    /**
     * Dispatch from the select-folder dialog: copy wins when both flags are set, and with neither
     * set nothing happens. The second presenter argument is false when a folder is entered.
     */
    @Override
    public void enterFolder(final String folderName, boolean isAFolder) {
        if (isCopyingOnFolderAction) {
            presenter.onClickedCopyToFolder(folderName, false, isAFolder);
        } else if (isMovingOnFolderAction) {
            presenter.onClickedMoveToFolder(folderName, false, isAFolder);
        }
    }

    /**
     * Same dispatch as enterFolder, with the back argument true.
     */
    @Override
    public void onBackFolder(final String folderName, boolean isAFolder) {
        if (isCopyingOnFolderAction) {
            presenter.onClickedCopyToFolder(folderName, true, isAFolder);
        } else if (isMovingOnFolderAction) {
            presenter.onClickedMoveToFolder(folderName, true, isAFolder);
        }
    }

    @Override
    public void onPopulatedFolders(boolean isAFolder) {
        presenter.onPopulatedFolders(isAFolder);
    }

    @Override
    public void onFinishedSelectFolder(boolean isAFolder) {
        presenter.onFinishedSelectFolder(isAFolder);
    }

    /**
     * The add-file adapter's checks edit the presenter's set of files prepared for the folder;
     * containsFile asks whether filePath is already in it.
     */
    @Override
    public void addConvertedFile(final String filePath) {
        presenter.onAddedPreparedConvertedFileToFolder(filePath);
    }

    @Override
    public void removeConvertedFile(final String filePath) {
        presenter.onRemovedPreparedConvertedFileToFolder(filePath);
    }

    @Override
    public boolean containsFile(final String filePath) {
        return presenter.onContainsPreparedConverterFileOnFolder(filePath);
    }

    @Override
    public void onPopulatedConvertedFiles() {
        presenter.onPopulatedConvertedFiles();
    }

    /**
     * Finish in the add-files dialog hands the prepared set to the presenter.
     */
    @Override
    public void onFinishedAddFiles() {
        presenter.onFinishedAddFiles();
    }

    /**
     * Back from the add-files dialog changes nothing in this object.
     */
    @Override
    public void onPressedBackFromAddFiles() {
    }

    /**
     * Operations on the converted-file list adapter, set by the screen and cleared in onDestroy.
     */
    public interface ActionsOnAdapterListener {
        void setItems(List<Object> items);

        void insertItem(Object item, boolean addToTop);

        void updateItem(Object item);

        void removeItem(Object item, int position);

        void updateConvertedFileProgress(int progressValue, String statusText);

        void updateConversionFinished();
    }

    public interface InitListener {
        void initListeners();
    }

    /**
     * Builds the converted-file menu; the implementation gets this view and the presenter so it
     * can act on choices.
     */
    public interface MenuHelper {
        void showMenuConvertedFile(MainBehaviourView behaviourView, MainBehaviourPresenter presenter, AppCompatActivity activity, int bottomsheetId);
    }

    /**
     * Screen hooks for batch conversion: the index of the file to show next, and showing or hiding
     * the batch block with the batch size.
     */
    public interface MultiFilesListener {
        void updateConvertNextFile(int currentFileIndexToShowNext);

        void showConvertBlock(boolean show, int multiFileSize);
    }

    /**
     * The conversion progress dialog, which the presenter drives through this class;
     * getConversionDialogOpen reports whether it is open.
     */
    public interface FileConversionListener {
        void showConversionDialog(String inputFormat);

        void updateConversionDialogState(String inputFormat);

        void setConversionDialogInputFormat(String inputFormat);

        void updateConversionDialogPercentage(int percentage);

        void setConversionDialogFile(File outputUri);

        void cancelConversion(String filename);

        void updateConversionDialogTextConverting(String text);

        boolean getConversionDialogOpen();
    }

    /**
     * Sets the folder toolbar title for setToolbarTitle.
     */
    public interface FolderToolbarListener {
        void setToolbarTitle(String folderName);
    }

    /**
     * Callback pair for setCheckActivityNullListener: runWithActivity gets a live activity, and
     * runWithoutActivity supplies the result when there is none, such as null, false, -1 or true
     * in the methods above.
     */
    private interface CheckActivityNullListener<T> {
        T runWithActivity(AppCompatActivity activity);

        T runWithoutActivity();
    }

}
