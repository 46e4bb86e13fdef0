/*
 * Runs the GIF grid the same way: rowlayout cells are each bound with Glide and a
 * GifClickListener. The adapter owns the interstitialAd and clickCount that the listener reads.
 * Every onBindViewHolder call starts another ad load, so the last callback to arrive decides
 * whether interstitialAd holds an ad or null.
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

class GifAdapter(val context: Context, val ClocksImages: ArrayList< Int>, ) : RecyclerView.Adapter<GifAdapter.GifViewHolder>() {

    /**
     * A non-null value means an ad is ready to show. The listener nulls it once the ad shows, so
     * the same ad is not shown twice.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Starts at 0, so the first tap on any cell takes the ad branch in GifClickListener.
     */
    var clickCount = 0

    inner class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val textView = itemView.findViewById<View>(R.id.name) as TextView
        }
        val imageView: ImageView = itemView.findViewById<View>(R.id.IVClocks) as ImageView
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifAdapter.GifViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.rowlayout, parent, false)
        return  GifViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {

        // Glide receives a raw resource id from the list passed in and draws it into the cell's
        // ImageView.
        Glide.with(context).load(ClocksImages.get(position)).into(holder.imageView)
        loadInterstitialAd()

        // The listener captures this bind's position and replaces any listener left on a recycled
        // view.
        holder.itemView.setOnClickListener  (GifClickListener(this,position) )
    }

    override fun getItemCount(): Int {
        return ClocksImages.size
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



}
