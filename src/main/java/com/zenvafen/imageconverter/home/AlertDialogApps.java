/*
 * Shows a dialog that tracks one conversion. While the conversion runs, it displays a status word
 * and a percentage set from outside. Once a file and a status arrive, it switches to a finished
 * panel with file details and follow-up actions: preview, share, resize, search by image and PDF
 * editing. Callers build it with newInstance, which stores the context, activity, behaviour view
 * and input format in static fields. They then push progress through the public fields and the
 * setters, and the next onResume redraws the dialog. Non-premium users also get a native ad in the
 * bottom frame; it is built in onCreateView and loaded in onActivityCreated.
 */
package com.zenvafen.imageconverter.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourView;
import com.zenvafen.imageconverter.pdf_preview.PDFPreviewActivity;
import com.zenvafen.imageconverter.photoresizer.PhotoResizerActivity;
import com.zenvafen.imageconverter.searchimage.SearchImageActivity;
import com.zenvafen.imageconverter.util.ActivityUtils;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import timber.log.Timber;

/*
    This class is the Alert that we show during a conversion.
    It contains the needed stuff to perform a show of data during the conversion, a progress bar and the Ad
*/
public class AlertDialogApps extends DialogFragment {
    //Ads

    private NativeAdMediationDelegate nativeAdMediationDelegate;

    /**
     * A delay of 10000 and one retry, each pair passed twice to addDelegate when the ad delegate
     * is built.
     */
    private static final long ADS_ERROR_RETRY_DELAY = 10000L;
    private static final int ADS_ERROR_RETRY = 1;

    /**
     * Set by newInstance (the context and activity again by onAttach) and shared by every instance.
     * A later newInstance call replaces them for any dialog still on screen.
     */
    private static Context myContext;
    private static AppCompatActivity activity;
    private static MainBehaviourView mainBehaviourView;

    /**
     * changeLayout compares this input format with "pdf" to choose between the resize and
     * PDF-editor actions, so it must be non-null before a finished status is shown.
     */
    private static String format;

    /**
     * success is set only when a finished result is shown, and it later lets closeDialog start app
     * rating; all four flags are reset in onCreateView.
     */
    private boolean success;
    private boolean cancelled;
    private boolean adLoaded;
    private boolean closed;

    /**
     * changeLayout reacts only to STATUS_FINISHED and STATUS_ERROR. Any other status, once a file
     * is set, shows the finished frame without changing either outcome panel.
     */
    public static final String STATUS_FINISHED = "STATUS FINISHED";
    public static final String STATUS_ERROR = "STATUS ERROR";
    public static final String STATUS_ON_PROGRESS = "STATUS ON PROGRESS";

    //View binding

    @BindView(R.id.conversion_completed)
    LinearLayout conversionComplete;

    @BindView(R.id.conversion_failure)
    LinearLayout conversionFailure;

    @BindView(R.id.conversion_finished)
    RelativeLayout conversionFinishedLayout;

    @BindView(R.id.conversion_progress)
    RelativeLayout conversionProgressLayout;

    @BindView(R.id.percentage)
    TextView percentage;

    @BindView(R.id.try_again)
    CardView tryAgain;

    @BindView(R.id.tv_filesMultiConversionRemaining)
    TextView multiFileRemaining;

    @BindView(R.id.text_conversions_remaining)
    TextView conversionRemaining;

    @BindView(R.id.progress_bar_conversion)
    ProgressBar progressBarConversion;

    @BindView(R.id.status_progress)
    TextView statusText;

    @BindView(R.id.cancel_card_view)
    CardView cancelConversionButton;

    @BindView(R.id.preview_button)
    ImageView imagePreviewFile;

    @BindView(R.id.preview_text)
    TextView previewText;

    @BindView(R.id.pdf_editor_button)
    ImageView imageEditWithPdfEditor;

    @BindView(R.id.pdf_editor_text)
    TextView editWithPdfEditorText;

    @BindView(R.id.search_by_image_button)
    ImageView imageSearchByFile;

    @BindView(R.id.search_by_image_text)
    TextView searchByImageText;

    @BindView(R.id.share_button)
    ImageView imageShareFile;

    @BindView(R.id.share_text)
    TextView shareText;

    @BindView(R.id.resize_button)
    ImageView imageResizeFile;

    @BindView(R.id.resize_text)
    TextView resizeText;

    @BindView(R.id.rate_panel)
    LinearLayout ratePanel;

    @BindView(R.id.close_image_view)
    ImageView closeImageView;

    @BindView(R.id.banner_conversion)
    FrameLayout bannerBottom;

    @BindView(R.id.file_name_panel)
    TextView fileNamePreview;

    @BindView(R.id.info_file_size)
    TextView fileNameInfoSize;

    @BindView(R.id.info_file_date)
    TextView fileNameInfoPreview;

    @BindView(R.id.conversion_in_process)
    TextView conversionInProcess;

    @BindView(R.id.image_icon_preview)
    ImageView imageIconPreview;

    @BindView(R.id.textViewRateApp)
    TextView textViewRateApp;


    //local
    public boolean cancelButtonPressed = false;

    /**
     * A non-null file is what makes changeLayout switch to the finished view; closeDialog clears
     * it again.
     */
    public File file;

    /**
     * Shown as "N%", for example 45 becomes "45%"; the value 0 hides the percentage text.
     */
    public int showPercentage;
    public String fileInputFormat;

    /**
     * updateTextConverting maps this code to a status text. A value with no case, such as 4,
     * leaves the text unchanged. closeDialog sets -1 so that onResume skips the update entirely.
     */
    public int showTextConverting;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    AdsHelperBase adsHelperBase;


    /**
     * conversionStatus picks the finished or the error panel in changeLayout. state, when set,
     * replaces the status text on every onResume.
     */
    private String conversionStatus;
    private String state;

    /**
     * No arguments bundle is set: all the dialog needs comes in through these static fields and
     * through the setters called afterwards.
     */
    public static AlertDialogApps newInstance(Context context, AppCompatActivity appCompatActivity, MainBehaviourView behaviourView, String inputFormat) {
        AlertDialogApps alertDialogApps = new AlertDialogApps();
        myContext = context;
        activity = appCompatActivity;
        mainBehaviourView = behaviourView;
        format = inputFormat;
        return alertDialogApps;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A dialog the system restored in a new process never went through newInstance; without a
        // behaviour view it only shows and closes.
        myContext = context;
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is redone on every resume, so the window is set again to 90% of the display.
        checkSizeWindow();

        if (showTextConverting != -1) {
            if (statusText != null) {
                updateTextConverting();
            }
        }

        // changeLayout runs only while the dialog is visible, so setFile and setStatus take effect
        // on the next resume rather than at once.
        if (isVisible()) {
            changeLayout();
        }

        // A state string set through setState overrides whatever updateTextConverting wrote just
        // before.
        if (state != null) {
            statusText.setText(state);
            showPercentage();
        }
    }

    public void onCreate() {
        super.onResume();
        checkSizeWindow();
    }

    /**
     * Makes the background transparent and sizes the window to 90% of the display in each
     * direction, centred. For example, a 1080 by 1920 display gives 972 by 1728.
     */
    private void checkSizeWindow() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialogTheme);
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        window.setLayout((int) (width * 0.9), (int) (height * 0.9));
        window.setGravity(Gravity.CENTER);
    }

    private void updateTextConverting() {
        // Guards against a missing context or a view that is not yet bound.
        if (myContext != null && statusText != null) {
            // 0 starting, 1 uploading, 2 converting, 3 downloading, 5 failed
            switch (showTextConverting) {
                case 0:
                    statusText.setText(myContext.getText(R.string.starting));
                    showPercentage();
                    break;
                case 2:
                    statusText.setText(myContext.getText(R.string.converting));
                    showPercentage();
                    break;
                case 3:
                    statusText.setText(myContext.getText(R.string.downloading));
                    showPercentage();
                    break;
                case 1:
                    statusText.setText(myContext.getText(R.string.uploading));
                    showPercentage();
                    break;
                case 5:
                    statusText.setText(myContext.getText(R.string.failed_to_convert));
                    showPercentage();
                    break;
                default:
                    break;
            }
        }
    }

    private void showPercentage() {
        // Because 0 hides the text, an actual zero percent is never displayed.
        if (showPercentage != 0) {
            percentage.setVisibility(View.VISIBLE);
            percentage.setText(String.valueOf(showPercentage).concat("%"));
        } else {
            percentage.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the host activity to portrait while the dialog builds its view.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = inflater.inflate(R.layout.panel_conversion, container, false);
        // Views are bound before injection, and both happen before createAd, which needs
        // bannerBottom as well as the injected premiumHelper and adsHelperBase.
        ButterKnife.bind(this, view);
        App.getInstance().getApplicationComponent().inject(this);
        // The close icon only closes the dialog; unlike the cancel button, it does not call
        // cancelProgress.
        closeImageView.setOnClickListener(imageView -> {
            closed = true;
            closeDialog();
        });
        // Flags reset on each view creation, so a re-created view starts with no success recorded.
        adLoaded = false;
        cancelled = false;
        closed = false;
        success = false;
        createAd();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel does nothing without a behaviour view. Otherwise it marks the cancel, asks the
        // behaviour view to stop progress, then closes.
        cancelConversionButton.setOnClickListener(v -> {
            if (mainBehaviourView != null) {
                cancelled = true;
                cancelButtonPressed = true;
                mainBehaviourView.cancelProgress();
                closeDialog();
            }
        });
        // Every new view starts on the progress layout; changeLayout swaps to the finished layout
        // once a file is set.
        conversionFinishedLayout.setVisibility(View.GONE);
        conversionProgressLayout.setVisibility(View.VISIBLE);

        if (mainBehaviourView != null) {
            // For multi-file conversions, the counter starts from the behaviour view's current
            // file index.
            if (mainBehaviourView.isMultiConvert()) {
                multiFileRemaining.setVisibility(View.VISIBLE);
                updateMultiFileRemaining(mainBehaviourView.getCurrentFileIndex());
            }
        }

        // Premium users never see the remaining-conversions counter.
        if (!premiumHelper.isUserPremium()) {
            updateTextRemaining();
        } else {
            conversionRemaining.setVisibility(View.GONE);
        }

        // The rate panel appears only while rating is not disabled. Tapping it disables future
        // prompts before the store page opens.
        if (!AppRating.getInstance().isRateMyAppDisabled()) {
            textViewRateApp.setText(getResources().getString(R.string.conversion_message, getResources().getString(R.string.play_store)));
            ratePanel.setOnClickListener(v -> {
                AppRating.getInstance().disableShowAppRate();
                showRating();
                closeDialog();
            });
        } else {
            ratePanel.setVisibility(View.GONE);
        }

        imagePreviewFile.setOnClickListener(v -> previewConvertedFile());
        // Share first sets the file as the behaviour view's current file. The dialog closes even
        // when there is no behaviour view.
        imageShareFile.setOnClickListener(v -> {
            if (mainBehaviourView != null) {
                mainBehaviourView.setCurrentFile(file);
                mainBehaviourView.shareFile(file);
            }
            closeDialog();
        });
        imageResizeFile.setOnClickListener(v -> launchResizeImage());
        imageSearchByFile.setOnClickListener(v -> launchSearchBy());
        imageEditWithPdfEditor.setOnClickListener(v -> launchPdfEditor());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Premium is checked again here because createAd builds the ad delegate only for
        // non-premium users, and showAd uses that delegate directly.
        if (!premiumHelper.isUserPremium()) {
            showAd();
        }
    }

    private void showRating() {
        Log.i("FLAVOR", "Google flavor");
        Helper.showPlayStoreForApp(activity, activity.getPackageName());
    }

    /**
     * Builds a mediation delegate with one native ad source that renders a medium ad into the
     * bottom frame. For premium users, the frame is made INVISIBLE, so it still takes up space.
     */
    private void createAd() {
        if (!premiumHelper.isUserPremium()) {
            nativeAdMediationDelegate = new NativeAdMediationDelegate.Builder(true)
                    .addDelegate(adsHelperBase.getAdsHelper().getNativeAdDelegate(bannerBottom, NativeAdType.MEDIUM,
                            getResources().getString(R.string.panel_conversion_ad_id),
                            true), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
                    .build();
            nativeAdMediationDelegate.onCreate(this.getContext());
        } else {
            bannerBottom.setVisibility(View.INVISIBLE);
        }
    }

    private void showAd() {
        // Both load outcomes are only logged.
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate nativeAdDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", nativeAdDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAdDelegate, AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, nativeAdDelegate);
            }
        });
    }

    public void setFileInputFormat(String fileInputFormat) {
        this.fileInputFormat = fileInputFormat;
    }

    public void setPercentage(int percentage) {
        showPercentage = percentage;
    }

    public void setFile(File f) {
        file = f;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        conversionStatus = status;
    }

    public void setCancelled() {
        cancelled = true;
    }

    public boolean getAdLoaded() {
        return adLoaded;
    }

    /**
     * current and the total from the behaviour view fill the resource's two placeholders; for
     * example, 2 and 5 give the string for file 2 of 5. mainBehaviourView must be set.
     */
    public void updateMultiFileRemaining(int current) {
        multiFileRemaining.setText(getString(R.string.multi_file_remaining, current, mainBehaviourView.getMultiFilesSize()));
    }

    /**
     * Fills the conversion_remaining format with the remaining-conversion count stored in
     * preferences.
     */
    public void updateTextRemaining() {
        conversionRemaining.setText(String.format(getString(R.string.conversion_remaining), PrefUtil.getRemainingConversionCount(myContext)));
    }


    /**
     * The extension is the text after the last dot, for example "jpg" from "photo.jpg"; a name
     * with no dot yields the whole name. PDFs open in the in-app preview. Other types go to a
     * chooser, with the MIME type looked up from the extension. A file that does not exist does
     * nothing.
     */
    private void previewConvertedFile() {
        if (file.exists()) {
            // The authority is the package name plus ".provider" and has to match the FileProvider
            // the app declares.
            Uri uri = FileProvider.getUriForFile(myContext, myContext.getApplicationContext().getPackageName() + ".provider", file);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String type = mimeTypeMap.getMimeTypeFromExtension(ext);
            if (file.getName().substring(file.getName().lastIndexOf(".") + 1).equals("pdf")) {
                showPDFPreview(file.getAbsolutePath());
            } else {
                showPreviewConvertedFile(uri, type);
            }
        }
    }

    private void showPDFPreview(String path) {
        PDFPreviewActivity.startPDFPreviewActivity((Activity) myContext, path);
    }

    /**
     * Read permission on the URI is granted before the chooser starts. If no activity can view the
     * file, a market: search built from the MIME type is offered instead.
     */
    private void showPreviewConvertedFile(Uri uri, String type) {
        Intent preview = new Intent(Intent.ACTION_VIEW);
        preview.setDataAndType(uri, type);
        try {

            Intent i = Intent.createChooser(preview, getString(R.string.open_with));
            ActivityUtils.grantPermissionForIntent(myContext, preview, uri);
            myContext.startActivity(i);

        } catch (ActivityNotFoundException e) {

            e.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=" + type));
            intent = Intent.createChooser(intent, getString(R.string.open_with));
            myContext.startActivity(intent);
        }
    }

    private void showShareConvertedFile(Uri uri, String type) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(type);
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_to)));
    }

    /**
     * When the companion app with this package is installed, the file is sent straight to the
     * named activity. Otherwise PhotoResizerActivity opens instead.
     */
    private void launchResizeImage() {
        String PHOTO_RESIZER_PACKAGE = "com.offiwiz.resize.photo.resizer";
        String PHOTO_RESIZER_CLASS = PHOTO_RESIZER_PACKAGE + ".LoadingActivity";

        if (Helper.isAppInstalled(myContext, PHOTO_RESIZER_PACKAGE)) {
            Helper.shareImageToApp((Activity) myContext, file, PHOTO_RESIZER_PACKAGE, PHOTO_RESIZER_CLASS);
        } else {
            PhotoResizerActivity.startActivity(getActivity());
        }
    }

    /**
     * Same pattern as resizing: the file goes to the installed app's named activity, or
     * SearchImageActivity opens instead.
     */
    private void launchSearchBy() {
        String SEARCHBY_IMAGE_PACKAGE = "com.applifex.search.images.photo.recognition";
        String SEARCHBY_IMAGE_CLASS = SEARCHBY_IMAGE_PACKAGE + ".loading.LoadingActivity";

        if (Helper.isAppInstalled(myContext, SEARCHBY_IMAGE_PACKAGE)) {
            Helper.shareImageToApp((Activity) myContext, file, SEARCHBY_IMAGE_PACKAGE, SEARCHBY_IMAGE_CLASS);
        } else {
            SearchImageActivity.startActivity(getActivity());
        }
    }

    /**
     * With the editor installed, its launch intent carries the file as a PDF stream with read
     * permission and starts in a new, cleared task. A null launch intent returns without any
     * action. Without the editor, a download dialog is shown.
     */
    private void launchPdfEditor() {
        String PDFEDITOR_PACKAGE = "com.offiwiz.pdf.editor.reader";

        if (Helper.isAppInstalled(getContext(), PDFEDITOR_PACKAGE)) {
            Uri uri = FileProvider.getUriForFile(myContext, myContext.getApplicationContext().getPackageName() + ".provider", file);
            Intent sharingIntent;
            sharingIntent = myContext.getPackageManager().getLaunchIntentForPackage(PDFEDITOR_PACKAGE);
            if (sharingIntent == null) return;
            sharingIntent.setType("application/pdf");
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Helper.grantPermissionForIntent(getActivity(), sharingIntent, uri);
            getActivity().startActivity(sharingIntent);
        } else {
            DownloadAppDialog downloadApp = DownloadAppDialog.newInstance(2);
            downloadApp.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * Does nothing until setFile has given a file. After that, conversionStatus must be set too,
     * because it is compared with equals.
     */
    private void changeLayout() {
        if (file != null) {
            conversionInProcess.setVisibility(View.GONE);
            conversionFinishedLayout.setVisibility(View.VISIBLE);
            conversionProgressLayout.setVisibility(View.GONE);
            fileNamePreview.setText(file.getName());

            if (conversionStatus.equals(STATUS_FINISHED)) {

                conversionComplete.setVisibility(View.VISIBLE);
                conversionFailure.setVisibility(View.INVISIBLE);

                // PDF results show the PDF-editor action and hide resize; any other format shows
                // resize instead. Search by image is shown for every format.
                if (imageResizeFile != null) {
                    imageResizeFile.setVisibility(!format.equals("pdf") ? View.VISIBLE : View.GONE);
                }
                if (resizeText != null) {
                    resizeText.setVisibility(!format.equals("pdf") ? View.VISIBLE : View.GONE);
                }
                if (imageSearchByFile != null) {
                    imageSearchByFile.setVisibility(View.VISIBLE);
                }
                if (searchByImageText != null) {
                    searchByImageText.setVisibility(View.VISIBLE);
                }
                if (imageEditWithPdfEditor != null) {
                    imageEditWithPdfEditor.setVisibility(format.equals("pdf") ? View.VISIBLE : View.GONE);
                }
                if (editWithPdfEditorText != null) {
                    editWithPdfEditorText.setVisibility(format.equals("pdf") ? View.VISIBLE : View.GONE);
                }
                // A finished result shows the modified time as day/month/year with seconds, while
                // an error uses year-month-day without seconds.
                String pattern = "dd/MM/yyyy HH:mm:ss";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                String date = simpleDateFormat.format(file.lastModified());
                fileNameInfoPreview.setText(date);
                fileNameInfoSize.setText(Formatter.formatShortFileSize(myContext, file.length()));
                setImageIcon();
                conversionComplete.setOnClickListener(v -> closeDialog());
                // Only this branch sets success, which closeDialog needs before it prompts for
                // rating.
                success = true;

            } else if (conversionStatus.equals(STATUS_ERROR)) {
                conversionComplete.setVisibility(View.INVISIBLE);
                conversionFailure.setVisibility(View.VISIBLE);
                String pattern = "yyyy-MM-dd / HH:mm";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                String date = simpleDateFormat.format(file.lastModified());
                fileNameInfoPreview.setText(date);
                fileNameInfoSize.setText(Formatter.formatShortFileSize(myContext, file.length()));
                setImageIcon();
                conversionComplete.setOnClickListener(v -> closeDialog());
            }
        }
    }

    /**
     * Picks the icon from the text after the last dot. Matching is case-sensitive, so "JPG" and
     * every unlisted type fall back to the PDF icon.
     */
    private void setImageIcon() {
        switch (file.getName().substring(file.getName().lastIndexOf(".") + 1)) {

            case "bmp":
                imageIconPreview.setImageResource(R.drawable.ic_bmp);
                break;

            case "jpg":
            case "jpeg":
                imageIconPreview.setImageResource(R.drawable.ic_jpg);
                break;

            case "gif":
                imageIconPreview.setImageResource(R.drawable.ic_gif);
                break;

            case "eps":
                imageIconPreview.setImageResource(R.drawable.ic_eps);
                break;

            case "png":
                imageIconPreview.setImageResource(R.drawable.ic_png);
                break;

            case "psd":
                imageIconPreview.setImageResource(R.drawable.ic_psd);
                break;

            default:
                imageIconPreview.setImageResource(R.drawable.ic_pdf);
                break;
        }
    }

    /**
     * Dismissal allows state loss, so it can commit even after the host saved its state. Rating
     * starts only after a successful result, and only when the stored successful-conversion count
     * is 0.
     */
    public void closeDialog() {
        showTextConverting = -1;
        this.dismissAllowingStateLoss();
        file = null;
        if (success && PrefUtil.getSuccessfulConversionCount(myContext) == 0) {
            if (mainBehaviourView != null)
                mainBehaviourView.initAppRating();
        }
    }
}
