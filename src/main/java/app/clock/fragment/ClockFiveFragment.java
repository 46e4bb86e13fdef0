/*
 * Shows a single CustomAnalogClock on its own screen. onCreateView inflates fragment_clock_five
 * and finds the clock view, which it keeps in the public analogClock field. It then configures the
 * clock with this screen's four drawable resources, turns auto update on and returns the inflated
 * root as the fragment's UI.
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

public final class ClockFiveFragment extends Fragment {
    public CustomAnalogClock analogClock;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // The container is passed only so the root can take layout parameters from the parent.
        // With attachToRoot false, the fragment manager does the attaching.
        View inflate = layoutInflater.inflate(R.layout.fragment_clock_five, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.analog_clock1);

        // Throws at once if the layout has no view with id analog_clock1. If that view is some
        // other type, the cast on the next line throws ClassCastException.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.analog_clock1)");
        CustomAnalogClock customAnalogClock = (CustomAnalogClock) findViewById;
        this.analogClock = customAnalogClock;
        if (customAnalogClock != null) {
            // requireContext throws if the fragment is not attached, and onCreateView runs while
            // it is. init gets the context, four drawables and three fixed settings before auto
            // update is enabled.
            customAnalogClock.init(this.requireContext(), R.drawable.main_clock_five, R.drawable.main_hour_two, R.drawable.main_mint_two, R.drawable.main_sec_two, 0, false, false);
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
