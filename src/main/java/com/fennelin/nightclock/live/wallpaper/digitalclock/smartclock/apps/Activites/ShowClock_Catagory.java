/*
 * Shows a screen with a bottom navigation bar over a container first filled with an
 * AnalogClockFragment, and passes item selection to ClockNavListener, which is built with this
 * activity.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.AnalogClockFragment;
import app.navigation.ClockNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.util.Objects;

public final class ShowClock_Catagory extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_clock__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        AnalogClockFragment clockFragment = new AnalogClockFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The container here is R.id.frameContainer, so the layout must define that id; replace
        // first removes any fragment already added to it.
        transaction.replace(R.id.frameContainer, clockFragment);
        // fragment open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit only schedules the transaction, so the fragment attaches after onCreate returns.
        transaction.commit();
        bottomNavigationView.setOnNavigationItemSelectedListener(new ClockNavListener(this));
    }
}
