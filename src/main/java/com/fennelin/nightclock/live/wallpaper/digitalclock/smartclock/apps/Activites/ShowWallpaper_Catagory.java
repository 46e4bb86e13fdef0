package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.clock.fragment.GifFragment;
import app.navigation.WallpaperNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import d.b.c.h;
import d.m.a.k;

import java.util.Objects;

/**
 * Opens on the GIF fragment inside R.id.frameContainer. WallpaperNavListener gets this activity
 * for later tab selections.
 */
public final class ShowWallpaper_Catagory extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        FrameLayout containerFrame = findViewById(R.id.frameLayout);
        GifFragment gifFragment = new GifFragment();
        k fragmentManager = (k) r();
        Objects.requireNonNull(fragmentManager);
        d.m.a.a transaction = new d.m.a.a(fragmentManager);
        // The fragment goes into R.id.frameContainer, not into the R.id.frameLayout view looked up
        // above.
        transaction.e(R.id.frameContainer, gifFragment);
        // fragment open transition
        transaction.f = 4097;
        transaction.c();
        bottomNavigationView.setOnNavigationItemSelectedListener(new WallpaperNavListener(this));
    }

}
