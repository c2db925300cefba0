/*
 * Holds one AdsHelper for UnifiedNativeAd ads and exposes it through adsHelper.
 */
package com.zenvafen.imageconverter

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.zenvafen.imageconverter.ads.AdsHelper

class AdsHelperBase(val adsHelper: AdsHelper<UnifiedNativeAd>)
