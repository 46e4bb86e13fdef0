package app.clock.picker

import android.app.Activity
import android.content.Intent
import android.view.View
import app.prefs.PreferenceHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.FullScreenShow_Activity

/**
 * position is the adapter index bound for this row, and it is the value saved under CLOCKPOTION.
 */
class  ClockClickListener (val adapter:ClockAdapter, val position: Int  ):
    View.OnClickListener {
    override fun onClick(view: View?) {
        // An interstitial is shown on every other click, when one is loaded
        if (adapter.clickCount % 2 == 0) {
            if (adapter.interstitialAd != null) {
                adapter.interstitialAd?.show(adapter.context as Activity)
                // The callback is attached after show(). On this path the position is saved and
                // the screen opened inside onAdDismissedFullScreenContent(), also when the ad
                // fails to show.
                adapter.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // An ad that cannot show is dropped, and the pick goes ahead as on dismissal.
                        adapter.interstitialAd = null
                        onAdDismissedFullScreenContent()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Reloading here lets a later even-numbered click show a fresh ad.
                        adapter.loadInterstitialAd()
                        PreferenceHelper.setPreference(adapter.context, "CLOCKPOTION", position)
                        adapter.context.startActivity(Intent( adapter.context, FullScreenShow_Activity::class.java).putExtra("ACTIONNAME","AnalogClocks"))

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Clearing the field makes later even clicks navigate directly until a new
                        // load completes.
                        adapter.interstitialAd = null
                    }
                })
            } else {
                PreferenceHelper.setPreference(adapter.context, "CLOCKPOTION", position)
                adapter.context.startActivity(Intent( adapter.context, FullScreenShow_Activity::class.java).putExtra("ACTIONNAME","AnalogClocks"))
            }
        } else {
            PreferenceHelper.setPreference(adapter.context, "CLOCKPOTION", position)
            adapter.context.startActivity(Intent( adapter.context, FullScreenShow_Activity::class.java).putExtra("ACTIONNAME","AnalogClocks"))
        }
        // Incremented after every path. Clicks 1, 3, 5 try an ad, while clicks 2 and 4 never do.
        adapter.clickCount += 1
    }


}
