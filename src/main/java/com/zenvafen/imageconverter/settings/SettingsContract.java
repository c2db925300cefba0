/*
 * Defines the MVP contract for settings: View is the screen side, built on mosby's MvpView, and
 * Presenter takes the user's clicks and the start call.
 */
package com.zenvafen.imageconverter.settings;

import android.app.Activity;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * This class defines the contract between the view and presenter in settings
 */
public interface SettingsContract {

    /**
     * Screen operations the presenter can call, covering navigation, ad visibility, default
     * directory display and the premium purchase results.
     */
    interface View extends MvpView {
        void openSubscriptions();
        void launchApp(String packageName, String webAddress);
        void showMoreApps();
        void showDefaultDirectoryPath(String  path);
        void hideNativeAds();
        void showPremiumOneMonth();
        void showPremiumOneYear();
        void showPurchaseSuccess();
        void showPurchaseNotAvailable();
        /**
         * SettingsActivity calls a method of this name on its fragment with the monthly binding
         * first and the yearly binding second.
         */
        void updatePremiumPrice(PremiumOptionBinding premiumOptionBinding1, PremiumOptionBinding premiumOptionBinding2);
        void loadProducts();
    }

    interface Presenter {

        void start();

        void onClickSelectDefaultDirectory(String path);

        void onClickPrivacyPolicy();

        void onClickMusicConverter();

        void onClickPDFConverter();

        void onClickVideoConverter();

        void onClickUniversalConverter();

        void onClickMoreApps();

        void onClickWebsite();

        /**
         * The only click that is given an Activity, unlike the other click handlers.
         */
        void onClickContactUs(Activity activity);

        void onManageSubscriptionClick();

        /**
         * Monthly and yearly premium are separate entry points, matching the two products the
         * activity loads.
         */
        void onClickOneMonthPremium();

        void onClickOneYearPremium();
    }
}
