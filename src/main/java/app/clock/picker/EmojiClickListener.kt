/*
 * Applies an emoji screen saver when a row is tapped, and puts the adapter's interstitial in front
 * of even-numbered clicks when one is loaded. Applying stores the position under "SCREENSAVER" and
 * "EmojiScreen" under "ACTIONNAME" in "mypref". It then sets the clock selection and the
 * screen-saver flag through the adapter's SettingsStore and starts ScreenSaverService. When an ad
 * is shown, this work runs only from the full-screen callback, after the ad is dismissed or fails
 * to show; otherwise it runs at once.
 */
package app.clock.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import app.prefs.PreferenceHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.ScreenSaverService

/**
 * position is fixed when onBindViewHolder creates this listener, so each bind makes a fresh
 * listener for its row.
 */
class EmojiClickListener(val adapter: EmojiAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every other click shows a loaded interstitial first and applies the choice once it is dismissed
        if (adapter.clickCount % 2 == 0) {
            if (adapter.interstitialAd != null) {
                // The cast requires the adapter to be built with an Activity context; any other
                // Context throws ClassCastException here.
                adapter.interstitialAd!!.show(adapter.context as Activity)
                // Read again because the load callbacks in loadInterstitialAd and
                // onAdShowedFullScreenContent() below both write this field.
                if (adapter.interstitialAd != null) {
                    adapter.interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        // An ad that cannot show is dropped, and the choice is applied as on
                        // dismissal.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            adapter.interstitialAd = null
                            // Goes through the dismissal path, so a failed show still applies the
                            // choice and starts a new ad load.
                            onAdDismissedFullScreenContent()
                        }
                        override fun onAdShowedFullScreenContent() {
                            adapter.interstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Starts loading the ad for a later even-numbered click; the field
                            // stays null until that load succeeds.
                            adapter.loadInterstitialAd()
                            PreferenceHelper.setPreference(adapter.context, "SCREENSAVER", position)
                            val prefs = adapter.context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                            val editor = prefs.edit()
                            editor.putString("ACTIONNAME", "EmojiScreen")
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            editor.apply()
                            Toast.makeText(adapter.context, "Emoji saver  Set Successfuly", Toast.LENGTH_SHORT).show()
                            // settings is assigned in EmojiAdapter.onBindViewHolder, so it is
                            // non-null once any row has been bound.
                            adapter.settings!!.setDigitalClockSelect(position)
                            // From API 26 the platform restricts plain service starts from the
                            // background, so the foreground variant is used there. The started
                            // service must then call startForeground itself.
                            if (Build.VERSION.SDK_INT < 26) {
                                adapter.context.startService(Intent(adapter.context, ScreenSaverService::class.java))
                            } else {
                                adapter.context.startForegroundService(Intent(adapter.context, ScreenSaverService::class.java))
                            }
                            adapter!!.settings!!.setScreenSaver(true)
                        }
                    })
                }
            } else {
                // This is the same apply sequence as in onAdDismissedFullScreenContent() and the
                // odd-count branch. Keep "SCREENSAVER", "mypref" and "ACTIONNAME" identical in
                // all three copies.
                PreferenceHelper.setPreference(adapter.context, "SCREENSAVER", position)
                val prefs = adapter.context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("ACTIONNAME", "EmojiScreen")
                editor.apply()
                Toast.makeText(adapter.context, "Emoji saver  Set Successfuly", Toast.LENGTH_SHORT).show()
                adapter.settings!!.setDigitalClockSelect(position)
                if (Build.VERSION.SDK_INT < 26) {
                    adapter.context.startService(Intent(adapter.context, ScreenSaverService::class.java))
                } else {
                    adapter.context.startForegroundService(Intent(adapter.context, ScreenSaverService::class.java))
                }
                adapter!!.settings!!.setScreenSaver(true)
            }
        } else {
            // Odd counts skip the ad check. For example, with clickCount 0 a tap shows an ad and
            // the count becomes 1, then the next tap applies here and the count becomes 2.
            PreferenceHelper.setPreference(adapter.context, "SCREENSAVER", position)
            val prefs = adapter.context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("ACTIONNAME", "EmojiScreen")
            editor.apply()
            Toast.makeText(adapter.context, "Emoji saver  Set Successfuly", Toast.LENGTH_SHORT).show()
            adapter.settings!!.setDigitalClockSelect(position)
            if (Build.VERSION.SDK_INT < 26) {
                adapter.context.startService(Intent(adapter.context, ScreenSaverService::class.java))
            } else {
                adapter.context.startForegroundService(Intent(adapter.context, ScreenSaverService::class.java))
            }
            adapter!!.settings!!.setScreenSaver(true)
        }

        // Increments even when applying waits on onAdDismissedFullScreenContent(), so the click
        // after an even-count one always applies directly.
        adapter.clickCount++
    }
}
