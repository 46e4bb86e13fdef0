/*
 * Stand-in for com.google.android.gms.ads.AdListener from the Google Mobile Ads SDK.
 * Callers override onAdFailedToLoad, the only event an AdLoader of this stand-in reports.
 */
package com.google.android.gms.ads;

/**
 * Only the failure event exists here; the SDK's AdListener also has no-op events for a loaded,
 * opened, clicked and closed ad.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
