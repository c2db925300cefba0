package com.zenvafen.imageconverter.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.HelperKt;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.util.FileUtil;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Settings presenter. Each click is turned into one view call or one outside screen (web page,
 * e-mail). Prices are loaded only for users who are not premium, since only they see the premium
 * card and only for them does SettingsActivity start the subscription listener.
 */
public class SettingsPresenter implements SettingsContract.Presenter {

    private static final String PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";
    private static final String PDF_CONVERTER_PACKAGE = "com.zenvafen.pdfconverter";
    private static final String MUSIC_CONVERTER_PACKAGE = "com.zenvafen.musicconverter";
    private static final String VIDEO_CONVERTER_PACKAGE = "com.zenvafen.videoconverter";
    private static final String UNIVERSAL_CONVERTER_PACKAGE = "com.offiwiz.file.converter";
    private static final String WEBSITE_URL = "https://www.app.example/";
    private static final String PRIVACY_POLICY_URL = "https://policy.app.example/";
    private static final String CONTACT_EMAIL = "support@app.example";

    @Inject
    PremiumHelper premiumHelper;

    private final Activity activity;
    private final FileUtil fileUtil;
    private final SettingsContract.View view;

    public SettingsPresenter(Activity activity, SettingsContract.View view, FileUtil fileUtil) {
        this.activity = activity;
        this.view = view;
        this.fileUtil = fileUtil;
        // premiumHelper is set here; start() needs it.
        App.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void start() {
        // The directory shown by the general card must exist.
        fileUtil.createDefaultFolder();
        if (view != null && !premiumHelper.isUserPremium()) {
            view.loadProducts();
        }
    }

    /**
     * The folder the converted files go to, shown by the general card.
     */
    public String getDirectory() {
        return FileUtil.defaultPath;
    }

    @Override
    public void onClickSelectDefaultDirectory(String path) {
        if (view != null && path != null && new File(path).isDirectory()) {
            view.showDefaultDirectoryPath(path);
        }
    }

    @Override
    public void onClickPrivacyPolicy() {
        openWebPage(PRIVACY_POLICY_URL);
    }

    @Override
    public void onClickMusicConverter() {
        launchApp(MUSIC_CONVERTER_PACKAGE);
    }

    @Override
    public void onClickPDFConverter() {
        launchApp(PDF_CONVERTER_PACKAGE);
    }

    @Override
    public void onClickVideoConverter() {
        launchApp(VIDEO_CONVERTER_PACKAGE);
    }

    @Override
    public void onClickUniversalConverter() {
        launchApp(UNIVERSAL_CONVERTER_PACKAGE);
    }

    @Override
    public void onClickMoreApps() {
        if (view != null) {
            view.showMoreApps();
        }
    }

    @Override
    public void onClickWebsite() {
        openWebPage(WEBSITE_URL);
    }

    /**
     * An e-mail to the support address with the app and device details in its body.
     */
    @Override
    public void onClickContactUs(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            HelperKt.sendEmail(activity, CONTACT_EMAIL, activity.getString(R.string.app_name),
                    HelperKt.getDeviceInfo(activity));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No e-mail app");
        }
    }

    @Override
    public void onManageSubscriptionClick() {
        if (view != null) {
            view.openSubscriptions();
        }
    }

    @Override
    public void onClickOneMonthPremium() {
        if (view != null) {
            view.showPremiumOneMonth();
        }
    }

    @Override
    public void onClickOneYearPremium() {
        if (view != null) {
            view.showPremiumOneYear();
        }
    }

    private void launchApp(String packageName) {
        if (view != null) {
            view.launchApp(packageName, PLAY_STORE_WEB_URL + packageName);
        }
    }

    private void openWebPage(String url) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No browser for %s", url);
        }
    }
}
