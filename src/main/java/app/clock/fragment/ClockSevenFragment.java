/*
 * Builds the screen for one analog clock face. It inflates the layout, finds the
 * CustomAnalogClock, sets it up with this face's drawables and then starts its automatic updates;
 * ClockTwoFragment follows the same steps with its own layout and images.
 */
package app.clock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.customanalogclockview.CustomAnalogClock;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClockSevenFragment extends Fragment {

    /**
     * Assigned in onCreateView and null until that runs; when a null is read, the name reported is
     * "customAnalogClock1".
     */
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            View view = inflater.inflate(R.layout.fragment_clock_seven, container, false);
            View clockView = view.findViewById(R.id.analog_clock1);
            // Throws if the layout has no view with id analog_clock1, and the cast below then
            // fails if that view is not a CustomAnalogClock.
            Intrinsics.checkNotNullExpressionValue(clockView, "view.findViewById(R.id.analog_clock1)");
            this.analogClock = (CustomAnalogClock) clockView;
            CustomAnalogClock clock = this.analogClock;
            // The field is re-read after assignment. A null here calls
            // Intrinsics.throwUninitializedPropertyAccessException with the field name, then throws
            // NullPointerException.
            if (clock == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            } else {
                // init runs before setAutoUpdate, so the clock has its images and settings before
                // it starts updating itself.
                clock.init(this.requireContext(), R.drawable.main_clock_seven, R.drawable.main_hour_seven, R.drawable.main_mint_seven, R.drawable.main_sec_seven, 0, false, false);
                clock = this.analogClock;
                if (clock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                } else {
                    clock.setAutoUpdate(true);
                    return view;
                }
            }
        }
    }
}
