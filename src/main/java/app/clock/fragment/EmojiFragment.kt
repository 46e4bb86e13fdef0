/*
 * Shows the eight drawables in emojiResIds as a two-column grid. It hands the list to EmojiAdapter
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
import app.clock.picker.EmojiAdapter
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R

class EmojiFragment : Fragment() {

    /**
     * The grid shows these in list order, so an adapter position is an index into this list, and
     * reordering changes what each position means.
     */
    val emojiResIds = arrayListOf(
        R.drawable.ic_cool,
        R.drawable.ic_crying,
        R.drawable.ic_happy,
        R.drawable.ic_laughing,
        R.drawable.ic_dissapointment,
        R.drawable.ic_shocked,
        R.drawable.ic_tongue,
        R.drawable.ic_wink
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_lock_screen_list_, container, false)
        // The cast is unchecked, so the layout's recyclerView id must belong to a RecyclerView.
        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = EmojiAdapter(requireContext(), emojiResIds)
        return view
    }
}
