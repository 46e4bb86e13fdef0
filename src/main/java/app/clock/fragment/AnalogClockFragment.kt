/*
 * Shows the eight analog clock drawables in a two-column grid, handing the resource ids to
 * ClockAdapter, which builds each cell.
 */
package app.clock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clock.picker.ClockAdapter
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

class AnalogClockFragment : Fragment() {
    /**
     * List order is grid order, filled row by row: clock1 and clock2 form the first row, and the
     * eight ids give four rows.
     */
    private val iconResIds = arrayListOf(
        R.drawable.clock1,
        R.drawable.clock2,
        R.drawable.clock3,
        R.drawable.clock4,
        R.drawable.clock5,
        R.drawable.clock6,
        R.drawable.clock7,
        R.drawable.clock8
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.activity_clock_ativity, container, false)
        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = ClockAdapter(requireContext(), iconResIds)
        return view
    }
}
