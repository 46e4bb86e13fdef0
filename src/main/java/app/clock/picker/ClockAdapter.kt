/*
 * Binds clock images into a grid of rowclock cells and keeps one interstitial ad and a click
 * counter that ClockClickListener reads and updates on each tap. Every bind loads its image with
 * Glide and also starts a new ad load. The callback of that load either fills or clears
 * interstitialAd.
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

class ClockAdapter(
    val context: Context,
    val ClocksImages: ArrayList<Int>,

) : RecyclerView.Adapter<ClockAdapter.ClockViewHolder>() {

    /**
     * Set by the load callbacks and nulled by ClockClickListener once the ad shows. A non-null
     * value is what lets a tap show an ad.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * There is one counter for the whole adapter, so the ad alternation runs across all cells, not
     * per cell.
     */
    var clickCount = 0
    inner class ClockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView


        init {
            val textView = itemView.findViewById<View>(R.id.name) as TextView
            imageView = itemView.findViewById<View>(R.id.IVClocks) as ImageView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.rowclock, parent, false)
        return ClockViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ClockViewHolder, position: Int) {

        // The Int is given to Glide as a resource id, and position must lie within ClocksImages.
        Glide.with(context).load(ClocksImages.get(position)).into(holder.imageView)
        loadInterstitialAd()

        // Each bind creates a new listener that captures this position and replaces the old one on
        // a recycled view.
        holder.itemView.setOnClickListener ( ClockClickListener(this,position) )
    }

    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, context.resources.getString(R.string.admob_intersitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
            }

            override fun onAdLoaded(interstitialAds: InterstitialAd) {
                interstitialAd = interstitialAds
            }
        })
    }
    override fun getItemCount(): Int {
        return ClocksImages.size
    }
}
