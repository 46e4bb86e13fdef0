/*
 * Selects and previews the tone on a tapped track row. It copies the row's tag URI and text into
 * the fragment's tone fields, updates the selected label, and plays the tone on the fragment's
 * shared MediaPlayer.
 */
package app.alarm;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.io.IOException;

public class ToneClickListener implements OnItemClickListener {
	public final RingtonePickerFragment fragment ;
	public ToneClickListener(RingtonePickerFragment fragment){
		this.fragment=fragment;	
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView) view;
		// The tag is the content URI that createListView's bindView stored on the row.
		fragment.toneUri = (Uri) tv.getTag();
		fragment.toneTitle = tv.getText().toString();
		((TextView) this.fragment.getDialog().findViewById(R.id.selected))
		.setText(this.fragment.getString(R.string.selected) + this.fragment.toneTitle);
		
		// The player is reset so that a new data source can be set even while an earlier tone is
		// still playing.
		fragment.player.reset();
		
		try {
			Log.i("TAG", "uri : " + fragment.toneUri);
			fragment.player.setDataSource(this.fragment.getActivity(), (Uri) fragment.toneUri);
			// prepare() loads synchronously, so playback can start straight after it.
			fragment.player.prepare();
		}catch (IOException ioe) {

			Log.e(RingtonePickerFragment.TAG, "Failed to set data " + ioe);
			// Nothing to play: start() on an unprepared player throws.
			return;
		}

		this.fragment.player.start();
		
	}

}
