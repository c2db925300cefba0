/*
 * Wraps the three MoPub ad forms in the mediation library's delegate interfaces, each created
 * through a static factory with the fixed ad unit. Every delegate follows the same order: onCreate
 * makes the MoPub object, and a load call stores the listener and starts a request. MoPub's
 * callbacks then report back to the stored listener, and onDestroy frees the object and nulls it.
 * Load failures are sorted into NO_FILL for MoPub's no-fill codes and OTHER for everything else.
 */
package com.zenvafen.imageconverter.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.NO_FILL
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError.OTHER
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.ShowedAdListener
import timber.log.Timber

/**
 * MoPub delegates, added after the AdMob ones in each mediation: the banner on MoPubView, the
 * interstitial on MoPubInterstitial, the native ads on MoPubNative.
 */
object MoPubAdsHelper {

    /** The ad unit the app initialises MoPub with (App.onCreate). */
    private const val AD_UNIT_ID = "YOUR_MOPUB_AD_UNIT_ID"

    /** Screen slot a native ad is asked for. */
    enum class NativePlace {
        /**
         * Within this object a place only labels the log line of a failed native load; the request
         * is the same for each slot.
         */
        SETTINGS,
        HOME_TOP,
        HOME_BOTTOM
    }

    /**
     * Returns a new delegate with no MoPub object yet; a prepareAd call before onCreate only
     * stores the listener, and nothing loads.
     */
    @JvmStatic
    fun createMoPubInterstitialAdDelegate(): InterstitialAdDelegate = MoPubInterstitialAdDelegate(AD_UNIT_ID)

    /** A loaded ad is drawn into [parent]. */
    @JvmStatic
    fun createMoPubNativeAdDelegate(parent: ViewGroup, place: NativePlace): NativeAdDelegate =
        MoPubNativeAdDelegate(AD_UNIT_ID, parent, place)

    /**
     * A new banner delegate per call; a loadAd call before onCreate returns without any callback.
     */
    @JvmStatic
    fun getMoPubBannerDelegate(): BannerAdDelegate = MoPubBannerAdDelegate(AD_UNIT_ID)

    /**
     * Standard-height MoPub banner. The view is created in onCreate; getMoPubBannerDelegate takes
     * no parent, so it is not placed on screen here. MoPub loads nothing before its SDK is
     * initialised, so a load asked for earlier fails at once with OTHER.
     */
    private class MoPubBannerAdDelegate(private val adUnit: String) :
        BannerAdDelegate, MoPubView.BannerAdListener {

        // Replaced on each loadAd, so callbacks reach only the listener of the latest request.
        private var listener: LoadingAdListener<BannerAdDelegate>? = null

        private var moPubView: MoPubView? = null

        override fun onCreate(context: Context) {
            moPubView = MoPubView(context).also {
                it.setAdUnitId(adUnit)
                it.adSize = MoPubView.MoPubAdSize.HEIGHT_50
                it.bannerAdListener = this
                // With autorefresh off, a new banner is fetched only when loadAd asks for one.
                it.autorefreshEnabled = false
            }
        }

        override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
            this.listener = listener
            // Before onCreate or after onDestroy the view is null, and the call ends with the
            // listener stored but not called.
            val view = moPubView ?: return
            if (MoPub.isSdkInitialized()) {
                view.loadAd()
            } else {
                Timber.e("MoPub no está inicializado: no se carga el banner")
                listener?.onAdLoadFailed(this, OTHER)
            }
        }

        override fun onDestroy() {
            // The view is taken out of whatever layout holds it before it is destroyed, so no
            // destroyed view stays in the hierarchy.
            moPubView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.destroy()
            }
            // Nulled so that a later loadAd ends early instead of touching the destroyed view.
            moPubView = null
        }

        override fun onBannerLoaded(banner: MoPubView) {
            listener?.onAdLoaded(this)
        }

        override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
            Timber.e("Error al cargar el Banner desde MoPub: $errorCode")
            // Any other code, including null, counts as OTHER. Example: NETWORK_NO_FILL gives
            // NO_FILL, and null gives OTHER.
            val noFill = errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.NETWORK_NO_FILL
            listener?.onAdLoadFailed(this, if (noFill) NO_FILL else OTHER)
        }

        override fun onBannerClicked(banner: MoPubView?) {}
        override fun onBannerExpanded(banner: MoPubView?) {}
        override fun onBannerCollapsed(banner: MoPubView?) {}
    }

    /** MoPub full-screen ad; showAd shows it only once it is ready. */
    private class MoPubInterstitialAdDelegate(private val adUnit: String) :
        InterstitialAdDelegate, MoPubInterstitial.InterstitialAdListener {

        /**
         * The load and show listeners are kept apart, since a show can follow a load with a
         * different listener.
         */
        private var loadListener: LoadingAdListener<InterstitialAdDelegate>? = null
        private var showListener: ShowedAdListener? = null

        private var interstitial: MoPubInterstitial? = null

        override fun onCreate(activity: Activity) {
            // The delegate registers itself, so MoPub's interstitial callbacks below reach the
            // stored listeners.
            interstitial = MoPubInterstitial(activity, adUnit).also { it.setInterstitialAdListener(this) }
        }

        override fun onDestroy() {
            interstitial?.destroy()
            interstitial = null
        }

        override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
            loadListener = listener
            interstitial?.load()
        }

        override fun showAd(listener: ShowedAdListener?): Boolean {
            // Returns false before onCreate, after onDestroy, or while no ad is ready; the earlier
            // show listener is then left in place.
            val ad = interstitial?.takeIf { it.isReady } ?: return false
            showListener = listener
            // The result is MoPub's own answer from show.
            return ad.show()
        }

        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {
            loadListener?.onAdLoaded(this)
        }

        override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {
            Timber.e("Error al cargar el Interstitial desde MoPub: $errorCode")
            val noFill = errorCode == MoPubErrorCode.NO_FILL || errorCode == MoPubErrorCode.NETWORK_NO_FILL
            loadListener?.onAdLoadFailed(this, if (noFill) NO_FILL else OTHER)
        }

        /**
         * The only call to the show listener: it hears of the close, not of the show or a click.
         */
        override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
            showListener?.onAdClosed()
        }

        override fun onInterstitialShown(interstitial: MoPubInterstitial) {}
        override fun onInterstitialClicked(interstitial: MoPubInterstitial) {}
    }

    /**
     * MoPub native ad for one screen slot, drawn into [parent] when it loads. No ad renderer is
     * registered (the app has no MoPub ad layout), which the real native kit needs to draw one.
     */
    private class MoPubNativeAdDelegate(
        private val adUnit: String,
        private val parent: ViewGroup,
        private val place: NativePlace,
    ) : NativeAdDelegate, MoPubNative.MoPubNativeNetworkListener {

        private var listener: LoadingAdListener<NativeAdDelegate>? = null

        private var moPubNative: MoPubNative? = null
        /**
         * The ad now in the slot, kept so that the next load or onDestroy can destroy it.
         */
        private var nativeAd: NativeAd? = null

        override fun onCreate(context: Context) {
            // The delegate passes itself as the network listener, so results arrive in
            // onNativeLoad and onNativeFail.
            moPubNative = MoPubNative(context, adUnit, this)
        }

        override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
            this.listener = listener
            // Without onCreate no request is sent, and the stored listener is never called.
            moPubNative?.makeRequest()
        }

        override fun onDestroy() {
            nativeAd?.destroy()
            nativeAd = null
            moPubNative?.destroy()
            moPubNative = null
        }

        override fun onNativeLoad(nativeAd: NativeAd) {
            // The previous ad is destroyed before the new one takes its place.
            this.nativeAd?.destroy()
            this.nativeAd = nativeAd
            // The view is made, filled and prepared before it is attached to the slot.
            val view = nativeAd.createAdView(parent.context, parent)
            nativeAd.renderAdView(view)
            nativeAd.prepare(view)
            // Clearing the parent leaves exactly one ad view in the slot, even after several
            // loads.
            parent.removeAllViews()
            parent.addView(view)
            listener?.onAdLoaded(this)
        }

        override fun onNativeFail(errorCode: NativeErrorCode) {
            Timber.d("MoPub NativeAd sin anuncio para $place: $errorCode")
            // A network no-fill or an empty response becomes NO_FILL; any other code becomes
            // OTHER.
            val noFill = errorCode == NativeErrorCode.NETWORK_NO_FILL || errorCode == NativeErrorCode.EMPTY_AD_RESPONSE
            listener?.onAdLoadFailed(this, if (noFill) NO_FILL else OTHER)
        }
    }
}
