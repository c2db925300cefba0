/* Stand-in for com.mopub.nativeads.NativeErrorCode (MoPub SDK native kit 5.17.0): the no-fill codes. */
package com.mopub.nativeads;

public enum NativeErrorCode {
    EMPTY_AD_RESPONSE,
    NETWORK_NO_FILL
}
