/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd from the Google Mobile Ads SDK.
 * Only the asset getters the app reads, and destroy. No instance is made in this build, since the stand-in
 * AdLoader never loads an ad.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract AdChoicesInfo getAdChoicesInfo();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract void destroy();

    /** An image asset of an ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The ad-choices asset; the app only checks whether an ad has one. */
    public abstract static class AdChoicesInfo {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
