/*
 * Shows the alarm screen: it inflates the activity layout, puts a new AlarmFragment into the frame
 * container with an open transition, and passes bottom navigation item selections to an
 * AlarmMenuItemSelectedListener built with this activity. Other code can store a view in the
 * public currentView field through setView$app_release.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmsUI;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.alarm.ui.AlarmFragment;
import app.alarm.ui.AlarmMenuItemSelectedListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

public final class AlaramActivity extends AppCompatActivity {
    public View currentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alaram);
        BottomNavigationView bottomNav = this.findViewById(R.id.BottomNavMenu);
        FrameLayout frameLayout = this.findViewById(R.id.frameLayout);
        // replace removes any fragment already in frameContainer before adding the new
        // AlarmFragment, so one commit leaves only this fragment in that container.
        FragmentTransaction transc = getSupportFragmentManager().beginTransaction();
        transc.replace(R.id.frameContainer, new AlarmFragment());
        // fragment open transition
        transc.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transc.commit();
        // The listener gets this activity as its only argument.
        bottomNav.setOnNavigationItemSelectedListener(new AlarmMenuItemSelectedListener(this));
    }

    /**
     * Overwrites currentView with the given view, including null, and does nothing else.
     */
    public final void setView$app_release(View view) {
        this.currentView = view;
    }
}
