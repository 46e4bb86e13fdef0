/*
 * Turns a time picked for a named event into a stored, scheduled alarm. With a non-empty label it
 * inserts a row holding the time through the alarm content provider, reads the new row id from the
 * returned URI, schedules that id and then writes the label into the same row. With an empty label
 * it falls back to AlarmNotificationService.addAlarm, as the plain alarm picker does.
 */
package app.alarm.ui;

import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmClockProvider;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationService;

import app.helper.time.TimeUtils;

import java.util.Objects;

public class NewEventTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /** Instance variables */
    public final EventsFragment eventsFragment;
    public final String eventName;

    public NewEventTimeSetListener(EventsFragment eventsFragment,String eventName) {
        this.eventsFragment = eventsFragment;
        this.eventName = eventName;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
          Toast.makeText(eventsFragment.getActivity(), "You Sets A "+eventName+" Alarm Change It From Main Activity...", Toast.LENGTH_LONG).show();

        // construct from params
        int milliseconds = hourOfDay * 60 * 60 + minute * 60;

        // insert the named alarm and schedule it
        if(!eventName.equals("")) {
            Context activity = eventsFragment.getActivity();
            Objects.requireNonNull(activity);
            Context context = activity.getApplicationContext();
            String name = eventName;

            final String TAG = AlarmNotificationService.TAG;

            ContentValues values = new ContentValues();

            values.put("time", milliseconds);
            ContentResolver resolver = context.getContentResolver();

            Uri newUri = resolver.insert(AlarmClockProvider.ALARMS_URI, values);
            // The id is the last path segment of the URI the provider returns, and it keys both
            // the schedule and the later name update.
            long alarmId = ContentUris.parseId(newUri);
            Log.i(TAG, "New alarm: " + alarmId + " (" + newUri + ')');

            // The trigger time is the epoch-millisecond value of the Calendar that
            // TimeUtils.nextAlarmTime builds from the seconds offset.
            AlarmNotificationService.scheduleAlarm(context, alarmId, TimeUtils.nextAlarmTime(milliseconds, 0).getTimeInMillis());

            final Uri resultUri = ContentUris.withAppendedId(AlarmClockProvider.ALARMS_URI, alarmId);

            // A fresh ContentValues holds only the name, so this update leaves the stored time
            // untouched.
            values = new ContentValues();
            values.put("name", name);

            context.getContentResolver().update(resultUri, values, null, null);

        }else{
            Context context = eventsFragment.getActivity();
            Objects.requireNonNull(context);
            int fireTimeInSecondsFromMidnight = hourOfDay * 60 * 60 + minute * 60;
            AlarmNotificationService.addAlarm(context.getApplicationContext(), fireTimeInSecondsFromMidnight);
        }
    }
}
