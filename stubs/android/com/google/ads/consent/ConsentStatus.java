/*
 * Stand-in for Google's EU Consent SDK (com.google.ads.consent, consent-library, not served by any
 * Maven registry): the consent states that the app reads or stores.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED
}
