/*
 * Shows clock wallpaper previews, given as drawable resource ids, in rows drawn with Glide, and
 * binds each row to a KWallpaperClickListener. The adapter keeps the interstitial slot and a click
 * counter shared by all rows, and the listener reads both to decide when to show an ad. Every bind
 * starts a new ad load, so scrolling through many rows sends many requests, and the last callback
 * to arrive decides which ad is stored.
 */
package app.clock.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

/**
 * ClocksImages supplies both the item count and the resource id loaded for each position.
 */
class KWallpaperAdapter(
    var context: Context,
    var ClocksImages: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var interstitialAd: InterstitialAd? = null
    /**
     * Shared by every row, so the listener's parity check counts taps anywhere in this list.
     */
    var clickCount = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wallpaper_itemrow, parent, false)
        return KWallpaperHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clockHolder = holder as KWallpaperHolder
        Glide.with(context).load(ClocksImages[position]).into(clockHolder.image)
        // Runs on every bind, including recycled rows being rebound, whereas EmojiAdapter loads
        // once per created holder.
        loadInterstitialAd()
        clockHolder.itemView.setOnClickListener(KWallpaperClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return ClocksImages.size
    }

    inner class KWallpaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView

        init {
            val textView = itemView.findViewById<View>(R.id.name) as TextView
            image = itemView.findViewById<View>(R.id.IVClocks) as ImageView
        }
    }
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // A late onAdFailedToLoad clears an ad that an earlier request already stored, because all
        // callbacks write the same field.
        InterstitialAd.load(context, context.resources.getString(R.string.admob_intersitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@KWallpaperAdapter.interstitialAd = interstitialAd
            }
        })
    }

}
