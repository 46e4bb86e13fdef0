package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.clock.fragment.GifFragment;
import app.clock.fragment.KWallpaperFragment;
import app.clock.fragment.NatureFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowWallpaper_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.m.a.k;
import d.m.a.s;

import java.util.Objects;

/**
 * Handles item selection for ShowWallpaper_Catagory. Each known id puts a new wallpaper fragment
 * into frameContainer.
 */
public final class WallpaperNavListener implements BottomNavigationView.b_2 {
    @Override
    public final boolean a(MenuItem item) {
        // A null item calls e.f.b.b_2.e with "item", then throws NullPointerException.
        if(item == null) {
            e.f.b.b_2.e("item");
            throw null;
        }
        else {
            s transaction;
            // Declared as GifFragment, but only the GiffWallpaper case assigns it. The other cases
            // use their own local Fragment variables.
            GifFragment wallpaperFragment;
            switch(item.getItemId()) {
                case R.id.GiffWallpaper:
                    wallpaperFragment = new GifFragment();
                    k fragmentManager = (k)this.activity.r();
                    // A null from r() throws NullPointerException before the transaction is
                    // created.
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    transaction.e(R.id.frameContainer, wallpaperFragment);
                    break;
                case R.id.kWallpaper:
                    Fragment klayoutWallpaperFragment = new KWallpaperFragment();
                    fragmentManager = (k)this.activity.r();
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    transaction.e(R.id.frameContainer, klayoutWallpaperFragment);
                    break;
                case R.id.natureWallpaper:
                    Fragment natureWallpaperFragment = new NatureFragment();
                    fragmentManager = (k)this.activity.r();
                    Objects.requireNonNull(fragmentManager);
                    transaction = new d.m.a.a(fragmentManager);
                    transaction.e(R.id.frameContainer, natureWallpaperFragment);
                    break;
                // Other ids return true without touching frameContainer.
                default:
                    return true;
            }
            // Reached only after one of the three cases has called e.
            transaction.f = 4097;
            transaction.c();
            return true;
        }
    }
    public WallpaperNavListener(ShowWallpaper_Catagory activity) {
        this.activity = activity;
    }
    public final ShowWallpaper_Catagory activity;
}
