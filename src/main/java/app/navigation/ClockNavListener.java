package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.clock.fragment.AnalogClockFragment;
import app.clock.fragment.DigitalClockFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowClock_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.m.a.k;
import d.m.a.s;

import java.util.Objects;

/**
 * Replaces frameContainer on ShowClock_Catagory with a new AnalogClockFragment or
 * DigitalClockFragment on each selection. Nothing is reused between taps.
 */
public final class ClockNavListener implements BottomNavigationView.b_2 {
   @Override
   public final boolean a(MenuItem item) {

      // A null item calls e.f.b.b_2.e with "item", then throws NullPointerException.
      if(item == null) {
         e.f.b.b_2.e("item");
         throw null;
      }
      else {
         s transaction;
         switch(item.getItemId()) {
         case R.id.AnalogClock:
            Fragment analogClock = new AnalogClockFragment();
            k fragmentManager = (k)this.activity.r();
            Objects.requireNonNull(fragmentManager);
            transaction = new d.m.a.a(fragmentManager);
            transaction.e(R.id.frameContainer, analogClock);
            break;
         case R.id.DigitalClocks:
            Fragment digitalClock = new DigitalClockFragment();
            fragmentManager = (k)this.activity.r();
            Objects.requireNonNull(fragmentManager);
            transaction = new d.m.a.a(fragmentManager);
            transaction.e(R.id.frameContainer, digitalClock);
            break;
         // Other ids return true without touching frameContainer.
         default:
            return true;
         }
         // Shared by both cases, and set only after e has received the fragment.
         transaction.f = 4097;
         transaction.c();
         return true;
      }
   }

   public ClockNavListener(ShowClock_Catagory activity) {
      this.activity = activity;
   }

   public final ShowClock_Catagory activity;
}
