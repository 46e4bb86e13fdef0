package app.clock.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SettingsStore
import b.g.b.a.a.l
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

/**
 * ClocksImages holds Int resource ids; getItemCount and each click position both index this list.
 */
class EmojiAdapter(var context: Context, var ClocksImages: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var settings: SettingsStore? = null
    var interstitialAd: b.g.b.a.a.w.a? = null
    /**
     * Shared by every item in this adapter, so the alternation in EmojiClickListener counts clicks
     * across the whole list, not per item.
     */
    var clickCount = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.emoji_itemview, parent, false)
        return EmojiHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clockHolder = holder as EmojiHolder
        b.d.a.b_2.d(context).l(ClocksImages[position]).v(clockHolder.image)
        // Assigned on bind so EmojiClickListener can use settings!!. A click can only follow a
        // bind, because the listener is attached on the next line.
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
            // Runs once per created holder, not once per bind. Each finished load overwrites
            // interstitialAd, and a failed load sets it to null.
            loadInterstitialAd()
        }
    }
    fun loadInterstitialAd() {
        val adRequest = b.g.b.a.a.e_2(b.g.b.a.a.e_2.a())
        b.g.b.a.a.w.a.a(context, context.resources.getString(R.string.admob_intersitial), adRequest, object : b.g.b.a.a.w.b_2() {
            override fun a(loadAdError: l) {
                interstitialAd = null
            }

            override fun b(interstitialAd: Any) {
                this@EmojiAdapter.interstitialAd = interstitialAd as b.g.b.a.a.w.a
            }
        })
    }

}
