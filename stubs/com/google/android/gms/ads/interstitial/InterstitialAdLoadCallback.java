/*
 * Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback from the Google
 * Mobile Ads SDK. In this build only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
