package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.clock.fragment.StopWatchFragment;
import app.clock.fragment.CalendarFragment;
import app.clock.fragment.ReminderFragment;
import app.navigation.ExtraFeatureNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.b.c.h;
import d.m.a.k;

import java.util.Objects;

/**
 * Hosts the stopwatch, calendar and reminder fragments behind a bottom bar. Only the stopwatch
 * fragment is created here, so it is the screen shown first.
 */
public final class ExtraFeature_Catagory extends h {

    public CalendarFragment clockFragment;
    public ReminderFragment wallpaperFragment;
    public StopWatchFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_feature__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        FrameLayout containerFrame = findViewById(R.id.frameLayout);
        this.homeFragment = new StopWatchFragment();
        k fragmentManager = (k) r();
        Objects.requireNonNull(fragmentManager);
        d.m.a.a transaction = new d.m.a.a(fragmentManager);
        StopWatchFragment stopWatchFragment = this.homeFragment;
        if (stopWatchFragment != null) {
            // This screen's container is R.id.frameLayout. The other category screens use
            // R.id.frameContainer, so the id must match this layout.
            transaction.e(R.id.frameLayout, stopWatchFragment);
            // fragment open transition
            transaction.f = 4097;
            transaction.c();
            // The listener receives this activity so later tab selections can act on it.
            bottomNavigationView.setOnNavigationItemSelectedListener(new ExtraFeatureNavListener(this));
            return;
        }
        e.f.b.b_2.f("homeFragment");
        throw null;
    }

}
