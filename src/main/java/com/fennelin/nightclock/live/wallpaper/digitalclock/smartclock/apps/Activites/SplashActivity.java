package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import b.g.b.a.a.e_2;
import b.g.b.a.a.k;
import b.g.b.a.a.l;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.MainActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.b.c.h;

/**
 * Shows a greeting and starts loading an interstitial. After a fixed 6 seconds it either hands
 * over the loaded ad or routes straight to the next screen.
 */
public final class SplashActivity extends h {
    public b.g.b.a.a.w.a interstitialAd;
    public TextView headingText;

    /**
     * Each callback overwrites interstitialAd. Whatever the last callback stored before the timer
     * fires decides which branch the delayed task takes.
     */
    public final void loadInterstitialAd() {
        e_2.a requestBuilder = new e_2.a();
        b.g.b.a.a.w.a.a(this, getResources().getString(R.string.admob_intersitial),
                new e_2(requestBuilder), new b.g.b.a.a.w.b_2() {

                    @Override
                    public void a(l adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        interstitialAd = (b.g.b.a.a.w.a) ad;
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
            // 128522 is above U+FFFF, so toChars returns a two-char surrogate pair. Building a
            // String from the whole array keeps both halves.
            char[] chars = Character.toChars(128522);
            e.f.b.b_2.b(chars, "Character.toChars(0x1F60A)");
            builder.append(new String(chars));
            textView.setText(builder.toString());
        } else {
            e.f.b.b_2.d();
            throw null;
        }
        loadInterstitialAd();

        // onCreate runs on the main thread, which always has a looper, so the delayed task also
        // runs on the main thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            e.f.b.b_2.d();
            throw null;
        }
        Handler handler = new Handler(looper);
        handler.postDelayed(() -> {
            // With an ad held, the next screen opens only from the callback's a(), which also
            // starts a fresh load. With no ad, routing happens directly below.
            if (interstitialAd != null) {
                b.g.b.a.a.w.a currentAd = interstitialAd;
                if (currentAd != null) {
                    currentAd.d(SplashActivity.this);
                }
                b.g.b.a.a.w.a callbackAd = interstitialAd;
                if (callbackAd != null) {
                    callbackAd.b(new k() {
                        @Override
                        public void c() {
                            interstitialAd = null;
                        }

                        @Override
                        public void a() {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            // check_value is written true by StartScreen_Activity. Once set,
                            // launches skip the start screen and open MainActivity.
                            if (!getSharedPreferences("sharedPrefName", 0)
                                    .getBoolean("check_value", false)) {
                                startActivity(new Intent(SplashActivity.this, StartScreen_Activity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }
                            loadInterstitialAd();
                        }

                        @Override
                        public void b(b.g.b.a.a.a adError) {
                        }
                    });
                    return;
                }
                return;
            }
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            if (!getSharedPreferences("sharedPrefName", 0)
                    .getBoolean("check_value", false)) {
                startActivity(new Intent(SplashActivity.this, StartScreen_Activity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        }, 6000L);
    }

}
