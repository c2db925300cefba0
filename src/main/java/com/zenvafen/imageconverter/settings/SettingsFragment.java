/*
 * Shows the settings screen: a scrolling layout with premium banners, social buttons and a version
 * label, wrapping the card list that the MaterialAboutFragment base class builds from
 * getMaterialAboutList. The presenter made in createPresenter gives the default directory and
 * handles every card click. It then calls back into the contract view methods here to update the
 * directory subtext and subscription prices, show purchase dialogs or launch other apps. Purchase
 * and ad work goes to the host activity through SettingFragmentInterface, which onAttach requires.
 * onResume refreshes the banners and cards each time, so premium state and prices set by
 * updatePremiumPrice appear when the user returns.
 */
package com.zenvafen.imageconverter.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.materialabout.MaterialAboutFragment;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.MoreAppActivity;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.UserConsentCustomAds;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.util.ActivityUtils;
import com.zenvafen.imageconverter.util.FileUtil;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Acts as the presenter's view and as the native ad provider for each CustomDialog it shows.
 */
public class SettingsFragment extends MaterialAboutFragment<SettingsContract.View, SettingsPresenter> implements SettingsContract.View, CustomDialog.ProvideNativeAdDelegateListener {

    /**
     * Social profile pages opened by the three image buttons wired in onCreateView.
     */
    private static final String URL_FACEBOOK 	= "https://facebook.example/example-company/";
    private static final String URL_TWITTER 	= "https://twitter.example/examplecompany";
    private static final String URL_LINKEDIN 	= "https://linkedin.example/company/example-company";
    private static final String HUAWEI_CONSOLE_ID = "HUAWEI_CONSOLE_ID_PLACEHOLDER";

    /**
     * Static, so the reference stays set until newInstance or onAttach replaces it, whichever
     * fragment instance made the call.
     */
    private static AppCompatActivity activity;
    /**
     * Host activity cast in onAttach; it is null before attachment, which is why the premium click
     * handlers check it.
     */
    SettingFragmentInterface callback;

    @BindView(R.id.fragment_setting_nestedScrollView_main)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;
    @BindView(R.id.fragment_setting_linearLayout_pleaseWait)
    LinearLayout linearLayoutPleaseWait;
    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;
    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;

    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;
    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;
    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;
    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.conversion_background_color)
    int backgroundColor;

    @Inject
    PremiumHelper premiumHelper;
    @Inject
    AdsHelperBase adsHelperBase;
    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    /**
     * Labels for the two premium card items; null until updatePremiumPrice runs, and read again
     * whenever getMaterialAboutList builds the cards.
     */
    private String oneMonthPrice;
    private String oneYearPrice;
    private boolean hasFreeTrial;

    /**
     * The activity is kept in a static field shared by every instance, so it holds whichever
     * activity was passed last or attached last. The share and rating actions use it.
     */
    public static SettingsFragment newInstance(AppCompatActivity context) {
        activity = context;
        return new SettingsFragment();
    }

    @Override
    public SettingsPresenter createPresenter() {

        return new SettingsPresenter(getActivity(), this, new FileUtil(  getContext()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Inject fields. onCreate runs before onCreateView, where premiumHelper
        // and otherPlansPanelLauncher are first needed.
        App.getInstance().getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come first, because the banner, button and version fields below are used
        // right after.
        ButterKnife.bind(this, view);

        // The base class builds the card list view, which is put into this layout's content frame
        // further down.
        View content = super.onCreateView(inflater, container, savedInstanceState);
        if (content != null) {
            RecyclerView recyclerView = content.findViewById(R.id.mal_recyclerview);
            // With nested scrolling off, the list scrolls as part of the outer NestedScrollView
            // together with the banners instead of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
        }

        // Opens the premium panel tagged with the SETTINGS reason, built against this fragment.
        bannerGoToPremium.setOnClickListener(v ->
                premiumHelper.openPremiumActivity((otherPlansPanelLauncher.newBuilder().panelPremiumReason(PremiumPanelReason.SETTINGS).build(this,null))));
        bannerManageSuscription.setOnClickListener(v -> presenter.onManageSubscriptionClick());

        frameLayoutContent.addView(content);

        imageButtonFacebook.setOnClickListener(v -> openExternalUrl(URL_FACEBOOK));
        imageButtonTwitter.setOnClickListener(v -> openExternalUrl(URL_TWITTER));
        imageButtonLinkedin.setOnClickListener(v -> openExternalUrl(URL_LINKEDIN));

        if (getContext() != null) {
            try {
                if (getContext().getPackageManager() != null) {
                    // Reads this app's own version name into the label; if the lookup throws, the
                    // label keeps its layout text.
                    PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, packageInfo.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both are redone on every resume, so a purchase made while away swaps the banner and
        // drops the price card when the user comes back.
        showFirstPremiumCard();
        createCardList();
    }

    /**
     * Exactly one banner shows: manage-subscription for premium users, go-to-premium for everyone
     * else.
     */
    protected void showFirstPremiumCard() {
        if (premiumHelper.isUserPremium()) {
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);
        } else {
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getActivity());

        presenter.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A fragment the system restored never went through newInstance.
        SettingsFragment.activity = (AppCompatActivity) activity;

        // Throws ClassCastException if the host activity does not implement
        // SettingFragmentInterface.
        callback = (SettingFragmentInterface) activity;
    }

    @Override
    public void showDefaultDirectoryPath(String defaultPath)
    {
        // Assumes card 0 is the general card and its item 0 is the default directory item, as
        // getMaterialAboutList builds them; moving either breaks this lookup and cast.
        MaterialAboutActionItem materialAboutActionItem = (MaterialAboutActionItem)
                getMaterialAboutList().getCards().get(0).getItems().get(0);
        materialAboutActionItem.setSubText(defaultPath);

        // Refreshes the list so the new subtext appears.
        createCardList();
    }

    @Override
    public void loadProducts() {
        // Purchase setup is started before products are requested from the host.
        callback.initPurchaseProcess();
        callback.loadProducts();
    }

    /**
     * Builds all four card builders each time, then picks the cards. Premium users get general,
     * more-apps and about; others also get the price card second. The general card must stay first
     * for showDefaultDirectoryPath.
     */
    @Override
    protected MaterialAboutList getMaterialAboutList(Context context) {

        // General Cards
        MaterialAboutCard.Builder generalCardBuilder = new MaterialAboutCard.Builder();
        generalCardBuilder.title(R.string.general);
        generalCardBuilder.titleColor(colorPrimary);
        generalCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.default_directory)
                .subText(presenter.getDirectory())
                .icon(R.drawable.ic_folder_blue_48dp)
                .build());

        //Premium Cards
        MaterialAboutCard.Builder premiumBuilder = new MaterialAboutCard.Builder();
        premiumBuilder.title(R.string.premium);
        premiumBuilder.titleColor(colorPrimary);
        premiumBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(oneMonthPrice)
                .subText(R.string.subscription_1_month_summary)
                .icon(R.drawable.icon_premium_one_month)
                .setOnClickAction(presenter::onClickOneMonthPremium)
                .build());
        premiumBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(oneYearPrice)
                .subText(R.string.subscription_1_year_summary)
                .icon(R.drawable.icon_premium_one_year)
                .setOnClickAction(presenter::onClickOneYearPremium)
                .build());

        // More Apps Card
        MaterialAboutCard.Builder moreAppsCardBuilder = new MaterialAboutCard.Builder();
        moreAppsCardBuilder.title(R.string.more_apps);
        moreAppsCardBuilder.titleColor(colorPrimary);
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.pdf_converter)
                .icon(R.drawable.icon_pdf_converter)
                .setOnClickAction(presenter::onClickPDFConverter)
                .build());
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.music_converter)
                .icon(R.drawable.icon_music_converter)
                .setOnClickAction(presenter::onClickMusicConverter)
                .build());
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.video_converter)
                .icon(R.drawable.icon_video_converter)
                .setOnClickAction(presenter::onClickVideoConverter)
                .build());
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.universal_converter)
                .icon(R.drawable.icon_universal_converter)
                .setOnClickAction(presenter::onClickUniversalConverter)
                .build());
        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.more_apps)
                .icon(R.drawable.icon_play_store)
                .setOnClickAction(presenter::onClickMoreApps)
                .build());

        // About Card
        MaterialAboutCard.Builder aboutCardBuilder = new MaterialAboutCard.Builder();
        aboutCardBuilder.title(R.string.about);
        aboutCardBuilder.titleColor(colorPrimary);
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.share_this_app)
                .icon(R.drawable.icon_settings_share)
                .setOnClickAction(() ->
                        ActivityUtils.shareApp(activity))
                .build());
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.rate_this_app)
                .icon(R.drawable.icon_settings_rate)
                .setOnClickAction(this::showRating)
                .build());
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.website)
                .icon(R.drawable.icon_offiwiz)
                .setOnClickAction(presenter::onClickWebsite)
                .build());
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.privacy_policy)
                .icon(R.drawable.ic_security_green_48dp)
                .setOnClickAction(presenter::onClickPrivacyPolicy)
                .build());
        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.contact_us)
                .icon(R.drawable.ic_email_orange_48dp)
                .setOnClickAction(() -> presenter.onClickContactUs(getActivity()))
                .build());


        // Non-premium users see the price card between the general and more-apps cards.
        if (!premiumHelper.isUserPremium() ){
            return new MaterialAboutList(generalCardBuilder.build(),
                    premiumBuilder.build(),
                    moreAppsCardBuilder.build(),
                    aboutCardBuilder.build());
        }else if(premiumHelper.isUserPremium() ){
            // Premium users get no price card.
            return new MaterialAboutList(generalCardBuilder.build(),
                    moreAppsCardBuilder.build(),
                    aboutCardBuilder.build());
        }else if(!premiumHelper.isUserPremium()){
            return new MaterialAboutList(generalCardBuilder.build(),
                    aboutCardBuilder.build());
        }else{
            return new MaterialAboutList(generalCardBuilder.build(),
                    aboutCardBuilder.build());
        }
    }

    @Override
    public void updatePremiumPrice(PremiumOptionBinding skuDetailsMonth, PremiumOptionBinding skuDetailsYear) {
        // Prices are shown only when both details are present; if either is null, both labels fall
        // back to their plain titles.
        if ( skuDetailsMonth != null && skuDetailsYear != null ) {
            // Title, separator, regular price: a title "Monthly" and a regular price "$4.99" give
            // "Monthly - $4.99".
            oneMonthPrice = getString(R.string.subscription_1_month_title) + " - " + skuDetailsMonth.detailedPrice.get().getRegular();
            oneYearPrice = getString(R.string.subscription_1_year_title) + " - " + skuDetailsYear.detailedPrice.get().getRegular();
        } else {
            oneMonthPrice = getString(R.string.subscription_1_month_title);
            oneYearPrice = getString(R.string.subscription_1_year_title);
        }

        // Rebuilds the cards so the new labels are shown.
        createCardList();
    }

    @Override
    public void showPurchaseSuccess() {
        // Built not cancelable, and the dialog's ad is turned on only when the user is not
        // premium.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                .title(R.string.app_name)
                .titleIconRes( R.mipmap.ic_launcher)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .showAd(!premiumHelper.isUserPremium())
                .build(getContext());

        // The dialog gets its ad by calling onGetNativeAdDelegate on this fragment.
        dialog.setNativeAdRendererConfigListener(this);

        dialog.setButtonListener(button -> {
            switch (button) {
                // Only the OK button is handled; it asks the host activity to hide its native ads.
                case POSITIVE:
                    hideNativeAds();
                    break;
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showPurchaseNotAvailable() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                .titleIconRes( R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .showAd(!premiumHelper.isUserPremium())
                .build(getContext());

        dialog.setNativeAdRendererConfigListener(this);
        dialog.show(getFragmentManager());
    }

    @Override
    public void launchApp(String packageName, String title) {
        // Starts the app if it is installed, otherwise opens its store page.
        if (Helper.isAppInstalled(getContext(), packageName)) {
            Helper.launchApp(getActivity(), packageName);
        } else {
            Helper.showPlayStoreForApp(getActivity(), packageName);
        }
    }

    @Override
    public void showMoreApps() {
        MoreAppActivity.startMoreAppActivity(getActivity());
    }

    @Override
    public void hideNativeAds() {
        callback.hideNativeAds();
    }

    /**
     * Contract the host activity must implement, since onAttach casts to it: it starts the
     * purchase flow, loads products, reacts to the two plan choices and shows or hides native ads.
     */
    public interface SettingFragmentInterface
    {
        void loadProducts();
        void initPurchaseProcess();
        void onClickedOneMonthPremium();
        void onClickedOneYearPremium();
        void showNativeAds();
        void hideNativeAds();
    }

    @Override
    public void showPremiumOneMonth()
    {
        // callback is set only in onAttach, so a click before attachment does nothing.
        if (callback != null)
        {
            callback.onClickedOneMonthPremium();
        }
    }

    @Override
    public void showPremiumOneYear()
    {
        if (callback != null)
        {
            callback.onClickedOneYearPremium();
        }
    }

    @Override
    public void openSubscriptions()
    {
        try
        {
            // Opens the store's subscription management page, filtered to this app's package.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse( "https://play.google.com/store/account/subscriptions" +
                            "?package=com.zenvafen.imageconverter" ) );
            startActivity( intent );
        } catch (ActivityNotFoundException e) {
            // No app handles the link, so a long toast is shown instead.
            Toast.makeText(getActivity(), R.string.account_manager, Toast.LENGTH_LONG).show();
        }
    }

    private void openExternalUrl(String url)
    {
        // Lets whatever app handles ACTION_VIEW for this URL open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData( Uri.parse( url ) );
        startActivity( intent );
    }

    private void showRating() {
        Log.i("FLAVOR", "Google flavor");
        // Relies on the static activity, so newInstance or onAttach must have set it before
        // rating.
        Helper.showPlayStoreForApp(activity, activity.getPackageName());
    }

    private void showUserConsentDialog() {
        new UserConsentCustomAds().showUserConsentDialog(getContext(), getFragmentManager(), canshowpersonalizedads -> {
            adsHelperBase.getAdsHelper().setUserConsentForCustomAds(getContext(), canshowpersonalizedads);
            Toast.makeText(getContext(), canshowpersonalizedads ? R.string.user_consent_granted :R.string.user_consent_denied  , Toast.LENGTH_SHORT).show();

            return Unit.INSTANCE;
        });
    }

    @Override
    public NativeAdDelegate onGetNativeAdDelegate(RelativeLayout adLayout) {
        NativeAdDelegate delegate = adsHelperBase.getAdsHelper().getNativeAdDelegate(
                adLayout,
                NativeAdType.SMALL,
                getResources().getString(R.string.custom_dialog_ad_id),
                false
        );

        return delegate;
    }
}
