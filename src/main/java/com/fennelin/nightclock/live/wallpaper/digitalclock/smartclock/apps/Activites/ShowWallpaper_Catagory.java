/*
 * Shows a screen with a bottom navigation bar over a container first filled with a GifFragment,
 * and passes item selection to WallpaperNavListener, which is built with this activity.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.GifFragment;
import app.navigation.WallpaperNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.util.Objects;

public final class ShowWallpaper_Catagory extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        FrameLayout containerFrame = findViewById(R.id.frameLayout);
        // A fresh GifFragment is made on each onCreate.
        GifFragment gifFragment = new GifFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace puts the GifFragment into R.id.frameContainer after removing any fragment
        // already added there, such as one restored after recreation.
        transaction.replace(R.id.frameContainer, gifFragment);
        // fragment open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit schedules the transaction on the main thread rather than running it before the
        // next line.
        transaction.commit();
        bottomNavigationView.setOnNavigationItemSelectedListener(new WallpaperNavListener(this));
    }

}
