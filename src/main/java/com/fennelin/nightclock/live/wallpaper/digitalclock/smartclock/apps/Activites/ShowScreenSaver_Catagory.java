package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.clock.fragment.ScreenSaverFragment;
import app.navigation.ScreenSaverNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.b.c.h;
import d.m.a.k;

import java.util.Objects;

/**
 * Opens on the screen saver fragment inside R.id.frameContainer. ScreenSaverNavListener gets this
 * activity for later tab selections.
 */
public final class ShowScreenSaver_Catagory extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_screen_saver__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        FrameLayout containerFrame = findViewById(R.id.frameLayout);
        ScreenSaverFragment screenSaverFragment = new ScreenSaverFragment();
        k fragmentManager = (k) r();
        Objects.requireNonNull(fragmentManager);
        d.m.a.a transaction = new d.m.a.a(fragmentManager);
        // The fragment goes into R.id.frameContainer, not into the R.id.frameLayout view looked up
        // above.
        transaction.e(R.id.frameContainer, screenSaverFragment);
        // fragment open transition
        transaction.f = 4097;
        transaction.c();
        bottomNavigationView.setOnNavigationItemSelectedListener(new ScreenSaverNavListener(this));
    }
}
