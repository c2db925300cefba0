/* Stand-in for com.mopub.common.SdkInitializationListener (MoPub SDK base 5.17.0). */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
