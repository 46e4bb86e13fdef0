/*
 * Stand-in for com.google.android.gms.ads.AdRequest from the Google Mobile Ads SDK.
 * No ad service is contacted in this build, so a request carries nothing; it only has to be
 * built and handed to a load call, which then reports that no ad is available.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code passed with every failed load: there was no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
