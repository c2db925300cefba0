/*
 * Stand-in for com.mopub.nativeads.NativeAd (MoPub SDK native kit 5.17.0): a loaded native ad and the calls that
 * draw it into a view. The stand-in MoPubNative answers no fill, so none is ever made here.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAd {
    public abstract View createAdView(Context context, ViewGroup parent);

    public abstract void renderAdView(View view);

    public abstract void prepare(View view);

    public abstract void destroy();
}
