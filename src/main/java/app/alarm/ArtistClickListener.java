/*
 * Handles a click on a row of the album list by opening that album's tracks. It queries the tracks
 * for the clicked id and shows them in a new list view pushed onto the shared ViewAnimator. A back
 * key listener on that view pops it again.
 */
package app.alarm;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ViewAnimator;

public class ArtistClickListener implements OnItemClickListener {
	public final ViewAnimator animator;
	public final LayoutParams params;
	public final OnItemClickListener listener;
	public final RingtonePickerFragment fragment;

	public ArtistClickListener(RingtonePickerFragment fragment,final ViewAnimator animator, OnItemClickListener listener, LayoutParams params) {
		this.fragment = fragment;
		this.animator = animator;
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id is the album's _id, so the track query selects rows whose album_id equals it,
		// ordered by track number.
		RingtonePickerFragment.MediaQuery source = fragment.new TrackSource(id);
		final ViewAnimator audioview=this.animator;
		View albumView = fragment.createListView(source, listener);
		
		albumView.setOnKeyListener(new BackKeyListener(fragment, audioview, albumView));
		// The forward slide animations set on the animator apply to this showNext.
		this.animator.addView(albumView, LayoutParams.MATCH_PARENT, this.params);
		this.animator.showNext();
	}
}
