/*
 * Applies the chosen clock wallpaper when a row is tapped. It saves the position under
 * "kWALLPAPERPOSTION", records "kWallpaper" under "Action_Wallpapers" in "mypref", and opens the
 * system live-wallpaper preview for clockServiceWallpaper. On even click counts with an ad loaded,
 * this work is deferred to the ad's full-screen callback and runs after dismissal or a failed
 * show; otherwise it runs at once. The code only stores and offers the choice, and the user
 * confirms it on the system screen.
 */
package app.clock.picker

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import app.prefs.PreferenceHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.clockServiceWallpaper

/**
 * position is captured in KWallpaperAdapter.onBindViewHolder; each bind creates a new listener for
 * its row.
 */
class KWallpaperClickListener(
    val adapter: KWallpaperAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every other click shows a loaded interstitial first and applies the choice once it is dismissed
        if (adapter.clickCount % 2 == 0) {
            if (adapter.interstitialAd != null) {
                // The cast requires an Activity context in the adapter; any other Context throws
                // ClassCastException before the ad appears.
                adapter.interstitialAd!!.show(adapter.context as Activity)
                // Read again because the load callbacks and onAdShowedFullScreenContent() below
                // both write this field.
                if (adapter.interstitialAd != null) {
                    adapter.interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        // An ad that cannot show is dropped, and the choice is applied as on
                        // dismissal.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            adapter.interstitialAd = null
                            // Sends a failed show through the dismissal path, so the choice is
                            // still applied and a new ad load starts.
                            onAdDismissedFullScreenContent()
                        }
                        override fun onAdShowedFullScreenContent() {
                            adapter.interstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Starts loading the ad for a later even-numbered click; until that
                            // load succeeds, even clicks apply without an ad.
                            adapter.loadInterstitialAd()
                            PreferenceHelper.setPreference(adapter.context, "kWALLPAPERPOSTION", position)
                            val prefs = adapter.context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                            val editor = prefs.edit()
                            // NatureWallpaperClickListener writes the same "Action_Wallpapers"
                            // key, so whichever list was applied last decides the stored value.
                            editor.putString("Action_Wallpapers", "kWallpaper")
                            editor.apply()
                            // Naming the service component makes the system open the preview for
                            // that wallpaper instead of a list of all live wallpapers.
                            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                ComponentName(adapter.context, clockServiceWallpaper::class.java)
                            )
                            try {
                                adapter.context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            } else {
                // This is the same apply sequence as in onAdDismissedFullScreenContent() and the
                // odd-count branch. Keep "kWALLPAPERPOSTION", "mypref" and "Action_Wallpapers"
                // identical in all three copies.
                PreferenceHelper.setPreference(adapter.context, "kWALLPAPERPOSTION", position)
                val prefs = adapter.context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("Action_Wallpapers", "kWallpaper")
                editor.apply()
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(adapter.context, clockServiceWallpaper::class.java)
                )
                try {
                    adapter.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Odd counts apply without checking for an ad. For example, a tap at count 0 may show
            // an ad and the count becomes 1, so the next tap lands here and the count becomes 2.
            PreferenceHelper.setPreference(adapter.context, "kWALLPAPERPOSTION", position)
            val prefs = adapter.context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("Action_Wallpapers", "kWallpaper")
            editor.apply()
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(adapter.context, clockServiceWallpaper::class.java)
            )
            try {
                adapter.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // Increments even when applying waits on onAdDismissedFullScreenContent(), so the
        // following click always applies directly.
        adapter.clickCount++
    }
}
