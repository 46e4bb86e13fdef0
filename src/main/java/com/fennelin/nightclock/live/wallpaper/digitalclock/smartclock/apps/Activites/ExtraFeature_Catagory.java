/*
 * Shows a screen with a bottom navigation bar over a fragment container. onCreate inflates the
 * layout and places a new StopWatchFragment in R.id.frameLayout with an open transition. It then
 * hands item selection to ExtraFeatureNavListener, which is built with this activity.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.StopWatchFragment;
import app.clock.fragment.CalendarFragment;
import app.clock.fragment.ReminderFragment;
import app.navigation.ExtraFeatureNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ExtraFeature_Catagory extends AppCompatActivity {

    public CalendarFragment clockFragment;
    public ReminderFragment wallpaperFragment;
    /**
     * Holds the StopWatchFragment that onCreate places first; each onCreate call makes a new
     * instance.
     */
    public StopWatchFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_feature__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        FrameLayout containerFrame = findViewById(R.id.frameLayout);
        this.homeFragment = new StopWatchFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        StopWatchFragment stopWatchFragment = this.homeFragment;
        if (stopWatchFragment != null) {
            // replace removes any fragment already added to R.id.frameLayout before adding this
            // one, so a recreated activity does not stack a second copy over a restored one.
            transaction.replace(R.id.frameLayout, stopWatchFragment);
            // fragment open transition
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commit only schedules the transaction, which then runs later on the main thread.
            transaction.commit();
            bottomNavigationView.setOnNavigationItemSelectedListener(new ExtraFeatureNavListener(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
        throw null;
    }

}
