/*
 * Backs the sixth clock screen. It inflates fragment_clock_six_faragment, binds the
 * CustomAnalogClock with id analog_clock1 to analogClock and initialises it with the clock-six
 * drawables. After switching on auto update, it hands back the inflated root. The else branch at
 * the bottom handles a null inflater.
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

public final class ClockSixFragment extends Fragment {
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // The root is not attached here: attachToRoot is false and the fragment manager adds
            // it later. The container is used only for layout parameters.
            View inflate = layoutInflater.inflate(R.layout.fragment_clock_six_faragment, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.analog_clock1);
            // A missing analog_clock1 id throws at this check. A view that is not a
            // CustomAnalogClock fails the cast after it.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.analog_clock1)");
            CustomAnalogClock customAnalogClock = (CustomAnalogClock) findViewById;
            this.analogClock = customAnalogClock;
            if (customAnalogClock != null) {
                // init precedes setAutoUpdate. requireContext supplies the context and throws if
                // the fragment is not attached.
                customAnalogClock.init(this.requireContext(), R.drawable.main_clock_six, R.drawable.main_hour_six, R.drawable.main_mint_six, R.drawable.main_sec_six, 0, false, false);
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
        // The null-inflater path. It throws a NullPointerException that names the parameter.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
