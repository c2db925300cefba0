/*
 * Runs the loading screen's startup: it gets ad consent, initializes the Mobile Ads SDK at most
 * once, then starts the interstitial load and the subclass's own initialize. Consent success,
 * refusal and form errors all lead to adsInitialized, so startup goes on whatever the consent
 * outcome. Subclasses call startInitialization first and later startHomeActivityWait. That method
 * goes home at once, or waits for either the ad load or a fixed timeout. The canStartHome flag
 * lets only the first of those two paths launch home.
 */
package com.zenvafen.imageconverter.loading

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.premium.PremiumHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.zenvafen.imageconverter.ActivityBaseApp
import com.zenvafen.imageconverter.repositories.ads.FullScreenAdRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class LoadingActivityKt : ActivityBaseApp() {
    // Se pone a true mientras startHomeActivityWait espera; se comprueba antes de llamar a
    // startHomeActivity para no lanzarla dos veces
    private var canStartHome = false

    @Inject
    lateinit var adsConsentManager: GoogleMobileAdsConsentManager

    @Inject
    lateinit var premiumHelper: PremiumHelper

    @Inject
    lateinit var fullScreenAdRepository: FullScreenAdRepository

    lateinit var viewModel: LoadingVM

    /**
     * Indica si hay que esperar a que se cargue el intersticial antes de ir al home.
     * Si se espera, se continúa cuando el anuncio carga o, como mucho, tras <TIME_WAIT_AD>ms.
     */
    protected var needWait = true

    // Evita inicializar el SDK de MobileAds más de una vez
    private val isMobileAdsInitializedCalled = AtomicBoolean(false)

    /**
     * initAd runs before the subclass's initialize, so needWait already reflects premium status
     * and the ad request by the time initialize executes.
     */
    private fun adsInitialized() {
        initAd()
        initialize()
    }

    private fun checkAdsConsent() {
        // Each callback ends in adsInitialized, either directly or through initializeMobileAdsSdk,
        // so a failed or declined consent never blocks startup.
        adsConsentManager.gatherConsent(this, object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentGatheringComplete(error: FormError?) {
                if (error != null) {
                    Timber.e(
                        "Error al mostrar el formulario de consentimiento de Ads (${error.errorCode}) -> ${error.message}"
                    )
                }
                // Try to initialize the Mobile Ads SDK.
                if (adsConsentManager.canRequestAds) {
                    initializeMobileAdsSdk()
                } else {
                    Timber.e("No se puede solicitar anuncios después de haber recabado el consentimiento")
                    // The SDK is left uninitialized here, yet initAd still runs and, for
                    // non-premium users, calls the repository's init.
                    adsInitialized()
                }
            }

            override fun requestFormError(error: FormError?) {
                if (error != null) {
                    Timber.e(
                        "Error al obtener el consentimiento de Ads (${error.errorCode}) -> ${error.message}"
                    )
                }
                adsInitialized()
            }

        })
    }

    protected fun initAd(){
        // Premium users never wait; otherwise needWait takes whatever Boolean
        // fullScreenAdRepository.init returns.
        needWait = if (premiumHelper.isUserPremium) false
        else fullScreenAdRepository.init(this, object : LoadingAdListener<InterstitialAdDelegate> {
            override fun onAdLoaded(delegate: InterstitialAdDelegate) {
                needWait = false
                // The load triggers navigation only while startHomeActivityWait is waiting;
                // clearing the flag first stops the pending timeout from launching home a second
                // time.
                if (canStartHome) {
                    canStartHome = false
                    startHomeActivity()
                }
            }

            override fun onAdLoadFailed(
                delegate: InterstitialAdDelegate,
                error: LoadingAdListener.AdLoadError
            ) {
                // A failed load leaves needWait unchanged, so a waiting startHomeActivityWait
                // falls back to its TIME_WAIT_AD timeout.
                Timber.e("Error (%s) al cargar el Interstitial mediante: %s", error, delegate)
            }
        })
    }

    protected abstract fun initialize()

    protected fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller proceeds; later callers
        // return before reaching adsInitialized.
        if (isMobileAdsInitializedCalled.getAndSet(true)) {
            // We've already attempted to initialize the MobileAds SDK.
            return
        }
        MobileAds.initialize(this)
        adsInitialized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag stops a later onAdLoaded from calling startHomeActivity after
        // destruction.
        canStartHome = false
    }

    abstract fun startHomeActivity()

    protected fun startHomeActivityWait() {
        lifecycleScope.launch {
            // Example: if the ad loaded before this runs, home starts at once; if not, home starts
            // on the load or after 2000 ms, whichever comes first.
            if (!needWait) {
                startHomeActivity()
            } else {
                canStartHome = true
                delay(TIME_WAIT_AD)
                // False here means onAdLoaded already launched home during the delay.
                if (canStartHome) {
                    canStartHome = false
                    startHomeActivity()
                }
            }
        }
    }
    protected fun startInitialization() {
        // Si ya ha recopilado el consentimiento, puede realizar solicitudes
        // de anuncios en este punto.
        if (adsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        } else {
            checkAdsConsent()
        }
    }

    companion object{
        /**
         * Longest wait for the interstitial, in milliseconds.
         */
        private const val TIME_WAIT_AD = 2000L
    }
}
