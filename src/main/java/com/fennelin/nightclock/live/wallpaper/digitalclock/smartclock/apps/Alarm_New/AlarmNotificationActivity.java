/*
 * Shows a ringing alarm from the extras of the intent that started it, and hands this activity to
 * the listeners of its dismiss and set-again buttons. The hour is read first and kept in a public
 * field, and it also provides the fallback for the full time.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.DismissAlarmClickListener;
import app.alarm.SetAlarmClickListener;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.R;

import java.util.Locale;

/**
 * The screen of a ringing alarm, opened by AlarmNotificationService. It shows the alarm's time and
 * name and lets the user dismiss it or set it again.
 */
public class AlarmNotificationActivity extends AppCompatActivity {

    /** The ringing alarm's hour, read by SetAlarmClickListener. */
    public int hourOfDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_notification);
        // Defaults to 0 when the extra is missing.
        hourOfDay = getIntent().getIntExtra(AlarmNotificationService.EXTRA_HOUR_OF_DAY, 0);
        // Without EXTRA_TIME the time falls back to the hour alone: hour 6 gives 21600 seconds,
        // shown as 06:00.
        int time = getIntent().getIntExtra(AlarmNotificationService.EXTRA_TIME, hourOfDay * 3600);
        TextView timeView = findViewById(R.id.alarm_time);
        // Seconds from midnight to HH:mm: 22500 gives 06:15.
        timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", time / 3600, time / 60 % 60));
        TextView nameView = findViewById(R.id.alarm_name);
        // A missing name gives null, which leaves the view empty.
        nameView.setText(getIntent().getStringExtra(AlarmNotificationService.EXTRA_NAME));
        findViewById(R.id.dismiss_alarm).setOnClickListener(new DismissAlarmClickListener(this));
        findViewById(R.id.set_alarm_again).setOnClickListener(new SetAlarmClickListener(this));
    }
}
