/*
 * Switches the content of ShowClock_Catagory when a bottom navigation item is selected. Each
 * selection builds a new AnalogClockFragment or DigitalClockFragment and replaces whatever is in
 * frameContainer, so no fragment instance is kept between selections.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.AnalogClockFragment;
import app.clock.fragment.DigitalClockFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowClock_Catagory;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ClockNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
   @Override
   public final boolean onNavigationItemSelected(MenuItem item) {

      // A null item calls checkNotNullParameter with "item", then throws NullPointerException.
      if(item == null) {
         Intrinsics.checkNotNullParameter(item, "item");
         throw null;
      }
      else {
         FragmentTransaction transaction;
         // Only AnalogClock and DigitalClocks start a transaction; any other id returns true at
         // once without changing the screen. Returning true marks the item as selected in the
         // bottom navigation view.
         switch(item.getItemId()) {
         case R.id.AnalogClock:
            Fragment analogClock = new AnalogClockFragment();
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            // Throws NullPointerException if the activity yields no fragment manager, before any
            // transaction is begun.
            Objects.requireNonNull(fragmentManager);
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frameContainer, analogClock);
            break;
         case R.id.DigitalClocks:
            Fragment digitalClock = new DigitalClockFragment();
            fragmentManager = this.activity.getSupportFragmentManager();
            Objects.requireNonNull(fragmentManager);
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frameContainer, digitalClock);
            break;
         default:
            return true;
         }
         // Shared by both cases, and set only after replace has received the fragment.
         transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
         // commit schedules the replacement to run later on the main thread rather than right
         // away, and it throws IllegalStateException if the activity has already saved its state.
         transaction.commit();
         return true;
      }
   }

   public ClockNavListener(ShowClock_Catagory activity) {
      this.activity = activity;
   }

   public final ShowClock_Catagory activity;
}
