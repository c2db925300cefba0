/* Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK 19.x): the media of a native ad. */
package com.google.android.gms.ads;

public interface MediaContent {
}
