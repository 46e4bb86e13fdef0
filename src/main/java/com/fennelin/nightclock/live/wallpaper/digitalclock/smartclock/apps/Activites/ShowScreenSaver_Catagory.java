/*
 * Shows a screen with a bottom navigation bar over a container first filled with a
 * ScreenSaverFragment, and passes item selection to ScreenSaverNavListener, which is built with
 * this activity.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.clock.fragment.ScreenSaverFragment;
import app.navigation.ScreenSaverNavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.util.Objects;

public final class ShowScreenSaver_Catagory extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_screen_saver__catagory);
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavMenu);
        FrameLayout containerFrame = findViewById(R.id.frameLayout);
        // A new ScreenSaverFragment is made on every onCreate, including after the activity is
        // recreated.
        ScreenSaverFragment screenSaverFragment = new ScreenSaverFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into R.id.frameContainer, not the R.id.frameLayout looked up above;
        // replace removes any fragment already added there.
        transaction.replace(R.id.frameContainer, screenSaverFragment);
        // fragment open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        // The listener is set after the commit call, but the commit itself runs later on the main
        // thread.
        bottomNavigationView.setOnNavigationItemSelectedListener(new ScreenSaverNavListener(this));
    }
}
