/*
 * Stand-in for com.google.android.gms.ads.AdLoader from the Google Mobile Ads SDK.
 * No ad service is contacted: loadAd reports straight away to the AdListener that no ad is
 * available, so the native-ad listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // The failure is reported synchronously, before loadAd returns, whereas the SDK calls
            // back later on the main thread after its request finishes.
            adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                    "No ad available: this build uses a stand-in for the ads SDK.",
                    LoadAdError.DOMAIN));
        }
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            // Kept by the real SDK for a loaded ad; this stand-in never loads one.
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
