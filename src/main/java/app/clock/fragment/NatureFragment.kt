/*
 * Builds a two-column grid of the six drawables in natureResIds through NatureWallpaperAdapter
 * each time the fragment's view is created.
 */
package app.clock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clock.picker.NatureWallpaperAdapter
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

class NatureFragment : Fragment() {

    /**
     * Adapter positions index this list directly, so its order is the display order.
     */
    val natureResIds = arrayListOf(
        R.drawable.n_one,
        R.drawable.n_two,
        R.drawable.n_three,
        R.drawable.n_four,
        R.drawable.n_five,
        R.drawable.n_six
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_nature, container, false)
        // The cast is unchecked, so the layout's recyclerView id must be a RecyclerView.
        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        // Six items in two spans fill exactly three rows.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = NatureWallpaperAdapter(requireContext(), natureResIds)
        return view
    }
}
