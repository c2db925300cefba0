/*
 * Declares the two sides of the home screen. The presenter receives lifecycle events, clicks,
 * activity results and incoming intents. It drives the view only through the View calls, such as
 * permission requests, premium panels, navigation and the converted-file list. View is typed by
 * its Presenter through BaseView, which links each pair.
 */
package com.zenvafen.imageconverter.home;

import android.content.Intent;
import android.net.Uri;

import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.imageconverter.BasePresenter;
import com.zenvafen.imageconverter.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface HomeContract {

    interface View extends BaseView<Presenter> {
        void finishActivity();

        void requestWriteExternalPermission(int requestCode);

        boolean getGrantedWriteExternalPermission();

        boolean getGrantedCameraPermission();

        void requestCameraPermission(int requestCode);

        void setCurrentFolder(String currentFolder);

        /**
         * Receives the whole Intent, leaving the view to read the conversion input from it.
         */
        void prepareConversionProcess(Intent data);

        void showFreeTrialPanel(PremiumPanelReason reason);

        void showPremium();

        void showAds();

        void showNonPremiumToolbarLogo();

        void showPremiumToolbarLogo();

        void showPolicyActivity();

        void showRate();

        void showPlayStoreForApp(String url);

        void showOtherPlansPanel();

        void showSettingActivity();

        void showConvertedFileList(List<Object> data);

        /**
         * Together with setMultiFileCurrentIndex and setMultiFile, carries the state of a batch of
         * pending files into the view.
         */
        void setPendingMultiFiles(ArrayList<String> pendingMultiFiles);

        void setMultiFileCurrentIndex(int multiFileCurrentIndex);

        void setMultiFile(boolean multiFile);

        void showOneMoreConversionMessage();

        void prepareUri(Uri data);
    }

    interface Presenter extends BasePresenter {
        void onResume();

        void onDestroy();

        void onClickSetting();

        void onClickPDFConverter();

        void onGrantWritePermission();

        void onClickExit();

        void onClickBack();

        void onClickRate();

        void getItems();

        /**
         * Takes the same request code, result code and Intent that an activity result carries.
         */
        void result(int requestCode, int resultCode, Intent data);

        void handleIncomingIntent(Intent intent);
    }
}
