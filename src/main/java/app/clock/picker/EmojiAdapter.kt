/*
 * Shows emoji images, given as drawable resource ids, in rows drawn with Glide, and gives each row
 * an EmojiClickListener that reads this adapter's public fields. The adapter holds the state those
 * listeners share: the interstitial ad slot, one click counter for all rows, and a SettingsStore
 * made during binding. An ad load starts each time a holder is created, and the listener starts
 * another after a shown ad closes.
 */
package app.clock.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SettingsStore
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

/**
 * ClocksImages holds drawable resource ids; its size is the item count, and each bound position
 * indexes it directly.
 */
class EmojiAdapter(var context: Context, var ClocksImages: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var settings: SettingsStore? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * One counter for the whole list, so parity spans rows: a tap on row 3 and then a tap on row 5
     * count as clicks 0 and 1.
     */
    var clickCount = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.emoji_itemview, parent, false)
        return EmojiHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clockHolder = holder as EmojiHolder
        Glide.with(context).load(ClocksImages[position]).into(clockHolder.image)
        // A new SettingsStore replaces the old one on every bind. The listener dereferences it
        // with !!, which holds because a row is bound before it can be clicked.
        settings = SettingsStore(context)
        clockHolder.itemView.setOnClickListener(EmojiClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return ClocksImages.size
    }

    inner class EmojiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView

        init {
            val textView = itemView.findViewById<View>(R.id.name) as TextView
            image = itemView.findViewById<View>(R.id.IVClocks) as ImageView
            // Runs once per created holder, not once per bind, so a recycled row being rebound
            // starts no new load.
            loadInterstitialAd()
        }
    }
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // The field takes the result of whichever load finishes last, so a failure that arrives
        // late clears an ad that an earlier load stored.
        InterstitialAd.load(context, context.resources.getString(R.string.admob_intersitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@EmojiAdapter.interstitialAd = interstitialAd
            }
        })
    }

}
