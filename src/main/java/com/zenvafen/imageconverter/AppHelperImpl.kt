/*
 * Sets up app services from a context: plants a GMS-backed analytics sender, logs the Firebase
 * instance token whenever it arrives asynchronously, then initializes Mobile Ads with the app id
 * string resource.
 */
package com.zenvafen.imageconverter

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.firebase.iid.FirebaseInstanceId
import com.zenvafen.analytics.events.AnalyticsSender
import com.zenvafen.analytics.gms.SenderGms
import com.zenvafen.imageconverter.application.AppHelper

import timber.log.Timber

class AppHelperImpl : AppHelper {
    override fun init(context: Context) {
        AnalyticsSender.plant(SenderGms(context))
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            Timber.i(it.token)
        }

        MobileAds.initialize(context, context.resources.getString(R.string.admob_app_id))
    }

}
