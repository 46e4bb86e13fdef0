/*
 * Inflates fragment_clock_four_ and locates its CustomAnalogClock, storing it in analogClock. It
 * configures the clock with a drawable set named for clock four, enables auto update and returns
 * the root view. A null inflater ends in the bottom branch instead.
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

public final class ClockFourFragment extends Fragment {
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // attachToRoot is false because the fragment manager attaches the returned view. The
            // container still supplies the parent used to resolve the root's layout parameters.
            View inflate = layoutInflater.inflate(R.layout.fragment_clock_four_, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.analog_clock1);
            // Fails here, before any setup, if the layout lacks analog_clock1. A view of another
            // type then fails the cast.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.analog_clock1)");
            CustomAnalogClock customAnalogClock = (CustomAnalogClock) findViewById;
            this.analogClock = customAnalogClock;
            if (customAnalogClock != null) {
                // Setup has to come before setAutoUpdate. The context comes from requireContext,
                // which throws when the fragment is detached.
                customAnalogClock.init(this.requireContext(), R.drawable.main_clock_four, R.drawable.main_hour_four, R.drawable.main_mint_four, R.drawable.main_sec_four, 0, false, false);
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
        // Reached only for a null inflater. It throws a NullPointerException naming the inflater
        // parameter.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
