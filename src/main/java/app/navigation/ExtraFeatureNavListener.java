package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.clock.fragment.CalendarFragment;
import app.clock.fragment.ReminderFragment;
import app.clock.fragment.StopWatchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ExtraFeature_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.m.a.k;

import java.util.Objects;

/**
 * Swaps the content of frameLayout on ExtraFeature_Catagory for the chosen item. Every selection
 * builds a new fragment instance, so reselecting an item never reuses the previous one.
 */
public final class ExtraFeatureNavListener implements BottomNavigationView.b_2 {
    @Override
    public final boolean a(MenuItem item) {

        // A null item calls e.f.b.b_2.e with "item", then throws NullPointerException.
        if(item == null) {
            e.f.b.b_2.e("item");
            throw null;
        }
        else {
            Fragment fragment;
            k fragmentManager;
            d.m.a.a transaction;
            switch(item.getItemId()) {
                case R.id.Reminder:
                    // The new ReminderFragment is stored in the activity's wallpaperFragment
                    // field. The calendar and stopwatch cases store theirs in clockFragment and
                    // homeFragment.
                    this.activity.wallpaperFragment = new ReminderFragment();
                    fragmentManager = (k)this.activity.r();
                    // Throws NullPointerException if r() yields null, before any transaction
                    // exists.
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    fragment = this.activity.wallpaperFragment;
                    if(fragment == null) {
                        e.f.b.b_2.f("ReminderFragment");
                        throw null;
                    }
                    break;
                case R.id.calendar:
                    this.activity.clockFragment = new CalendarFragment();
                    fragmentManager = (k)this.activity.r();
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    fragment = this.activity.clockFragment;
                    if(fragment == null) {
                        e.f.b.b_2.f("favFragment");
                        throw null;
                    }
                    break;
                case R.id.stopwatch:
                    this.activity.homeFragment = new StopWatchFragment();
                    fragmentManager = (k)this.activity.r();
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    fragment = this.activity.homeFragment;
                    if(fragment == null) {
                        e.f.b.b_2.f("homeFragment");
                        throw null;
                    }
                    break;
                // Unrecognised ids still return true and leave frameLayout unchanged.
                default:
                    return true;
            }
            // Only the three known ids reach this point, so transaction and fragment are always
            // assigned.
            transaction.e(R.id.frameLayout, fragment);
            transaction.f = 4097;
            transaction.c();
            return true;
        }
    }
    public ExtraFeatureNavListener(ExtraFeature_Catagory activity) {
        this.activity = activity;
    }
    public final ExtraFeature_Catagory activity;
}
