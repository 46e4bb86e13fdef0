/*
 * Fragment that shows a fixed layout with no logic of its own: onCreateView inflates it
 * unattached, for the fragment manager to add.
 */
package app.clock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarFragment extends Fragment {
    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.activity_calendar_, container, false);
        }
        // Reached only for a null inflater; the Kotlin check throws, so throw null never runs.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }
}
