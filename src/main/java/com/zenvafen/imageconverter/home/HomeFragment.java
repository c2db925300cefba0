/*
 * Runs the home screen: a list of files and conversions, with buttons to add a file, create a
 * folder, open settings and go premium. It acts as the HomeContract view for a presenter, which is
 * assigned from outside through setPresenter. It also registers itself as three listeners on the
 * injected MainBehaviourImpl, and most user actions and permission results are forwarded to that
 * object or to the presenter. For non-premium users, two native ad slots are built when the view
 * is created and loaded only when showAds is called. Conversion progress is shown both in an
 * AlertDialogApps dialog and in an inline count block used for multi-file conversions.
 */
package com.zenvafen.imageconverter.home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.sellevex.premium.model.PremiumPanelReason;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.priridex.premium.offiwiz.limitReached.LimitReachedPanelLauncher;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.PolicyActivity;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.ads.MoPubAdsHelper;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.main_behaviour.MainBehaviourImpl;
import com.zenvafen.imageconverter.main_behaviour.adapter.MainAdapter;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainBehaviourHomeComponent;
import com.zenvafen.imageconverter.main_behaviour.di.home.MainHomeComponentModule;
import com.zenvafen.imageconverter.settings.SettingsActivity;
import com.zenvafen.imageconverter.util.AdMobUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeFragment extends Fragment
        implements HomeContract.View, MainBehaviourImpl.ActionsOnAdapterListener,
        MainBehaviourImpl.MultiFilesListener, MainBehaviourImpl.FileConversionListener {

    /**
     * Each ad delegate receives this delay twice, paired with ADS_ERROR_RETRY, as the two count
     * and delay pairs that the mediation builder takes.
     */
    private static final long ADS_ERROR_RETRY_DELAY = 10000;
    private static final int ADS_ERROR_RETRY = 1;

    /**
     * Static, set through newInstance and again by onAttach, as the retained fragment moves to a
     * new activity. onCreate hands it to mainBehaviour, and the Toast and the conversion dialog use
     * it, so newInstance must run before the fragment is created.
     */
    private static AppCompatActivity homeActivity;

    private MainBehaviourHomeComponent mainBehaviourHomeComponent;

    public static final int REQUEST_CAMERA_PERMISSION = 0;
    public static final int REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT = 1;

    /**
     * The incoming-intent code must differ from the camera codes above, because
     * onRequestPermissionsResult matches on the number alone.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 2;
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 3;

    /**
     * Only results carrying this code show an interstitial in onActivityResult; every other code
     * is handed to the presenter.
     */
    private static final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    /**
     * Refreshed in onCreate and onResume; updateConversionBlockCount and showConversionDialog read
     * resources and the fragment manager from it.
     */
    private FragmentActivity activity;
    /**
     * Set in onAttach and cleared in onDetach, so cancelConversion's Snackbar action text and
     * Toast need the fragment to be attached.
     */
    private Context context;

    @Inject
    MainBehaviourImpl mainBehaviour;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.add_new_file_fab)
    FloatingActionButton addNewFileFab;

    @BindView(R.id.file_recycler_view)
    RecyclerView fileRecyclerView;

    @BindView(R.id.banner_parent_top)
    RelativeLayout bannerParentTop;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerParent;

    @BindView(R.id.folder_button)
    ImageView folderImage;

    @BindView(R.id.setting_button)
    ImageView settingImage;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.premium_block)
    LinearLayout premiumBlock;

    @BindView(R.id.premium_toolbar_icon_image_view)
    ImageView premiumToolbarIconImageView;

    @BindView(R.id.free_toolbar_icon_image_view)
    ImageView freeToolbarIconImageView;

    @BindView(R.id.go_premium_layout)
    RelativeLayout goPremiumLayout;

    /**
     * Inline block for multi-file runs: mPBConversion holds the remaining count against the file
     * total, and mTVConversionCount shows it as text.
     */
    @BindView(R.id.conversion_progress_block)
    LinearLayout mLinearLytConversionProgressBlock;
    @BindView(R.id.item_conversion_progress)
    ProgressBar mPBConversion;
    @BindView(R.id.item_conversion_count)
    TextView mTVConversionCount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the last dialog created by showConversionDialog; the cancel and update methods below
     * dereference it, so one of them running before any dialog exists would hit null.
     */
    AlertDialogApps dialogFragment;

    @Inject
    AdsHelperBase adsHelperBase;
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;
    @Inject
    LimitReachedPanelLauncher limitReachedPanelLauncher;

    /**
     * Null until setPresenter is called; onResume and onViewCreated check for it, while the click
     * handlers, onDestroy and the permission callbacks expect it to be set.
     */
    HomeContract.Presenter presenter;

    private MainAdapter mainAdapter;

    /**
     * The top delegate fills bannerParentTop and the bottom one fills bannerParent; both are
     * created only for non-premium users.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate, nativeAdMediationDelegateBottom;
    private BannerMediationDelegate bannerMediationDelegate;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Writes the activity into the shared static field rather than into the fragment's arguments,
     * so the value reflects the most recent call.
     */
    public static HomeFragment newInstance(HomeActivity homeActivity) {
        HomeFragment fragment = new HomeFragment();
        HomeFragment.homeActivity = homeActivity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ad setup runs once per fragment instance, since the retained fragment does not repeat
        // onCreate when its activity is recreated.
        AdMobUtil.init(getContext());
        // The retained instance keeps mainBehaviour, the adapter and the ad delegates across
        // configuration changes; onAttach then points mainBehaviour at the new activity.
        setRetainInstance(true);

        mainBehaviourHomeComponent = App.getInstance().getApplicationComponent()
                .plus(new MainHomeComponentModule());
        // Injection must come before the next lines, because they call mainBehaviour and pass it
        // to the adapter.
        mainBehaviourHomeComponent.inject(this);

        mainBehaviour.setActivity(homeActivity);
        initMainBehaviourListeners();

        activity = getActivity();

        // The adapter is built here rather than in onCreateView so that it outlives view
        // recreation and keeps its items; onCreateView only reattaches it to the new RecyclerView.
        mainAdapter = new MainAdapter(getContext(), mainBehaviour);
    }

    @Override
    public void showPolicyActivity() {
        // Mode 0 is Context.MODE_PRIVATE. A missing "policy" key reads as false, so the policy
        // screen opens until another piece of code stores true.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "apprater", 0);
        boolean isPolicyAccepted = sharedPreferences.getBoolean("policy",
                false);

        if (!isPolicyAccepted) {
            Intent intent = new Intent(getActivity(), PolicyActivity.class);
            // NEW_TASK lets the policy screen start from a context outside the usual task stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume because the retained fragment may now belong to a recreated
        // activity.
        activity = getActivity();
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
        if (presenter != null) {
            presenter.onResume();
            // The current activity intent is offered to the presenter on every resume, not only on
            // the first creation.
            presenter.handleIncomingIntent(getActivity().getIntent());
        }
        // Covers users who bought premium while away from this screen: the ad containers are
        // emptied and hidden, and the toolbar switches to the premium logo.
        if (premiumHelper.isUserPremium()) {
            removeNativeAdsHistory();
            removeBottomNativeAd();
            showPremiumToolbarLogo();
        }
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs again each time the view is recreated, so the ButterKnife bindings below always
        // point at the current view tree.
        View root = inflater.inflate(R.layout.fragment_home_remove_nested_scroll, container, false);
        ButterKnife.bind(this, root);

        // Configure recycler and its layout manager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), layoutManager.getOrientation());

        fileRecyclerView.addItemDecoration(dividerItemDecoration);
        fileRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so that the list scrolls on its own inside the layout.
        fileRecyclerView.setNestedScrollingEnabled(false);
        fileRecyclerView.setAdapter(mainAdapter);
        ((SimpleItemAnimator) fileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(
                false);

        // Both permissions are checked before a file can be added; if either is missing, both are
        // requested together under REQUEST_CAMERA_PERMISSION, and the result is handled in
        // onRequestPermissionsResult.
        addNewFileFab.setOnClickListener(v -> {
            if (getGrantedWriteExternalPermission() && getGrantedCameraPermission()) {
                mainBehaviour.onClickAddNewFile();
            } else {
                // Requested through the activity, not the fragment, so the result reaches this
                // fragment's onRequestPermissionsResult only if the activity forwards it.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION
                );
            }
        });

        settingImage.setOnClickListener(v -> {
            presenter.onClickSetting();
        });

        folderImage.setOnClickListener(v -> {
            mainBehaviour.showCreateFolder();
        });

        // The root must be focusable and hold focus to receive key events at all; without this,
        // back presses never reach the listener.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN of BACK is consumed and sent to the presenter, so the activity's
            // default back handling is skipped; the matching ACTION_UP and all other keys return
            // false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onClickBack();
                    return true;
                }
            }
            return false;
        });

        // Ads are built only for free users; premium users get the promotion block hidden instead,
        // and the delegates stay null.
        if (premiumHelper.isUserPremium()) {
            premiumBlock.setVisibility(View.GONE);
        } else {
            // Builds the ad delegates without loading them; loading waits for showAds.
            createAds();
        }

        goPremiumLayout.setOnClickListener(v -> {
            mainBehaviour.showPremium();
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onDestroy() {
        // Each delegate is null-checked because premium users never create them.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        if (nativeAdMediationDelegateBottom != null) {
            nativeAdMediationDelegateBottom.onDestroy();
        }
        if (bannerMediationDelegate != null) {
            bannerMediationDelegate.onDestroy();
        }
        // Runs only when the fragment is really destroyed, not on rotation, because the instance
        // is retained.
        presenter.onDestroy();
        mainBehaviour.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only an AppCompatActivity updates the static reference; mainBehaviour is still null on
        // the first attach and gets the activity in onCreate instead.
        if (context instanceof AppCompatActivity) {
            homeActivity = (AppCompatActivity) context;
            if (mainBehaviour != null) {
                mainBehaviour.setActivity(homeActivity);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only if the static still points at this fragment's own context, so a newer
        // activity that attached first is not wiped out.
        if (homeActivity == this.context) {
            homeActivity = null;
        }
        this.context = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not passed to super, so fragment-level result routing never sees it.
        if (requestCode == REQUEST_CODE_PANEL_OTHER_PLANS) {
            if (!premiumHelper.isUserPremium()) {
                ((HomeActivity) getActivity()).showInterstitial();
            }
        } else {
            // All other results, such as those from pickers launched by mainBehaviour, go to the
            // presenter.
            presenter.result(requestCode, resultCode, data);
        }
    }

    /**
     * Makes this fragment the receiver of mainBehaviour's adapter, multi-file and conversion
     * callbacks; it must run after injection in onCreate.
     */
    private void initMainBehaviourListeners() {
        mainBehaviour.setActionsOnAdapterListener(this);
        mainBehaviour.setMultiFilesListener(this);
        mainBehaviour.setFileConversionListener(this);
    }

    @Override
    public void finishActivity() {
        mainBehaviour.finishActivity();
    }

    @Override
    public void setCurrentFolder(String currentFolder) {
        // The presenter supplies a path, which is wrapped in a File before mainBehaviour receives
        // it.
        mainBehaviour.setCurrentFolder(new File(currentFolder));
    }

    @Override
    public boolean getGrantedWriteExternalPermission() {
        return mainBehaviour.getGrantedWriteExternalPermission();
    }

    @Override
    public boolean getGrantedCameraPermission() {
        return mainBehaviour.getGrantedCameraPermission();
    }

    @Override
    public void requestWriteExternalPermission(int requestStoragePermission) {
        mainBehaviour.requestWriteExternalPermission(requestStoragePermission);
    }

    @Override
    public void requestCameraPermission(int cameraPermisionRequest) {
        mainBehaviour.requestCameraPermission(cameraPermisionRequest);
    }

    /**
     * Permisos para el acceso a la camara y para leer de memoria externa
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Four separate ifs pick the branch by request code alone. An empty grantResults array, as
        // when the request is interrupted, does nothing, and only grantResults[0] is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the FAB request, storage is listed first, so its grant alone decides: results
        // {GRANTED, DENIED} still lead to onClickAddNewFile.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                mainBehaviour.onClickAddNewFile();
            } else {
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }
        // The incoming-intent variants re-run handleIncomingIntent after a grant instead of
        // opening the add-file flow.
        if (requestCode == REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT
                && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else {
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                mainBehaviour.onClickAddNewFile();
            } else {
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT
                && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else {
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }
    } // FIN del Listener del results de los permisos

    @Override
    public void prepareUri(Uri uri) {
        mainBehaviour.prepareUri(uri);
    }

    @Override
    public void prepareConversionProcess(Intent intent) {
        mainBehaviour.prepareConversionProcess(intent);
    }

    /**
     * Clears the top ad container and the premium promotion block, leaving the bottom ad to
     * removeBottomNativeAd.
     */
    private void removeNativeAdsHistory() {
        bannerParentTop.removeAllViews();
        bannerParentTop.setVisibility(View.GONE);
        premiumBlock.setVisibility(View.GONE);
    }

    /**
     * Empties and hides the bottom container that the bottom native ad fills.
     */
    private void removeBottomNativeAd() {
        bannerParent.removeAllViews();
        bannerParent.setVisibility(View.GONE);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////// MEDIATION ADS ///////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void createAds() {
        // Earlier delegates are destroyed first because the retained fragment can run onCreateView
        // several times, and each run builds new delegates.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        if (nativeAdMediationDelegateBottom != null) {
            nativeAdMediationDelegateBottom.onDestroy();
        }
        // The top slot chains two native delegates into bannerParentTop, the app's own ad helper
        // with the history ad unit string first and the second delegate after it.
        this.nativeAdMediationDelegate =
                new NativeAdMediationDelegate.Builder(true)
                        .addDelegate(adsHelperBase.getAdsHelper().getNativeAdDelegate(bannerParentTop,
                                NativeAdType.SMALL,
                                getResources().getString(R.string.history_native_ad_id),
                                false), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                                ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY
                        )
                        .addDelegate(
                                MoPubAdsHelper.createMoPubNativeAdDelegate(bannerParentTop,
                                        MoPubAdsHelper.NativePlace.HOME_TOP),
                                ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY,
                                ADS_ERROR_RETRY_DELAY
                        )
                        .build();
        // onCreate prepares the delegate with the current context; no ad is requested until
        // showNativeAdsHistory calls loadAd.
        this.nativeAdMediationDelegate.onCreate(getContext());

        // The bottom slot uses the native variant; the banner variant built by
        // createBannerAdBottom is not set up here.
        createBottomNativeAd();
    }

    private void createBottomNativeAd() {
        createNativeAdBottom();
    }

    /**
     * Builds a banner chain into bannerParent from the same bottom ad unit string;
     * bannerMediationDelegate stays null until this runs.
     */
    private void createBannerAdBottom() {
        this.bannerMediationDelegate =
                new BannerMediationDelegate.Builder(true)
                        .addDelegate(adsHelperBase.getAdsHelper().getBannerDelegate(bannerParent,
                                getResources().getString(R.string.bottom_native_banner_ad_id)),
                                ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                                ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY
                        )
                        .addDelegate(
                                MoPubAdsHelper.getMoPubBannerDelegate(), ADS_ERROR_RETRY,
                                ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY
                        )
                        .build();
        this.bannerMediationDelegate.onCreate(getContext());
    }

    /**
     * Same pattern as the top slot, but with the BANNER native type and the HOME_BOTTOM placement,
     * filling bannerParent.
     */
    private void createNativeAdBottom() {
        this.nativeAdMediationDelegateBottom =
                new NativeAdMediationDelegate.Builder(true)
                        .addDelegate(adsHelperBase.getAdsHelper().getNativeAdDelegate(bannerParent,
                                NativeAdType.BANNER,
                                getResources().getString(R.string.bottom_native_banner_ad_id),
                                false), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY,
                                ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY
                        )
                        .addDelegate(
                                MoPubAdsHelper.createMoPubNativeAdDelegate(bannerParent,
                                        MoPubAdsHelper.NativePlace.HOME_BOTTOM),
                                ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY,
                                ADS_ERROR_RETRY_DELAY
                        )
                        .build();
        this.nativeAdMediationDelegateBottom.onCreate(getContext());
    }

    @Override
    public void showAds() {
        // Requires createAds to have run first, since both load methods use the delegates without
        // a null check.
        showNativeAdsHistory();
        showBottomNativeAd();
        showNonPremiumToolbarLogo();
    }

    public void showNativeAdsHistory() {
        // The listener only logs the result; on failure the container keeps whatever it showed
        // before.
        nativeAdMediationDelegate.loadAd(
                new LoadingAdListener<NativeAdDelegate>() {
                    @Override
                    public void onAdLoaded(NativeAdDelegate provider) {
                        Timber.d("NativeAd cargado correctamente por: %s", provider);
                    }

                    @Override
                    public void onAdLoadFailed(NativeAdDelegate failedProvider,
                                               LoadingAdListener.AdLoadError adError) {
                        Timber.e(
                                "Error (%s) al cargar el NativeAd mediante: %s",
                                adError, failedProvider
                        );
                    }
                }
        );
    }

    /**
     * Loads the native bottom ad, matching what createBottomNativeAd built.
     */
    public void showBottomNativeAd() {
        showNativeAdBottom();
    }

    /**
     * Needs createBannerAdBottom to have run first, otherwise bannerMediationDelegate is null.
     */
    private void showBannerAdBottom() {
        bannerMediationDelegate.loadAd(
                new LoadingAdListener<BannerAdDelegate>() {
                    @Override
                    public void onAdLoaded(BannerAdDelegate provider) {
                        Timber.d("Banner cargado correctamente mediante: %s", provider);
                    }

                    @Override
                    public void onAdLoadFailed(BannerAdDelegate failedProvider,
                                               LoadingAdListener.AdLoadError adError) {
                        Timber.e(
                                "Error (%s) al cargar el Banner por mediación de: %s",
                                adError, failedProvider
                        );
                    }
                }
        );
    }

    /**
     * Loads the bottom slot built in createNativeAdBottom; as with the top slot, load results are
     * only logged.
     */
    private void showNativeAdBottom() {
        nativeAdMediationDelegateBottom.loadAd(
                new LoadingAdListener<NativeAdDelegate>() {
                    @Override
                    public void onAdLoaded(NativeAdDelegate provider) {
                        Timber.d("NativeAd cargado correctamente por: %s", provider);
                    }

                    @Override
                    public void onAdLoadFailed(NativeAdDelegate failedProvider,
                                               LoadingAdListener.AdLoadError adError) {
                        Timber.e(
                                "Error (%s) al cargar el NativeAd mediante: %s",
                                adError, failedProvider
                        );
                    }
                }
        );
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////// FIN MEDIATION ADS ////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showConvertedFileList(List<Object> converted) {
        // Replaces the whole adapter data set, the same call that setItems makes.
        mainAdapter.setData(converted);
    }

    @Override
    public void showRate() {
        final String appPackageName = getActivity().getPackageName();
        // Tries the store app through the market scheme first; if no app can handle it,
        // startActivity throws ActivityNotFoundException and the same package page opens on the
        // web instead.
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName))
            );
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName))
            );
        }
    }

    @Override
    public void showFreeTrialPanel(PremiumPanelReason premiumPanelReason) {
        // The panel is built with this fragment as host, so its result returns through
        // onActivityResult.
        premiumHelper.openPremiumActivity(limitedOfferPanelLauncher.newBuilder()
                .panelPremiumReason(premiumPanelReason)
                .build(this, null));
    }

    @Override
    public void showOtherPlansPanel() {
        // Opened with the CROWN reason, unlike the free-trial panel, which takes its reason from
        // the caller.
        premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.CROWN)
                .build(this, null));
    }

    @Override
    public void showOneMoreConversionMessage() {
        // Uses the static activity reference, so it needs a live attached activity.
        Toast.makeText(homeActivity,
                homeActivity.getResources().getString(R.string.limit_add_conversion),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSettingActivity() {
        SettingsActivity.startSettingActivity(getActivity());
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Asignamos el presenter
        this.presenter = presenter;
    }

    @Override
    public void showPlayStoreForApp(String packageName) {
        Helper.showPlayStoreForApp(getActivity(), packageName);
    }

    @Override
    public void showNonPremiumToolbarLogo() {
        freeToolbarIconImageView.setVisibility(View.VISIBLE);
        premiumToolbarIconImageView.setVisibility(View.GONE);
    }

    @Override
    public void showPremiumToolbarLogo() {
        freeToolbarIconImageView.setVisibility(View.GONE);
        premiumToolbarIconImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPremium() {
        mainBehaviour.showPremium();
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
    public void setItems(List<Object> items) {
        // Replaces the whole list, while insertItem, updateItem and removeItem change single
        // entries.
        mainAdapter.setData(items);
    }

    @Override
    public void insertItem(Object item, boolean isChecked) {
        mainAdapter.addItem(item, isChecked);
    }

    @Override
    public void updateItem(Object item) {
        mainAdapter.updateItem(item);
    }

    @Override
    public void updateConvertedFileProgress(int progress, String progressMsg) {
        mainAdapter.updateConversion(progress, progressMsg);
    }

    @Override
    public void updateConversionFinished() {
        mainAdapter.finishConversion();
    }

    @Override
    public void removeItem(Object removedItem, int adapterPosition) {
        // The adapter receives the item along with its position.
        mainAdapter.removeItem(removedItem, adapterPosition);
    }

    @Override
    public void showConvertBlock(boolean show, int max) {
        // On show, max becomes the file total. Progress is set to -1, which ProgressBar clamps to
        // 0, and the count then shows zero: max 5 gives 0 of 5 in the string resource.
        if (show) {
            mPBConversion.setMax(max);
            mPBConversion.setProgress(-1);
            updateConversionBlockCount(0);
        } else {
            // On hide, max drops to 0, so a later count update shows a total of zero until the
            // block is shown again.
            mPBConversion.setMax(0);
        }
        mLinearLytConversionProgressBlock.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateConvertNextFile(int remaining) {
        // The dialog learns the new remaining count only while it is visible; the inline block
        // below is updated either way.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.updateMultiFileRemaining(remaining);
            dialogFragment.updateTextRemaining();
        }

        updateConversionBlockCount(remaining);
    }

    public void updateConversionBlockCount(int remaining) {
        // The bar holds the remaining count, and the text formats the remaining count with the
        // bar's max: remaining 2, max 5 feeds 2 and 5 into multi_file_remaining.
        mPBConversion.setProgress(remaining);
        mTVConversionCount.setText(
                activity.getResources().getString(R.string.multi_file_remaining, remaining,
                        mPBConversion.getMax())
        );
    }

    @Override
    public void showConversionDialog(String filePath) {
        // A visible dialog is reused, so a second call for the next file in a batch does not stack
        // another dialog.
        if (dialogFragment == null || !dialogFragment.isVisible()) {
            mainBehaviour.setConversionProgress(true);

            // A new dialog is created each time none is visible; the fields of the previous one
            // are not reused.
            dialogFragment = AlertDialogApps.newInstance(getContext(), homeActivity,
                    mainBehaviour, filePath);
            dialogFragment.show(activity.getSupportFragmentManager(), "dialog");

            // For multi-file runs, the inline block is set up only when hidden, so later files do
            // not reset the total and the count.
            if (mainBehaviour.isMultiConvert()) {
                if (mLinearLytConversionProgressBlock.getVisibility() != View.VISIBLE) {
                    showConvertBlock(true, mainBehaviour.getMultiFilesSize());
                }
            }
        }
    }

    @Override
    public void cancelConversion(String messageFileOut) {
        // Expects a dialog from showConversionDialog. setCancelled runs only when the dialog has
        // not loaded an ad, and the dialog is dismissed in both cases.
        if (!dialogFragment.getAdLoaded()) {
            dialogFragment.setCancelled();
        }
        // Dismissing with state loss allowed avoids an exception if the activity has already saved
        // its state.
        dialogFragment.dismissAllowingStateLoss();

        // A non-empty message stays in an indefinite Snackbar until OK is tapped; a null or empty
        // one falls back to a generic cancel Toast.
        if (messageFileOut != null && !messageFileOut.equals("")) {
            Snackbar snackbar = Snackbar
                    .make(rootLayout, messageFileOut, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(context.getResources().getString(R.string.ok),
                    v -> snackbar.dismiss());
            snackbar.show();
        } else {
            Toast.makeText(context, R.string.conversion_canceled, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void updateConversionDialogState(String message) {
        // Updates reach the dialog only while it is visible, and onResume is then called on it
        // directly after each setter; a hidden dialog drops the update.
        if (dialogFragment.isVisible()) {
            dialogFragment.setStatus(message);
            dialogFragment.onResume();
        }
    }

    @Override
    public void updateConversionDialogTextConverting(String message) {
        // Same visibility guard and onResume call as updateConversionDialogState, here for the
        // converting text.
        if (dialogFragment.isVisible()) {
            dialogFragment.setState(message);
            dialogFragment.onResume();
        }
    }

    @Override
    public void updateConversionDialogPercentage(int percentage) {
        // Same visibility guard and onResume call, here for the percentage.
        if (dialogFragment.isVisible()) {
            dialogFragment.setPercentage(percentage);
            dialogFragment.onResume();
        }
    }

    @Override
    public boolean getConversionDialogOpen() {
        // Reports visibility rather than whether a dialog exists, so a dismissed dialog reads as
        // closed; it still needs dialogFragment to be non-null.
        return dialogFragment.isVisible();
    }

    @Override
    public void setConversionDialogFile(File file) {
        // The file is applied only while the dialog is visible, and onResume is called on the
        // dialog afterwards, as in the other updates.
        if (dialogFragment.isVisible()) {
            dialogFragment.setFile(file);
            dialogFragment.onResume();
        }
    }

    @Override
    public void setConversionDialogInputFormat(String inputFormat) {
        // Unlike the other dialog setters, this one does not call onResume afterwards.
        if (dialogFragment.isVisible()) {
            dialogFragment.setFileInputFormat(inputFormat);
        }
    }

}
