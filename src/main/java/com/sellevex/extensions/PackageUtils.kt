/*
 * Opens other apps by package name: an installed app is started through its launch intent,
 * otherwise its Play Store page is shown, and Instagram profiles open in the app or the browser.
 */
package com.sellevex.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

fun Context.launchAppOrPlayStore(packageNameToOpen: String) {
    if (isAppInstalled(packageNameToOpen)) {
        this.launchApp(packageNameToOpen)
    } else {
        this.showPlayStoreForApp(packageNameToOpen)
    }
}

fun Context.isAppInstalled(packageName: String): Boolean = try {
    this.packageManager.getApplicationInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun Context.launchApp(packageName: String?) {
    // Nothing starts when the package has no launcher activity; a null name throws at !!.
    this.packageManager.getLaunchIntentForPackage(packageName!!)?.let { startActivity(it) }
}

fun Context.showPlayStoreForApp(packageName: String) {
    try {
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
        )
        // NEW_TASK lets this start from a non-Activity context.
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(playStoreIntent)
    } catch (anfe: ActivityNotFoundException) {
        val playStoreCompatIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
        playStoreCompatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(playStoreCompatIntent)
    }
}

fun Context.openInstagram(user: String) {
    val uri = Uri.parse("http://instagram.com/_u/$user")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.setPackage("com.instagram.android")

    try {
        startActivity(intent)
    } catch (ignore: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$user")))
    }
}
