/*
 * Provides static helpers, callable from Java, that launch an email send intent and build a
 * plain-text block describing the app and the device.
 */
package com.zenvafen.helper

import android.app.Activity
import android.content.Intent

import github.nisrulz.easydeviceinfo.base.EasyAppMod
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod

object HelperKt {
    @JvmStatic
    fun sendEmail(activity: Activity, email: String, subject: String, text: String) {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // This MIME type limits the chooser to apps that handle email messages.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Throws ActivityNotFoundException when no installed app can handle the intent.
        activity.startActivity(emailIntent)
    }

    @JvmStatic
    fun getDeviceInfo(activity: Activity): String {
        val appMod = EasyAppMod(activity)
        val deviceMod = EasyDeviceMod(activity)
        // The result starts and ends with banner lines and ends with a blank line, so text added
        // after it begins a new paragraph.
        var body = "************* Please don't remove this information ****************" +
                "\nDevice information"
        body += "\n\n${appMod.getAppName()}, Version: ${appMod.getAppVersion()}"
        body += "\nDevice: ${deviceMod.getDevice()}"
        body += "\nManufacturer: ${deviceMod.getManufacturer()}"
        body += "\nOS Version: ${deviceMod.getOSVersion()}"
        body += "\nOS Codename: ${deviceMod.getOSCodename()}"
        body += "\n*****************************\n\n"
        return body
    }
}
