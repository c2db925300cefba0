/*
 * Screen showing the contents of one folder of converted files, with controls to create a
 * subfolder, add a file and follow conversions. onCreate builds a Dagger subcomponent, injects the
 * presenter, MainBehaviourImpl, ads helper and premium helper, wires the list adapter and
 * registers itself as mainBehaviour's adapter, multi-file, conversion and toolbar listener, then
 * lets the presenter resolve the folder from the intent. Most view callbacks simply forward to
 * mainBehaviour, while the other overrides drive mainAdapter, the progress block and an
 * AlertDialogApps conversion dialog. Banner and native ads load only for non-premium users and are
 * released in onDestroy.
 */
package com.zenvafen.imageconverter.folder.single.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.BannerAdDelegate;
import com.sellevex.mediacion.core.BannerMediationDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.ads.MoPubAdsHelper;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter;
import com.zenvafen.imageconverter.folder.single.vp.FolderSingleView;
import com.zenvafen.imageconverter.home.AlertDialogApps;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.adapter.MainAdapter;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainBehaviourFolderComponent;
import com.zenvafen.imageconverter.main_behaviour.di.folder.MainFolderComponentModule;
import com.zenvafen.imageconverter.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FolderSingleActivity extends AppCompatActivity implements FolderSingleView,
        RenameFolderDialog.RenameFolderDialogListener,
        MainBehaviourImpl.ActionsOnAdapterListener,
        MainBehaviourImpl.MultiFilesListener,
        MainBehaviourImpl.FileConversionListener,
        MainBehaviourImpl.FolderToolbarListener,
        CustomDialog.ProvideNativeAdDelegateListener {

    //region Constants
    public static final String FOLDER_NAME = "FOLDER_NAME";
    /**
     * Intent extra keys; start() fills either FOLDER_PATH, or FOLDER_NAME together with
     * CONVERTED_FILE_ID, and initPresenter reads the path and name.
     */
    public static final String CONVERTED_FILE_ID = "CONVERTED_FILE_ID";
    public static final String FOLDER_PATH = "FOLDER_PATH";
    //endregion

    //region Injects
    @Inject
    FolderSinglePresenter presenter;

    @Inject
    MainBehaviourImpl mainBehaviour;

    @Inject
    AdsHelperBase adsHelperBase;

    @Inject
    PremiumHelper premiumHelper;
    //endregion

    //region DATA
    MainBehaviourFolderComponent mainBehaviourFolderComponent;
    /**
     * Created in onCreate after injection; the data overrides below push every list change into
     * it.
     */
    MainAdapter mainAdapter;
    /**
     * The conversion dialog; null until showConversionDialog first runs, and replaced each time
     * that method finds no visible dialog.
     */
    AlertDialogApps dialogFragment;
    //endregion

    //region Bind views
    @BindView(R.id.new_file_fab)
    FloatingActionButton newFileFab;

    @BindView(R.id.folder_button)
    ImageView folderImage;

    @BindView(R.id.file_recycler_view)
    RecyclerView convertedFileRecyclerView;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.conversion_progress_block)
    LinearLayout mLinearLytConversionProgressBlock;

    @BindView(R.id.item_conversion_count)
    TextView mTVConversionCount;

    @BindView(R.id.item_conversion_progress)
    ProgressBar mPBConversion;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerParentLayout;

    @BindView(R.id.banner_parent_top)
    RelativeLayout bannerParentLayoutTop;

    @BindView(R.id.native_ads_parent_layout)
    RelativeLayout nativeAdsParentLayout;
    //endregion

    //region App Ads
    private final int ADS_ERROR_RETRY = 1;
    /**
     * Both ad builders pass these same values to each delegate they add.
     */
    private final long ADS_ERROR_RETRY_DELAY = 10000;
    private BannerMediationDelegate bannerMediationDelegate;
    private NativeAdMediationDelegate nativeAdMediationDelegate;

    /**
     * Shows the bottom banner container and builds a mediation delegate from two banner delegates,
     * added in this order: the one from the ads helper for bottom_native_banner_ad_id, then
     * MoPub's. onCreate is given this activity before loadAd; the load result is only logged.
     */
    public void showBannerAds(){

        //Cargar banner
        bannerParentLayout.setVisibility(View.VISIBLE);

        bannerMediationDelegate = new BannerMediationDelegate.Builder(true)
                .addDelegate(
                        adsHelperBase.getAdsHelper().getBannerDelegate(bannerParentLayout, getResources().getString(R.string.bottom_native_banner_ad_id)),
                        1,
                        ADS_ERROR_RETRY_DELAY,
                        ADS_ERROR_RETRY,
                        ADS_ERROR_RETRY_DELAY)
                .addDelegate(
                        MoPubAdsHelper.getMoPubBannerDelegate(), 1, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
                .build();
        bannerMediationDelegate.onCreate(FolderSingleActivity.this);

        bannerMediationDelegate.loadAd(new LoadingAdListener<BannerAdDelegate>() {

            @Override
            public void onAdLoaded(BannerAdDelegate adMediationDelegate) {
                Timber.d("Banner cargado correctamente mediante: %s", adMediationDelegate);
            }

            @Override
            public void onAdLoadFailed(BannerAdDelegate adDelegate, LoadingAdListener.AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el Banner por mediación de: %s", adLoadError, adDelegate);
            }
        });
    }

    /**
     * Same pattern as showBannerAds for a SMALL native ad in the top container, using
     * history_native_ad_id and the MoPub HOME_TOP placement; the delegate is kept so onDestroy can
     * release it.
     */
    private void showNativeAds(){
        bannerParentLayoutTop.setVisibility(View.VISIBLE);

        nativeAdMediationDelegate = new NativeAdMediationDelegate.Builder(true)
                .addDelegate(
                        adsHelperBase.getAdsHelper().getNativeAdDelegate(
                                bannerParentLayoutTop,
                                NativeAdType.SMALL,
                                getResources().getString(R.string.history_native_ad_id),
                                false),
                        1, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY
                )
                .addDelegate(
                        MoPubAdsHelper.createMoPubNativeAdDelegate(bannerParentLayoutTop, MoPubAdsHelper.NativePlace.HOME_TOP),
                        1, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
                .build();
        nativeAdMediationDelegate.onCreate(FolderSingleActivity.this);
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {

            @Override
            public void onAdLoaded(NativeAdDelegate adMediationDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adMediationDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adDelegate, LoadingAdListener.AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, adDelegate);
            }
        });
    }

    /**
     * Called from onCreate only when the user is not premium.
     */
    private void showAds(){
        showBannerAds();
        showNativeAds();
    }
    //endregion

    public static void start(Activity activity, String folderPath){
        // Opens the folder by path; initPresenter uses this extra whenever it is non-empty.
        Intent intent = new Intent(activity, FolderSingleActivity.class);
        intent.putExtra(FOLDER_PATH, folderPath);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String folderName, Long convertedFileId){
        // Opens the folder by name and also passes a converted file id under CONVERTED_FILE_ID.
        Intent intent = new Intent(activity, FolderSingleActivity.class);
        intent.putExtra(FOLDER_NAME, folderName);
        intent.putExtra(CONVERTED_FILE_ID, convertedFileId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_folder_single);
        // Views must be bound before anything below touches the recycler view, toolbar or buttons.
        ButterKnife.bind(this);

        // A subcomponent of the application component with MainFolderComponentModule fills the
        // @Inject fields; presenter, mainBehaviour and the helpers are null until inject returns.
        mainBehaviourFolderComponent = App.getInstance().getApplicationComponent().plus(new MainFolderComponentModule());
        mainBehaviourFolderComponent.inject(this);

        mainBehaviour.setActivity(this);
        // The adapter takes mainBehaviour, so it is built after injection and after mainBehaviour
        // has been given this activity.
        mainAdapter = new MainAdapter(this, mainBehaviour);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration decoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());

        convertedFileRecyclerView.addItemDecoration(decoration);
        convertedFileRecyclerView.setLayoutManager(linearLayoutManager);
        convertedFileRecyclerView.setNestedScrollingEnabled(false);
        convertedFileRecyclerView.setAdapter(mainAdapter);
        ((SimpleItemAnimator) convertedFileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The toolbar arrow goes through onBackPressed, so the conversion-in-progress check
        // applies to it too.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Listeners are registered before initPresenter, whose populateFolderFiles call asks
        // mainBehaviour for the folder contents, so callbacks from that request can reach this
        // activity and its adapter.
        initMainBehaviourListeners();
        initPresenter();

        // Runs after initPresenter because the current folder is only set there.
        toolbar.setTitle(presenter.getCurrentFolder().getName());

        if (!premiumHelper.isUserPremium())
            showAds();

        // The folder icon and the FAB only hand off to mainBehaviour.
        folderImage.setOnClickListener(view -> {
            mainBehaviour.showCreateFolder();
        });

        newFileFab.setOnClickListener(view -> {
            mainBehaviour.onClickAddNewFile();
        });
    }

    protected void initPresenter() {
        // The view is attached before the folder is set, so the presenter already has it if it
        // calls back while resolving the folder.
        presenter.setView(this);

        String folderPath = getIntent().getStringExtra(FOLDER_PATH);
        // A non-empty FOLDER_PATH wins; otherwise the name is used. Example: start(activity,
        // "Trip", 5L) puts no path, so getStringExtra returns null and setCurrentFolder("Trip")
        // runs. The name itself is null if neither extra was set.
        if (folderPath != null && !folderPath.equals("")){
            presenter.setCurrentFolder(folderPath);
        }else {
            String folderName = getIntent().getStringExtra(FOLDER_NAME);
            presenter.setCurrentFolder(folderName);
        }

        // Loads the list only once the folder is known.
        populateFolderFiles();
    }

    private void initMainBehaviourListeners() {

        // The activity registers itself for all four MainBehaviourImpl listener roles it
        // implements.
        mainBehaviour.setActionsOnAdapterListener(this);
        mainBehaviour.setMultiFilesListener(this);
        mainBehaviour.setFileConversionListener(this);
        mainBehaviour.setFolderToolbarListener(this);
    }

    @Override
    protected void onDestroy() {

        // The ad delegates exist only if showAds ran, that is for non-premium users, hence the
        // null checks.
        if(null != nativeAdMediationDelegate)
            nativeAdMediationDelegate.onDestroy();
        if(null != bannerMediationDelegate)
            bannerMediationDelegate.onDestroy();

        // mainBehaviour.onDestroy runs only when the folder's parent directory equals
        // FileUtil.defaultPath. Example: "/x/Converted/Trip" gives parent "/x/Converted", which
        // matches if that is the default path; a nested "/x/Converted/Trip/Day1" gives
        // "/x/Converted/Trip" and skips it.
        String path = presenter.getCurrentFolder().getAbsolutePath();
        if (path.substring(0, path.lastIndexOf("/")).equals(FileUtil.defaultPath)){
            mainBehaviour.onDestroy();
        }

        super.onDestroy();
    }

    /*
    * Back button pressed, Only if the converted is in progress user cannot go back.
    * If there is then is shown an alert to the user to inform about the situation.
    */
    @Override
    public void onBackPressed() {
        if(!mainBehaviour.isConversionInProgress()) {
            super.onBackPressed();
            // After going back, the last segment of FileUtil.currentPath is dropped so it names
            // the parent folder again, e.g. "/x/Converted/Trip" becomes "/x/Converted".
            FileUtil.currentPath = FileUtil.currentPath.substring(0
                    , FileUtil.currentPath.lastIndexOf("/"));
        }
        else
            mainBehaviour.showConversionInProgress();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled by the presenter rather than here.
        presenter.result(requestCode, resultCode, data);
    }

    @Override
    public void prepareUri(Uri uri) {
        // This override and the ones down to onFinishedRenameFolder only relay the call unchanged
        // to mainBehaviour; the activity keeps none of these values itself.
        mainBehaviour.prepareUri(uri);
    }

    @Override
    public void prepareConversionProcess(Intent file) {
        mainBehaviour.prepareConversionProcess(file);
    }

    @Override
    public void setMultiFile(boolean isMultiFile) {
        mainBehaviour.setMultiFile(isMultiFile);
    }

    @Override
    public void setMultiFileCurrentIndex(int multiFileCurrentIndex) {
        mainBehaviour.setMultiFileCurrentIndex(multiFileCurrentIndex);
    }

    @Override
    public void setPendingMultiFiles(ArrayList<String> pendingMultiFiles) {
        mainBehaviour.setPendingMultiFiles(pendingMultiFiles);
    }

    @Override
    public void setCurrentFolder(File currentFolder) {
        mainBehaviour.setCurrentFolder(currentFolder);
    }

    @Override
    public void populateFolderFiles() {
        mainBehaviour.populateFolderFiles();
    }

    @Override
    public void onFinishedRenameFolder(String newName) {
        mainBehaviour.onFinishedRenameFolder(newName);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    //region MainAdapter Data fuctions
    @Override
    public void setItems(List<Object> items) {
        // These overrides apply list changes to mainAdapter; the activity holds no item list of
        // its own.
        mainAdapter.setData(items);
    }

    @Override
    public void insertItem(Object item, boolean shouldScroll) {
        mainAdapter.addItem(item, shouldScroll);
    }

    @Override
    public void updateItem(Object item) {
        mainAdapter.updateItem(item);
    }

    @Override
    public void updateConvertedFileProgress(int progress, String state) {
        // Progress and the end of the running conversion are drawn by the adapter, not by the
        // progress block.
        mainAdapter.updateConversion(progress, state);
    }

    @Override
    public void updateConversionFinished() {
        mainAdapter.finishConversion();
    }

    @Override
    public void removeItem(Object item, int position) {
        mainAdapter.removeItem(item, position);
    }
    //endregion

    //region ConversionProgress
    @Override
    public void showConvertBlock(boolean show, int maxCount) {
        // Showing resets the bar to maxCount files with none done, e.g. maxCount 3 sets max 3 and
        // count 0 via updateConversionBlockCount(0); hiding sets max to 0 before the block is
        // hidden.
        if (show) {
            mPBConversion.setMax(maxCount);
            mPBConversion.setProgress(-1);
            updateConversionBlockCount(0);
        }
        else
            mPBConversion.setMax(0);

        mLinearLytConversionProgressBlock.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateConvertNextFile(int currentFile) {
        // The remaining-file counter in the conversion dialog is updated only while that dialog is
        // visible; the progress block is updated regardless.
        if (dialogFragment != null && dialogFragment.isVisible()){
            dialogFragment.updateMultiFileRemaining(currentFile);
            dialogFragment.updateTextRemaining();
        }

        updateConversionBlockCount(currentFile);
    }

    public void updateConversionBlockCount(int currentFile) {
        mPBConversion.setProgress(currentFile);
        // The text combines the given count with the bar's max, e.g. 2 and 3, so it relies on
        // showConvertBlock having set max.
        mTVConversionCount.setText(getResources().getString(R.string.multi_file_remaining, currentFile, mPBConversion.getMax()));
    }

    //endregion

    //region Conversion progress dialog
    @Override
    public void showConversionDialog(String outputPath) {
        /*
        * Conversion screen either single or multiple, if multiple case then the remaining files
        * are shown under the message
        * */
        if (dialogFragment == null || !dialogFragment.isVisible()){
            // A new dialog is made only when none is showing, so repeated calls while one is
            // visible do nothing. Conversion is marked in progress before the dialog is shown.
            mainBehaviour.setConversionProgress(true);
            dialogFragment = AlertDialogApps.newInstance(
                    FolderSingleActivity.this,
                    FolderSingleActivity.this,
                    mainBehaviour,
                    outputPath);
            dialogFragment.show(getSupportFragmentManager(), "dialog");

            // For a multi-file run the progress block is shown once, sized to the number of files.
            if (mainBehaviour.isMultiConvert() && mLinearLytConversionProgressBlock.getVisibility() != View.VISIBLE) {
                showConvertBlock(true, mainBehaviour.getMultiFilesSize());
            }
        }
    }

    @Override
    public void cancelConversion(String conversionIssue) {
        // If no ad has loaded in the dialog, it is marked cancelled before dismissing.
        if (!dialogFragment.getAdLoaded())
            dialogFragment.setCancelled();

        // dismissAllowingStateLoss does not throw if the activity state was already saved.
        dialogFragment.dismissAllowingStateLoss();

        // A non-empty issue text stays on screen in an indefinite snackbar until OK is tapped;
        // otherwise a generic cancel toast is shown.
        if(conversionIssue != null && !conversionIssue.equals("")){
            final Snackbar snackbar = Snackbar.make(mainLayout, conversionIssue, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.ok), (view) -> snackbar.dismiss());
            snackbar.show();
        }
        else
            Toast.makeText(this, R.string.conversion_canceled, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateConversionDialogState(String conversionState) {
        // Dialog updates below apply only while the dialog is visible and are dropped otherwise;
        // all but the input format then call the dialog's onResume.
        if(dialogFragment.isVisible()){
            dialogFragment.setStatus(conversionState);
            dialogFragment.onResume();
        }
    }

    @Override
    public void updateConversionDialogTextConverting(String state) {
        if(dialogFragment.isVisible()){
            dialogFragment.setState(state);
            dialogFragment.onResume();
        }
    }

    @Override
    public void updateConversionDialogPercentage(int percent) {
        if(dialogFragment.isVisible()){
            dialogFragment.setPercentage(percent);
            dialogFragment.onResume();
        }
    }

    @Override
    public boolean getConversionDialogOpen() {
        // Reports whether the current conversion dialog is showing.
        return dialogFragment.isVisible();
    }

    @Override
    public void setConversionDialogFile(File file) {
        if(dialogFragment.isVisible()) {
            dialogFragment.setFile(file);
            dialogFragment.onResume();
        }
    }

    @Override
    public void setConversionDialogInputFormat(String inputFormat) {
        if(dialogFragment.isVisible())
            dialogFragment.setFileInputFormat(inputFormat);
    }
    //endregion

    //region FolderToolBar
    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }
    //endregion

    @Override
    public NativeAdDelegate onGetNativeAdDelegate(RelativeLayout parentLayout) {
        // Supplies CustomDialog with a SMALL native ad delegate for the given layout, using
        // custom_dialog_ad_id.
        return adsHelperBase.getAdsHelper().getNativeAdDelegate(parentLayout, NativeAdType.SMALL, getResources().getString(R.string.custom_dialog_ad_id), false);
    }

    @Override
    public boolean onValidatedFolderName(String folderName) {
        // Returns false for every name.
        return false;
    }
}
