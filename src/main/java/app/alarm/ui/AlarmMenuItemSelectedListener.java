/*
 * Switches the alarm screen's bottom navigation between the alarm list and the events list. When
 * an item is picked, the listener creates a fresh AlarmFragment or EventsFragment and swaps it
 * into the activity's frame container through the support fragment manager. No back stack entry is
 * added, so the fragment shown before is replaced rather than kept.
 */
package app.alarm.ui;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmsUI.AlaramActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

public final class AlarmMenuItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /** Instance variables */
    public final AlaramActivity alarmActivity;

    public AlarmMenuItemSelectedListener(AlaramActivity alarmActivity) {
        this.alarmActivity = alarmActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        /** Handle item clicks here. */
        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        Fragment fragment;
        // Returning true marks the tapped item as selected. The default branch also returns true,
        // so an unknown id still gets highlighted while the frame keeps its current fragment.
        switch (item.getItemId()) {
            case R.id.AlramClock:
                fragment = new AlarmFragment();
                fragmentManager = alarmActivity.getSupportFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameContainer, fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // commit schedules the replacement to run on the main thread afterwards instead of
                // applying it immediately.
                transaction.commit();
                return true;
            case R.id.eventsClocks:
                fragment = new EventsFragment();
                fragmentManager = alarmActivity.getSupportFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameContainer, fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();
                return true;
            default:
                return true;
        }


    }
}
