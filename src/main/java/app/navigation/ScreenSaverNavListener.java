/*
 * Replaces the fragment in ShowScreenSaver_Catagory's frameContainer when a bottom navigation item
 * is chosen. EmojiScreen, clockscreen and edgeScreen map to a new EmojiFragment,
 * ScreenSaverFragment and EdgeSaverFragment. The listener keeps no reference to them, so each call
 * builds a new instance.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.EdgeSaverFragment;
import app.clock.fragment.EmojiFragment;
import app.clock.fragment.ScreenSaverFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowScreenSaver_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ScreenSaverNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        // A null item calls checkNotNullParameter with "item", then throws NullPointerException.
        if(item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        else {
            Fragment fragment;
            FragmentTransaction transaction;
            // Each case only picks the fragment and creates a transaction. The shared tail below
            // calls replace, setTransition and commit once.
            switch(item.getItemId()) {
                case R.id.EmojiScreen:
                    fragment = new EmojiFragment();
                    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                    // A null from getSupportFragmentManager() throws NullPointerException before
                    // any transaction is built.
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    break;
                case R.id.clockscreen:
                    fragment = new ScreenSaverFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    break;
                case R.id.edgeScreen:
                    fragment = new EdgeSaverFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    break;
                default:
                    // Any other id returns true with no transaction, leaving the current fragment
                    // in place.
                    return true;
            }
            // replace removes every fragment already added to frameContainer before adding the new
            // one, so only the chosen screen stays in that container.
            transaction.replace(R.id.frameContainer, fragment);
            // TRANSIT_FRAGMENT_OPEN selects the standard opening animation for the swap; it has to
            // be set before commit to take effect.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commit queues the transaction to run later on the main thread and throws
            // IllegalStateException if the activity has already saved its instance state.
            transaction.commit();
            return true;
        }
    }

    public ScreenSaverNavListener(ShowScreenSaver_Catagory activity) {
        this.activity = activity;
    }

    /**
     * Supplies the fragment manager for every selection; it is set only in the constructor.
     */
    public final ShowScreenSaver_Catagory activity;
}
