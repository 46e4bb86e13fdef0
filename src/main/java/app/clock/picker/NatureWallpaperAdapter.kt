package app.clock.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b.g.b.a.a.l
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

/**
 * ClocksImages holds Int resource ids; getItemCount and each click position both index this list.
 */
class NatureWallpaperAdapter(
    var context: Context,
    var ClocksImages: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var interstitialAd: b.g.b.a.a.w.a? = null
    /**
     * Shared by every item, so NatureWallpaperClickListener alternates across the whole list
     * rather than per item.
     */
    var clickCount = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wallpaper_itemrow, parent, false)
        return NatureWallpaperHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns NatureWallpaperHolder.
        val clockHolder = holder as NatureWallpaperHolder
        b.d.a.b_2.d(context).l(ClocksImages[position]).v(clockHolder.image)
        // Starts a new load on every bind, unlike EmojiAdapter, which loads once per holder. Each
        // finished load replaces interstitialAd, and a failed load sets it to null.
        loadInterstitialAd()
        clockHolder.itemView.setOnClickListener(NatureWallpaperClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return ClocksImages.size
    }

    inner class NatureWallpaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView

        init {
            val textView = itemView.findViewById<View>(R.id.name) as TextView
            image = itemView.findViewById<View>(R.id.IVClocks) as ImageView
        }
    }
    fun loadInterstitialAd() {
        val adRequest = b.g.b.a.a.e_2(b.g.b.a.a.e_2.a())
        b.g.b.a.a.w.a.a(context, context.resources.getString(R.string.admob_intersitial), adRequest, object : b.g.b.a.a.w.b_2() {
            override fun a(loadAdError: l) {
                interstitialAd = null
            }

            override fun b(interstitialAd: Any) {
                this@NatureWallpaperAdapter.interstitialAd = interstitialAd as b.g.b.a.a.w.a
            }
        })
    }

}
