/*
 * Provides the first analog clock screen. The layout fragment_clock_one__fragments is inflated,
 * and its analog_clock1 view is cast to CustomAnalogClock and kept in analogClock. The clock is
 * then given a dial drawable and three needle drawables and set to update itself. The inflated
 * root is what the fragment displays.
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

public final class ClockOneFragment extends Fragment {
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // With attachToRoot false, the root is returned unattached for the fragment manager to
            // add, while the container resolves its layout parameters.
            View inflate = layoutInflater.inflate(R.layout.fragment_clock_one__fragments, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.analog_clock1);
            // Throws immediately when the layout has no analog_clock1 view. A view of the wrong
            // type throws ClassCastException in the cast below.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.analog_clock1)");
            CustomAnalogClock customAnalogClock = (CustomAnalogClock) findViewById;
            this.analogClock = customAnalogClock;
            if (customAnalogClock != null) {
                // Configuration runs once per view creation, before auto update is turned on.
                // requireContext throws if the fragment has no host.
                customAnalogClock.init(this.requireContext(), R.drawable.mainclock_one, R.drawable.needle_hr_2, R.drawable.needle_mint_2, R.drawable.needle_sec_1, 0, false, false);
                CustomAnalogClock customAnalogClock2 = this.analogClock;
                if (customAnalogClock2 != null) {
                    customAnalogClock2.setAutoUpdate(true);
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("customAnalogClock1");
            throw null;
        }
        // Only a null inflater gets here. The check throws with the parameter name.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
