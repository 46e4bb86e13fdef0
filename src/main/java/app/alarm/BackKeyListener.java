/*
 * Undoes one drill-down step in the artist tab's ViewAnimator when back is released on a pushed
 * list. It slides back to the previous child and discards the pushed view. It then restores the
 * forward animations that the click listeners rely on.
 */
package app.alarm;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.ViewAnimator;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

public class BackKeyListener implements OnKeyListener {
	        public final ViewAnimator animator;
	        public final View view;
	        public final RingtonePickerFragment fragment;

	        public BackKeyListener(RingtonePickerFragment fragment,ViewAnimator animator, View view) {
	        	this.fragment=fragment;
	            this.animator = animator;
	            this.view = view;
	        }

	        @Override
	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	            // Only the key-up action is handled, so one back press pops one level; the
	            // key-down event falls through unconsumed.
	            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
	                this.animator.setInAnimation(fragment.getActivity(), R.anim.slide_in_left);
	                this.animator.setOutAnimation(fragment.getActivity(), R.anim.slide_out_right);
	                // The previous child is shown first, so the view being removed is no longer
	                // the displayed one.
	                this.animator.showPrevious();
	                this.animator.removeView(this.view);
	                // The animations are reset to forward direction so the next push still slides
	                // in from the right.
	                this.animator.setInAnimation(fragment.getActivity(), R.anim.slide_in_right);
	                this.animator.setOutAnimation(fragment.getActivity(), R.anim.slide_out_left);
	                return true;
	            }
	            return false;
	        }
	    }
