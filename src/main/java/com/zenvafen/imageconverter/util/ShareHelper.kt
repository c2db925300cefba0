/*
 * Opens an app's store listing, trying the appmarket scheme first and falling back to a web link
 * when nothing handles it.
 */
package com.zenvafen.imageconverter.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

fun showAppGalleryConnectForApp(activity: Activity, packageName: String, applicationID: String = "YOUR_APPGALLERY_APP_ID") {
    try {
        activity.startActivity(
                Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("appmarket://details?id=${packageName}"))
        )
    } catch (anfe: ActivityNotFoundException) {
        // The web link is built from applicationID with a C prefix, not from packageName; an
        // ActivityNotFoundException here reaches the caller.
        activity.startActivity(
                Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C${applicationID}"))
        )
    }
}
