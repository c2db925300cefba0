/*
 * Asks for storage and camera permissions before startup. It calls LoadingActivity.init when they
 * are already held or are granted, and onPermissionDenied when they are refused. The activity must
 * pass its permission results on to onRequestPermissionsResult for the second path to happen.
 */
package com.zenvafen.imageconverter.loading;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoadingActivityPermissionsDispatcher {
  private static final int REQUEST_INIT = 0;

  private static final String[] PERMISSION_INIT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LoadingActivityPermissionsDispatcher() {
  }

  static void initWithPermissionCheck(LoadingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
      target.init();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
    }
  }

  static void onRequestPermissionsResult(LoadingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INIT:
        // A single refused permission in grantResults leads to the denied path.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.init();
        } else {
          target.onPermissionDenied();
        }
        break;
      default:
        // Request codes other than REQUEST_INIT are ignored.
        break;
    }
  }
}
