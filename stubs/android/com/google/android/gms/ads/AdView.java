/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK 19.x): a banner view that stays empty,
 * since every request is answered with no fill (see NoFillNetwork).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        NoFillNetwork.request(this, "Banner", adUnitId, () -> { }, adListener);
    }

    public void destroy() {
        // Here destroy only drops this view's pending no-fill answer, so the listener set on it is
        // not called after destroy.
        NoFillNetwork.cancel(this);
    }
}
