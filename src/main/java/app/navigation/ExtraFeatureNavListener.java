/*
 * Swaps the fragment shown in ExtraFeature_Catagory's frameLayout when a bottom navigation item is
 * picked. Each of the three items creates a new fragment, stores it in a field of the activity,
 * then reads that field back for the transaction. Those fields are state shared with the activity:
 * Reminder writes wallpaperFragment, calendar writes clockFragment and stopwatch writes
 * homeFragment, and each write replaces the earlier instance.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.CalendarFragment;
import app.clock.fragment.ReminderFragment;
import app.clock.fragment.StopWatchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ExtraFeature_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ExtraFeatureNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        // A null item calls checkNotNullParameter with "item", then throws NullPointerException.
        if(item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        else {
            Fragment fragment;
            FragmentManager fragmentManager;
            FragmentTransaction transaction;
            // Unknown ids return true without touching the activity's fields or starting a
            // transaction.
            switch(item.getItemId()) {
                case R.id.Reminder:
                    // Stored on the activity before use, so its wallpaperFragment field keeps the
                    // most recent ReminderFragment even after another item is chosen.
                    this.activity.wallpaperFragment = new ReminderFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    // Throws NullPointerException if getSupportFragmentManager() yields null,
                    // before any transaction exists.
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    fragment = this.activity.wallpaperFragment;
                    // The field is read back instead of using the new instance directly; a null
                    // here reports the name "ReminderFragment" and throws NullPointerException.
                    if(fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ReminderFragment");
                        throw null;
                    }
                    break;
                case R.id.calendar:
                    this.activity.clockFragment = new CalendarFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    fragment = this.activity.clockFragment;
                    if(fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favFragment");
                        throw null;
                    }
                    break;
                case R.id.stopwatch:
                    this.activity.homeFragment = new StopWatchFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    fragment = this.activity.homeFragment;
                    if(fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                        throw null;
                    }
                    break;
                default:
                    return true;
            }
            // This single replace, setTransition and commit serve all three cases with whichever
            // fragment the switch picked; replace removes any fragments already added to
            // frameLayout before adding the new one.
            transaction.replace(R.id.frameLayout, fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commit schedules the change rather than applying it at once.
            transaction.commit();
            return true;
        }
    }
    public ExtraFeatureNavListener(ExtraFeature_Catagory activity) {
        this.activity = activity;
    }
    /**
     * The activity whose fragment manager and fragment fields every selection uses; it is set only
     * in the constructor.
     */
    public final ExtraFeature_Catagory activity;
}
