/* Stand-in for com.mopub.mobileads.MoPubErrorCode (MoPub SDK base 5.17.0): the no-fill codes. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_NO_FILL
}
