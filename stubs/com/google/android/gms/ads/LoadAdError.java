/*
 * Stand-in for com.google.android.gms.ads.LoadAdError from the Google Mobile Ads SDK.
 * The error every load reports in this build, since the stand-in never has an ad.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Domain named by the errors of this stand-in. */
    public static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
