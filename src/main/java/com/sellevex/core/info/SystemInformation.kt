/*
 * Answers static device questions: whether Google Play Services is usable, whether the maker name
 * contains huawei, and the screen diagonal in inches worked out from display metrics.
 */
package com.sellevex.core.info

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

object SystemInformation {

    /**
     * @return <b>true</b> si Google Play Services está instalado y es compatible;
     *         <b>false</b> en otro caso
     */
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val api = GoogleApiAvailability.getInstance()
        // Any result other than SUCCESS, such as missing or outdated services, counts as
        // unavailable.
        return api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        // The name is lowercased first, so HUAWEI also matches.
        return Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei")
    }

    /**
     * @return Screen size inches
     */
    @JvmStatic
    fun getScreenSize(windowManager: WindowManager): Double {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels

        val wi = width.toDouble() / metrics.xdpi.toDouble()
        val hi = height.toDouble() / metrics.ydpi.toDouble()
        // Each side in inches is pixels over dpi, and Pythagoras gives the diagonal: 1080/420 ≈
        // 2.57 and 2340/420 ≈ 5.57 give about 6.13 in.
        return sqrt(wi.pow(2.0) + hi.pow(2.0))
    }
}
