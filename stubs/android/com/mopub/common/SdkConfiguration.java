/* Stand-in for com.mopub.common.SdkConfiguration (MoPub SDK base 5.17.0): the settings the SDK is started with. */
package com.mopub.common;

public class SdkConfiguration {
    private final String adUnitId;
    private final boolean legitimateInterestAllowed;

    private SdkConfiguration(String adUnitId, boolean legitimateInterestAllowed) {
        this.adUnitId = adUnitId;
        this.legitimateInterestAllowed = legitimateInterestAllowed;
    }

    public static class Builder {
        private final String adUnitId;
        private boolean legitimateInterestAllowed;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            legitimateInterestAllowed = allowed;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, legitimateInterestAllowed);
        }
    }
}
