/*
 * Drives the home screen through a HomeContract.View. The constructor registers itself with the
 * view, and start must run before anything that uses premiumHelper or fileUtil, because those are
 * injected only inside start. Starting shows ads to non-premium users, lists the converted files
 * in the default folder, updates the launch counters that can open a premium panel, and shows the
 * policy screen. handleIncomingIntent and result take a shared URI or camera output and pass it to
 * the view's conversion methods.
 */
package com.zenvafen.imageconverter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.customcamera.CustomCameraActivity;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomePresenter implements HomeContract.Presenter {

  public static final String DIALOG_EXIT_TAG = "DIALOG EXIT TAG";
  /**
   * initAppLaunch shows the OTHER panel only when the launch-day count is exactly this value. The
   * count is then reset, so counts above six never match.
   */
  private static final int DAYS_LIMIT = 6;

  /**
   * Null until start runs the component injection.
   */
  @Inject PremiumHelper premiumHelper;

  @Inject FileUtil fileUtil;


  /**
   * Can be replaced through setContext. onClickPDFConverter casts it to Activity, so it must be an
   * Activity by then.
   */
  private Context context;
  private HomeContract.View homeView;
  private boolean launchingFromIntent;
  private Uri incomingUri;
  /**
   * Paths returned by a multi-shot camera capture. The first one is converted right away and the
   * whole list is handed to the view.
   */
  private ArrayList<String> filesPendingToConvert;

  public HomePresenter(Context context, HomeContract.View homeView) {
    this.context = context;
    this.homeView = homeView;
    homeView.setPresenter(this);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  public void start() {
    // Injection must come first, because the lines after it read premiumHelper and fileUtil.
    App.getInstance().getApplicationComponent().inject(this);
    Log.d("HomePresenter", "Start: " + AppLaunchCount.getInstance().getLaunchCount());
    if (!premiumHelper.isUserPremium()) {
      homeView.showAds();
    }
    homeView.setCurrentFolder(FileUtil.defaultPath);
    getItems();
    initAppLaunch();
    homeView.showPolicyActivity();
  }

  @Override
  public void onResume() {
    PrefUtil.updateConversionUse(context);
  }

  @Override
  public void getItems() {
    // Takes the documents found under the default path, passes them through
    // compareLastModifiedFile and shows the result.
    homeView.showConvertedFileList(
        fileUtil.compareLastModifiedFile(
            fileUtil.showAllDocuments(false, false, FileUtil.defaultPath)));
  }

  @Override
  public void handleIncomingIntent(Intent intent) {
    // Both permissions are required. Without them the intent is not processed here, and both
    // permissions are requested with request code 1.
    if (homeView.getGrantedWriteExternalPermission() && homeView.getGrantedCameraPermission()) {
      if (intent.hasExtra(HomeActivity.INCOMING_URI)) {
        // URI read and write grants are added before the view receives the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        homeView.prepareConversionProcess(intent);
        launchingFromIntent = true;
        // The action and the INCOMING_URI extra are cleared so that a repeated call with the same
        // intent finds no extra and does not convert it twice.
        intent.setAction("");
        incomingUri = null;
        intent.removeExtra(HomeActivity.INCOMING_URI);
      }
    } else {
      homeView.requestWriteExternalPermission(1);
      homeView.requestCameraPermission(1);
    }
  }

  @Override
  public void onGrantWritePermission() {
    fileUtil.createDefaultFolder();
  }

  @Override
  public void result(int requestCode, int resultCode, Intent data) {
    // Only the camera's request code and 234 are handled. Other codes, non-OK results and null
    // data are ignored.
    switch (requestCode) {
      case CustomCameraActivity.REQUEST_CAMERA_INTENT:
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            // Without STACK, a single Uri is converted. With STACK, multi-file mode starts at
            // index 0 and converts the first path while the view keeps the rest.
            if (!data.hasExtra("STACK")) {
              homeView.prepareUri(data.getParcelableExtra("URI"));
            } else {
              homeView.setMultiFile(true);
              homeView.setMultiFileCurrentIndex(0);
              filesPendingToConvert = data.getStringArrayListExtra("PATHS");
              homeView.setPendingMultiFiles(filesPendingToConvert);
              homeView.prepareUri(Uri.parse(filesPendingToConvert.get(0)));
            }
          }
        }
        break;
      case 234:
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            homeView.prepareConversionProcess(data);
          }
        }
        break;
    }
  }

  @Override
  public void onClickSetting() {
    homeView.showSettingActivity();
  }

  @Override
  public void onClickBack() {
    homeView.finishActivity();
  }

  @Override
  public void onClickExit() {
    homeView.finishActivity();
  }

  @Override
  public void onClickRate() {
    homeView.showRate();
  }

  @Override
  public void onClickPDFConverter() {
    // Opens the PDF converter app when it is installed and its store page otherwise. Both calls
    // cast context to Activity.
    if (Helper.isAppInstalled(context, "com.zenvafen.pdfconverter")) {
      Helper.launchApp((Activity) context, "com.zenvafen.pdfconverter");
    } else {
      Helper.showPlayStoreForApp((Activity) context, "com.zenvafen.pdfconverter");
    }
  }

  @Override
  public void onDestroy() {

  }

  private void initAppLaunch() {
    // When this gate is closed, no counter changes and no panel appears.
    if (!AppLaunchCount.getInstance().canUpdateAdvertisement()) {
      return;
    }
    AppLaunchCount.getInstance().increaseLaunchDay();
    AppLaunchCount.getInstance().increaseLaunchCount();
    // Premium users still have their counters increased but never see a panel.
    if (!premiumHelper.isUserPremium()) {
      // Only the first matching branch runs. For example, a non-premium user on a later launch
      // with day count 6 and canShowPanel true gets the OTHER panel and the day count is reset,
      // while canShowPanel stays true. With day count 3, the other-plans panel opens instead and
      // canShowPanel becomes false, so it shows once.
      if (AppLaunchCount.getInstance().isFirstInit()) {
        AppLaunchCount.getInstance().setIsFirstInitKey(false);
        homeView.showFreeTrialPanel(PremiumPanelReason.FIRST);
      } else if (AppLaunchCount.getInstance().getLaunchDaysCount() == DAYS_LIMIT &&
          AppLaunchCount.getInstance().canShowPanel()) {
        AppLaunchCount.getInstance().resetLaunchDays();
        homeView.showFreeTrialPanel(PremiumPanelReason.OTHER);
      } else if (AppLaunchCount.getInstance().canShowPanel() && !premiumHelper.isUserPremium()) {
        AppLaunchCount.getInstance().setCanShowPanelKey(false);
        homeView.showOtherPlansPanel();
      }
    }
  }
}
