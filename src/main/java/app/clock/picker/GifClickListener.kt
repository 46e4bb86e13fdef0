/*
 * Saves the tapped index under GIFFPOTION, clears the current wallpaper and opens the system
 * live-wallpaper screen for GIFWallpaperService. When the adapter's shared clickCount is even and
 * an ad is loaded, the ad is shown first, and these steps run only from its dismiss or failure
 * callback. The counter goes up after every path. With counts 0, 1 and 2, the ad is tried on the
 * first and third taps.
 */
package app.clock.picker

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import app.prefs.PreferenceHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Service.GIFWallpaperService
import java.io.IOException

/**
 * position is fixed when the cell is bound. It is the index into the list the adapter was given.
 */
class GifClickListener(val adapter: GifAdapter, val position: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        // An interstitial is shown on every other click, when one is loaded
        if (adapter.clickCount % 2 == 0) {
            if (adapter.interstitialAd != null) {
                // show() needs an Activity, so an adapter built with any other kind of context
                // fails at this cast.
                adapter.interstitialAd?.show(adapter.context as Activity)
                adapter.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // An ad that cannot show is dropped, and the pick goes ahead as on dismissal.
                        adapter.interstitialAd = null
                        onAdDismissedFullScreenContent()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Reached after an ad was shown or failed to show. The reload lets a
                        // later even click show another.
                        adapter.loadInterstitialAd()
                        // The index is saved before the system screen starts, so it is already
                        // written when that screen opens.
                        PreferenceHelper.setPreference(adapter.context, "GIFFPOTION", position)
                        val wpm = WallpaperManager.getInstance(adapter.context.applicationContext)
                        // clear() reverts to the system wallpaper. An IOException is only printed,
                        // and the chooser still opens.
                        try {
                            wpm.clear()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // This action opens the system preview for the component named in the
                        // extra, where the user confirms GIFWallpaperService.
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(adapter.context, GIFWallpaperService::class.java)
                        )
                        adapter.context.startActivity(intent)
                    }

                    // Nulling here sends the next even tap down the no-ad path until the reload
                    // started on dismissal finishes.
                    override fun onAdShowedFullScreenContent() {
                        adapter.interstitialAd = null
                    }
                })
            } else {
                // No ad is loaded, so the pick goes ahead at once, though clickCount still
                // advances below.
                PreferenceHelper.setPreference(adapter.context, "GIFFPOTION", position)
                val wpm = WallpaperManager.getInstance(adapter.context.applicationContext)
                try {
                    wpm.clear()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(adapter.context, GIFWallpaperService::class.java)
                )
                adapter.context.startActivity(intent)
            }
        } else {
            // The count is odd, so no ad is tried.
            PreferenceHelper.setPreference(adapter.context, "GIFFPOTION", position)
            val wpm = WallpaperManager.getInstance(adapter.context.applicationContext)
            try {
                wpm.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(adapter.context, GIFWallpaperService::class.java)
            )
            adapter.context.startActivity(intent)
        }
        adapter.clickCount += 1
    }


}
