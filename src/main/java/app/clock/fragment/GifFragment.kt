/*
 * Shows the six raw resources in gifResIds as a two-column grid backed by GifAdapter, whose taps
 * pass the tapped position to GifClickListener.
 */
package app.clock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clock.picker.GifAdapter
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

class GifFragment : Fragment() {

    /**
     * The index of an entry here is the value GifClickListener stores under GIFFPOTION, so order
     * matters.
     */
    val gifResIds = arrayListOf(
        R.raw.mountain_on,
        R.raw.snow,
        R.raw.three,
        R.raw.four,
        R.raw.five,
        R.raw.six,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_giff_actvity, container, false)
        // The layout must hold a RecyclerView under the id recyclerView, or this cast fails.
        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = GifAdapter(requireContext(), gifResIds)
        return view
    }
}
