/*
 * Lists the eleven drawables in kResIds in a two-column grid and gives them to KWallpaperAdapter
 * whenever the fragment's view is created.
 */
package app.clock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clock.picker.KWallpaperAdapter
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

class KWallpaperFragment : Fragment() {

    /**
     * Items appear in list order, so an adapter position maps straight to an index here.
     */
    val kResIds = arrayListOf(
        R.drawable.k_one,
        R.drawable.k_two,
        R.drawable.k_three,
        R.drawable.k_four,
        R.drawable.k_five,
        R.drawable.k_six,
        R.drawable.k_seven,
        R.drawable.k_eight,
        R.drawable.k_nine,
        R.drawable.k_ten,
        R.drawable.k_evelen,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_k_wallpaper_, container, false)
        // The cast is unchecked, so the layout's recyclerView id must be a RecyclerView.
        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        // With two spans per row and eleven items, the grid has six rows and the last holds a
        // single cell.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = KWallpaperAdapter(requireContext(), kResIds)
        return view
    }
}
