/*
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback from the Google Mobile Ads
 * SDK. Callers override these events of a shown full-screen ad; with no ad ever loaded in this
 * build, none of them is called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
