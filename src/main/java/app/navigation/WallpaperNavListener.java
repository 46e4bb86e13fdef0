/*
 * Switches ShowWallpaper_Catagory's frameContainer between three wallpaper fragments when a bottom
 * navigation item is picked. GiffWallpaper, kWallpaper and natureWallpaper each create a new
 * GifFragment, KWallpaperFragment or NatureFragment, begin a transaction and call replace inside
 * their own case, while setTransition and commit are shared after the switch. Nothing is cached,
 * so every call builds a fresh fragment.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.GifFragment;
import app.clock.fragment.KWallpaperFragment;
import app.clock.fragment.NatureFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowWallpaper_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class WallpaperNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // A null item calls checkNotNullParameter with "item", then throws NullPointerException.
        if(item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        else {
            FragmentTransaction transaction;
            // Typed as GifFragment because only the first case assigns it; the other cases use
            // their own Fragment locals.
            GifFragment wallpaperFragment;
            switch(item.getItemId()) {
                case R.id.GiffWallpaper:
                    wallpaperFragment = new GifFragment();
                    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                    // A null from getSupportFragmentManager() throws NullPointerException before
                    // the transaction is created.
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    // replace removes any fragments already added to frameContainer and adds this
                    // one; the change waits for commit.
                    transaction.replace(R.id.frameContainer, wallpaperFragment);
                    break;
                case R.id.kWallpaper:
                    Fragment klayoutWallpaperFragment = new KWallpaperFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameContainer, klayoutWallpaperFragment);
                    break;
                case R.id.natureWallpaper:
                    Fragment natureWallpaperFragment = new NatureFragment();
                    fragmentManager = this.activity.getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameContainer, natureWallpaperFragment);
                    break;
                default:
                    // Ids other than these three return true without beginning a transaction, so
                    // no transaction is left uncommitted.
                    return true;
            }
            // Reached only after one of the three cases has called replace.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commit queues the transaction for the main thread and throws IllegalStateException
            // once the activity has saved its state, as it does after onSaveInstanceState.
            transaction.commit();
            return true;
        }
    }
    /**
     * The activity passed in provides getSupportFragmentManager for each selection.
     */
    public WallpaperNavListener(ShowWallpaper_Catagory activity) {
        this.activity = activity;
    }
    public final ShowWallpaper_Catagory activity;
}
