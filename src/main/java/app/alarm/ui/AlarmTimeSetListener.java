/*
 * Receives the time chosen in the plain alarm picker, shows it in a toast and registers it as a
 * new alarm through AlarmNotificationService, measured in seconds after midnight.
 */
package app.alarm.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationService;

import java.util.Objects;

public class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /** Instance variables */
    public final AlarmFragment alarmFragment;

    public AlarmTimeSetListener(AlarmFragment alarmFragment) {
        this.alarmFragment = alarmFragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
          Toast.makeText(alarmFragment.getActivity(), "Time Is : "+hourOfDay+":"+minute, Toast.LENGTH_SHORT).show();
        Context context = alarmFragment.getActivity();
        // Throws before any alarm is added if getActivity() gave null.
        Objects.requireNonNull(context);
        // Seconds since midnight, with no date: 9:15 gives 9*3600 + 15*60 = 33300, and the
        // possible values run from 0 to 86340.
        int fireTimeInSecondsFromMidnight = hourOfDay * 60 * 60 + minute * 60;
        AlarmNotificationService.addAlarm(context.getApplicationContext(), fireTimeInSecondsFromMidnight);
    }
}
