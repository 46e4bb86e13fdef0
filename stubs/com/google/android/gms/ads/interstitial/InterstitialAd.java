/*
 * Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd from the Google Mobile Ads
 * SDK. load never finds an ad: it reports failure to the callback straight away, so no instance
 * is ever made and show / setFullScreenContentCallback exist only for callers to compile.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // The failure is reported synchronously, before load returns, whereas the SDK calls back
        // later on the main thread.
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No interstitial ad available: this build uses a stand-in for the ads SDK.",
                LoadAdError.DOMAIN));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
