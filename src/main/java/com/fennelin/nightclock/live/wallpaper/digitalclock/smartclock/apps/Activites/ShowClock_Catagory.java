package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;

import app.clock.fragment.AnalogClockFragment;
import app.navigation.ClockNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.b.c.h;
import d.m.a.k;

import java.util.Objects;

/**
 * Opens on the analog clock fragment inside R.id.frameContainer. ClockNavListener receives this
 * activity for later tab selections.
 */
public final class ShowClock_Catagory extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_clock__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        AnalogClockFragment clockFragment = new AnalogClockFragment();
        k fragmentManager = (k) r();
        Objects.requireNonNull(fragmentManager);
        d.m.a.a transaction = new d.m.a.a(fragmentManager);
        // R.id.frameContainer must exist in activity_show_clock__catagory or the fragment has
        // nowhere to attach.
        transaction.e(R.id.frameContainer, clockFragment);
        // fragment open transition
        transaction.f = 4097;
        transaction.c();
        bottomNavigationView.setOnNavigationItemSelectedListener(new ClockNavListener(this));
    }
}
