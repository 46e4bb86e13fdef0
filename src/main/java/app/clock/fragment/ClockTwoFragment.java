/*
 * Inflates the fragment_clock_two_ layout, finds the CustomAnalogClock with id analog_clock1, sets
 * it up with the _two drawables and turns on auto update before returning the view.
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

public final class ClockTwoFragment extends Fragment {

    /**
     * Holds the clock view found in onCreateView; it is null before that method runs.
     */
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater calls Intrinsics.checkNotNullParameter with the parameter name, then
        // throws NullPointerException.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else {
            View view = inflater.inflate(R.layout.fragment_clock_two_, container, false);
            View clockView = view.findViewById(R.id.analog_clock1);
            // Throws NullPointerException if the layout has no analog_clock1 view, so the cast
            // below never receives null.
            Intrinsics.checkNotNullExpressionValue(clockView, "view.findViewById(R.id.analog_clock1)");
            this.analogClock = (CustomAnalogClock) clockView;
            // The field is read back into a local before each use; a null there reports
            // "customAnalogClock1" and throws NullPointerException.
            CustomAnalogClock clock = this.analogClock;
            if (clock == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            } else {
                clock.init(this.requireContext(), R.drawable.main_two_clock, R.drawable.main_hour_two, R.drawable.main_mint_two, R.drawable.main_sec_two, 0, false, false);
                clock = this.analogClock;
                if (clock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                    throw null;
                } else {
                    // Called after init so the clock has its drawables and settings before it
                    // starts updating.
                    clock.setAutoUpdate(true);
                    return view;
                }
            }
        }
    }
}
