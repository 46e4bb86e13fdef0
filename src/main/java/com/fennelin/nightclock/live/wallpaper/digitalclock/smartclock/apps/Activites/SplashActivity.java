/*
 * Shows a welcome heading, starts loading an interstitial ad, and after six seconds either shows
 * the loaded ad or opens the next screen. The ad passes from the load callback to the delayed task
 * through the interstitialAd field, where null means no ad is ready. The next screen depends on
 * the check_value flag in sharedPrefName: false opens StartScreen_Activity and true opens
 * MainActivity.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.MainActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Written by the load callbacks and the show callbacks and read by the delayed task; null
     * means no ad is held.
     */
    public InterstitialAd interstitialAd;
    public TextView headingText;
    /**
     * Bound to the current looper in onCreate; onDestroy clears its queue.
     */
    public Handler handler;

    public final void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The load is asynchronous: InterstitialAd.load returns at once, and the outcome reaches
        // the field only through one of the two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.admob_intersitial),
                requestBuilder.build(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load leaves the field null, so the delayed task takes the no-ad
                        // path.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        headingText = findViewById(R.id.heading);
        TextView textView = headingText;
        if (textView != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("Welcome to Digital Clock App ");
            // 128522 is above 0xFFFF, so toChars returns two chars forming a surrogate pair, and
            // new String keeps both as one character.
            char[] chars = Character.toChars(128522);
            Intrinsics.checkNotNullExpressionValue(chars, "Character.toChars(0x1F60A)");
            builder.append(new String(chars));
            textView.setText(builder.toString());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // The load starts before the delay is posted, so the ad has up to 6000 ms to arrive; if it
        // arrives later, the task has already routed without it.
        loadInterstitialAd();

        // onCreate runs on the main thread, so myLooper returns the main looper and the delayed
        // task runs there too.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        handler = new Handler(looper);
        handler.postDelayed(() -> {
            // With an ad held, the next screen opens from the callback's
            // onAdDismissedFullScreenContent(), which also starts a fresh load and which a failed
            // show calls too. With no ad, routing happens directly below.
            if (interstitialAd != null) {
                InterstitialAd currentAd = interstitialAd;
                if (currentAd != null) {
                    currentAd.show(SplashActivity.this);
                }
                InterstitialAd callbackAd = interstitialAd;
                if (callbackAd != null) {
                    callbackAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field once the ad is on screen keeps the same ad from
                            // being shown a second time.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            // StartScreen_Activity writes check_value as true; while it is unset,
                            // the default false sends the user to StartScreen_Activity.
                            if (!getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE)
                                    .getBoolean("check_value", false)) {
                                startActivity(new Intent(SplashActivity.this, StartScreen_Activity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The field is cleared before routing, so the reload that
                            // onAdDismissedFullScreenContent starts begins from an empty field.
                            interstitialAd = null;
                            onAdDismissedFullScreenContent();
                        }
                    });
                    return;
                }
                return;
            }
            // Reached when no ad loaded within 6000 ms or the load failed; the route matches the
            // one after a dismissed ad, without the reload.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            if (!getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE)
                    .getBoolean("check_value", false)) {
                startActivity(new Intent(SplashActivity.this, StartScreen_Activity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        }, 6000L);
    }

    @Override
    public void onDestroy() {
        // A splash closed before the 6 s are up opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
