package com.zenvafen.imageconverter.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.ShowedAdListener
import timber.log.Timber

/**
 * MoPub delegates, added after the AdMob ones in each mediation. The banner runs on the MoPub SDK
 * base (MoPubView). MoPub's full-screen and native ad kits are not part of this build, so those
 * two delegates always answer NO_FILL and the mediation moves on.
 */
object MoPubAdsHelper {

    /** The ad unit the app initialises MoPub with (App.onCreate). */
    private const val AD_UNIT_ID = "YOUR_MOPUB_AD_UNIT_ID"

    /** Screen slot a native ad is asked for. */
    enum class NativePlace {
        SETTINGS,
        HOME_TOP,
        HOME_BOTTOM
    }

    @JvmStatic
    fun createMoPubInterstitialAdDelegate(): InterstitialAdDelegate = MoPubInterstitialAdDelegate()

    /** [parent] would hold the ad; with no native kit nothing is ever drawn into it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createMoPubNativeAdDelegate(parent: ViewGroup, place: NativePlace): NativeAdDelegate =
        MoPubNativeAdDelegate(place)

    @JvmStatic
    fun getMoPubBannerDelegate(): BannerAdDelegate = MoPubBannerAdDelegate(AD_UNIT_ID)

    /**
     * Standard-height MoPub banner. The view is created in onCreate; getMoPubBannerDelegate takes
     * no parent, so it is not placed on screen here. MoPub loads nothing before its SDK is
     * initialised, so a load asked for earlier fails at once with OTHER.
     */
    private class MoPubBannerAdDelegate(private val adUnit: String) :
        BannerAdDelegate, MoPubView.BannerAdListener {

        private var listener: LoadingAdListener<BannerAdDelegate>? = null

        private var moPubView: MoPubView? = null

        override fun onCreate(context: Context) {
            moPubView = MoPubView(context).also {
                it.setAdUnitId(adUnit)
                it.adSize = MoPubView.MoPubAdSize.HEIGHT_50
                it.bannerAdListener = this
                it.autorefreshEnabled = false
            }
        }

        override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
            this.listener = listener
            val view = moPubView ?: return
            if (MoPub.isSdkInitialized()) {
                view.loadAd()
            } else {
                Timber.e("MoPub no está inicializado: no se carga el banner")
                listener?.onAdLoadFailed(this, OTHER)
            }
        }

        override fun onDestroy() {
            moPubView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.destroy()
            }
            moPubView = null
        }

        override fun onBannerLoaded(banner: MoPubView) {
            listener?.onAdLoaded(this)
        }

        override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
            Timber.e("Error al cargar el Banner desde MoPub: $errorCode")
            val noFill = errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.NETWORK_NO_FILL
            listener?.onAdLoadFailed(this, if (noFill) NO_FILL else OTHER)
        }

        override fun onBannerClicked(banner: MoPubView?) {}
        override fun onBannerExpanded(banner: MoPubView?) {}
        override fun onBannerCollapsed(banner: MoPubView?) {}
    }

    /** MoPub interstitials need the full-screen kit, which this build lacks: never filled. */
    private class MoPubInterstitialAdDelegate : InterstitialAdDelegate {
        override fun onCreate(activity: Activity) {}
        override fun onDestroy() {}

        override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
            listener?.onAdLoadFailed(this, NO_FILL)
        }

        override fun showAd(listener: ShowedAdListener?): Boolean = false
    }

    /** MoPub native ads need the native kit, which this build lacks: never filled. */
    private class MoPubNativeAdDelegate(private val place: NativePlace) : NativeAdDelegate {
        override fun onCreate(context: Context) {}
        override fun onDestroy() {}

        override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
            Timber.d("MoPub NativeAd sin anuncio para $place")
            listener?.onAdLoadFailed(this, NO_FILL)
        }
    }
}
