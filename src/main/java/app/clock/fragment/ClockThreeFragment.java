/*
 * Sets up the third clock screen from fragment_clcok_three_. The CustomAnalogClock found by id
 * analog_clock1 is stored in analogClock and initialised with the clock-three drawable set. Auto
 * update is then enabled and the root view returned. A null inflater is rejected first, before
 * anything is inflated.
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

public final class ClockThreeFragment extends Fragment {
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // The view is inflated unattached so the fragment manager can attach it. Passing the
        // container lets the root's layout parameters resolve against the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_clcok_three_, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.analog_clock1);
        // Stops with an exception if the layout has no analog_clock1. A wrong view type fails the
        // following cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.analog_clock1)");
        CustomAnalogClock customAnalogClock = (CustomAnalogClock) findViewById;
        this.analogClock = customAnalogClock;
        if (customAnalogClock != null) {
            // The clock must be initialised before auto update is switched on. requireContext
            // throws when the fragment is detached.
            customAnalogClock.init(this.requireContext(), R.drawable.main_three_clock, R.drawable.main_three_hour, R.drawable.main_three_mints, R.drawable.main_three_sec, 0, false, false);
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
}
