package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.clock.fragment.EdgeSaverFragment;
import app.clock.fragment.EmojiFragment;
import app.clock.fragment.ScreenSaverFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowScreenSaver_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.m.a.k;

import java.util.Objects;

/**
 * Handles item selection for ShowScreenSaver_Catagory. Each of the three ids installs a fresh
 * fragment in frameContainer.
 */
public final class ScreenSaverNavListener implements BottomNavigationView.b_2 {
    @Override
    public final boolean a(MenuItem item) {

        // A null item calls e.f.b.b_2.e with "item", then throws NullPointerException.
        if(item == null) {
            e.f.b.b_2.e("item");
            throw null;
        }
        else {
            Fragment fragment;
            d.m.a.a transaction;
            // Each case only picks the fragment and creates a transaction. The shared tail below
            // calls e, sets f and calls c once.
            switch(item.getItemId()) {
                case R.id.EmojiScreen:
                    fragment = new EmojiFragment();
                    k fragmentManager = (k)this.activity.r();
                    // A null from r() throws NullPointerException before any transaction is built.
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    break;
                case R.id.clockscreen:
                    fragment = new ScreenSaverFragment();
                    fragmentManager = (k)this.activity.r();
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    break;
                case R.id.edgeScreen:
                    fragment = new EdgeSaverFragment();
                    fragmentManager = (k)this.activity.r();
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    break;
                // Other ids return true and leave frameContainer unchanged.
                default:
                    return true;
            }
            transaction.e(R.id.frameContainer, fragment);
            transaction.f = 4097;
            transaction.c();
            return true;
        }
    }

    public ScreenSaverNavListener(ShowScreenSaver_Catagory activity) {
        this.activity = activity;
    }

    public final ShowScreenSaver_Catagory activity;
}
