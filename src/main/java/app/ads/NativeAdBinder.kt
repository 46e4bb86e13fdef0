/*
 * Renders each loaded native ad into the main activity's ad frame. For every load it inflates a
 * fresh NativeAdView, registers its asset subviews, fills them from the ad, and hides the slots
 * whose assets are null. It then binds the ad and swaps the view into the frame. The only state is
 * shownAd, the ad on screen, which is destroyed when a newer ad replaces it.
 */
package app.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Button
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.MainActivity
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

 /**
  * The activity's current layout must contain R.id.ad_frame_main, because the lookup result is
  * used without a null check at the end of onNativeAdLoaded.
  */
 class NativeAdBinder( private val activity: MainActivity) : NativeAd.OnNativeAdLoadedListener {
    private var shownAd: NativeAd? = null
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.ad_frame_main)
        // With a null parent the root's layout_ attributes are not applied, so the frame's default
        // layout params take effect when the view is added.
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified_main, null) as NativeAdView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // Each of these ids must exist in ad_unified_main, because the casts and visibility calls
        // below dereference them.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets may be missing, so check them before displaying.
        if (nativeAd.body == null) {
            // INVISIBLE keeps the empty slot's space, so the layout does not shift between ads.
            // The icon below uses GONE and collapses instead.
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else { adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.adChoicesInfo != null) {
            // The AdChoicesView is created only when the ad carries AdChoices info. It is assigned
            // to the ad view here, not added to the layout.
            adView.adChoicesView = AdChoicesView(adView.context)
        }
        if (nativeAd.starRating != null) {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
        }
        // The stars view ends hidden whether or not a rating was written just above.
        adView.starRatingView.visibility = View.INVISIBLE
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        // Runs after every asset view is assigned and filled, so the ad is bound to the completed
        // view.
        adView.setNativeAd(nativeAd)
        // Clearing first makes a later load replace the shown ad instead of stacking under it; the
        // replaced ad is destroyed.
        shownAd?.destroy()
        shownAd = nativeAd
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
        // The frame becomes visible only once an ad view is inside it.
        frameLayout.visibility = View.VISIBLE
    }
}
