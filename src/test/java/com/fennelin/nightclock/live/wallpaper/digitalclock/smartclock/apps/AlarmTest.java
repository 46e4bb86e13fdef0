/*
 * Drives the alarm feature under Robolectric from the user's side: it clicks buttons, finds
 * dialogs through ShadowDialog, and checks the provider rows, the shadow AlarmManager,
 * notifications and started services. Each test starts from a freshly set-up alarm screen, with
 * media registered for the default alarm and notification tones. stored() renders the table as
 * text, so an expected string such as "27000 null null\n" reads as seconds of day, name and tone
 * name, with null for unset columns. Expected trigger times are computed with TimeUtils when the
 * assertion runs, because they depend on the clock.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import app.alarm.RingtonePickerFragment;
import app.alarm.TimePickerDialog2;
import app.helper.time.TimeUtils;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmClockProvider;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationService;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmsUI.AlaramActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The alarm list, its pickers, the events tab and a due alarm; the picker's rules. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private AlaramActivity activity;
    private ShadowAlarmManager alarms;

    @Before
    public void openAlarmScreen() {
        // setup() takes the activity through create, start and resume, so the screen is live
        // before each test.
        activity = Robolectric.buildActivity(AlaramActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // the device can play its default tones
        for (Uri tone : new Uri[] {RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                Settings.System.DEFAULT_NOTIFICATION_URI}) {
            // Without registered media info the shadow player cannot open these URIs;
            // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, tone),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** The stored alarms as "time name tone" lines, in time order. */
    private String stored() {
        StringBuilder rows = new StringBuilder();
        // Sorted by time like the list, so the order of the lines is fixed; try-with-resources
        // closes the cursor.
        try (Cursor cursor = activity.getContentResolver().query(AlarmClockProvider.ALARMS_URI, null, null, null, "time")) {
            while (cursor.moveToNext()) {
                // A null column comes back from getString as null and is appended as the text
                // "null".
                rows.append(cursor.getInt(cursor.getColumnIndexOrThrow("time"))).append(' ')
                        .append(cursor.getString(cursor.getColumnIndexOrThrow("name"))).append(' ')
                        .append(cursor.getString(cursor.getColumnIndexOrThrow("tone_name"))).append('\n');
            }
        }
        return rows.toString();
    }

    private ListView alarmList() {
        Ui.idle();
        ListView list = activity.findViewById(R.id.alarm_list);
        // Makes the list create its row views, so getChildAt returns rows.
        shadowOf(list).populateItems();
        return list;
    }

    private void pickSystemTime(int hour, int minute) {
        // Expects the newest dialog to be the platform TimePickerDialog opened by the last click.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // The positive button fires the dialog's time-set callback with the updated time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    private long scheduledAt(int secondsOfDay) {
        // Repeats addAlarm's own calculation, so the expected trigger time follows the clock.
        return TimeUtils.nextAlarmTime(secondsOfDay, 0).getTimeInMillis();
    }

    @Test
    public void addButtonStoresSchedulesAndListsTheAlarm() {
        activity.findViewById(R.id.add_alarm).performClick();
        pickSystemTime(7, 30);
        // 7:30 gives 7 * 3600 + 30 * 60 = 27000; the add button leaves name and tone unset.
        assertEquals("27000 null null\n", stored());
        assertEquals(scheduledAt(27000), alarms.getNextScheduledAlarm().getTriggerAtMs());
        ListView list = alarmList();
        assertEquals(1, list.getCount());
        // The list turns 27000 back into 07:30.
        assertEquals("07:30", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time)).getText().toString());
    }

    /** Adds one alarm at secondsOfDay and opens TimePickerDialog2 from its row. */
    private AlertDialog openTimePicker(int secondsOfDay) {
        // The only row, so it is child 0 of the list.
        AlarmNotificationService.addAlarm(activity, secondsOfDay);
        alarmList().getChildAt(0).findViewById(R.id.alarm_time).performClick();
        // Showing a dialog fragment is asynchronous; running the pending transaction makes the
        // dialog exist now.
        activity.getFragmentManager().executePendingTransactions();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(AlertDialog dialog, String time) {
        ((EditText) dialog.findViewById(R.id.picker_time_entry)).setText(time);
    }

    private static boolean okEnabled(AlertDialog dialog) {
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled();
    }

    @Test
    public void typedTimeOnTheAlarmsPickerAddsAnAlarm() {
        // The value "24" of TIME_12_24 puts the picker in 24-hour mode; it is set before the
        // dialog opens.
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "24");
        AlertDialog dialog = openTimePicker(6 * 3600);
        assertEquals("06:00", ((EditText) dialog.findViewById(R.id.picker_time_entry)).getText().toString());
        // "0845" without a colon is accepted.
        type(dialog, "0845");
        assertTrue(okEnabled(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        // OK adds a second alarm and leaves the first one as it was: 21600 is 06:00 and 31500 is 8
        // * 3600 + 45 * 60.
        assertEquals("21600 null null\n31500 null null\n", stored());
        // The two rows have different ids and so different request codes, which gives each its own
        // scheduled alarm.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(2, alarmList().getCount());
    }

    @Test
    public void typedTimeRules24Hour() {
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "24");
        AlertDialog dialog = openTimePicker(6 * 3600);
        TimePickerDialog2 picker = (TimePickerDialog2) activity.getFragmentManager().findFragmentByTag("time_picker");
        // "12" has no minutes, "24:00" an hour past 23, "7:60" a minute past 59 and "7a:30" a
        // letter; each string doubles as the failure message.
        for (String invalid : new String[] {"12", "24:00", "7:60", "7a:30"}) {
            type(dialog, invalid);
            assertFalse(invalid, okEnabled(dialog));
        }
        type(dialog, "23:59");
        assertTrue(okEnabled(dialog));
        // A valid entry updates the picker's hour and minute at once, before OK is pressed.
        assertEquals(23, picker.hour);
        assertEquals(59, picker.minute);
    }

    @Test
    public void typedTimeRules12HourKeepTheChosenHalfOfTheDay() {
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        // 15 * 3600 opens at 3 PM, so the AM/PM button starts on PM.
        AlertDialog dialog = openTimePicker(15 * 3600);
        TimePickerDialog2 picker = (TimePickerDialog2) activity.getFragmentManager().findFragmentByTag("time_picker");
        Button amPm = dialog.findViewById(R.id.picker_am_pm);
        assertEquals(activity.getString(R.string.pm), amPm.getText().toString());
        type(dialog, "13:00");
        // In 12-hour mode an hour of 13 is refused.
        assertFalse(okEnabled(dialog));
        type(dialog, "7:30");
        // A typed hour keeps the half of the day that the button shows: 7:30 in PM gives hour 19.
        assertEquals(19, picker.hour);
        type(dialog, "12:15");
        // 12 in PM is noon, hour 12.
        assertEquals(12, picker.hour);
        amPm.performClick();
        // Switching to AM moves 12:15 to hour 0, and typing 12 in AM stays at hour 0.
        assertEquals(0, picker.hour);
        assertEquals(activity.getString(R.string.am), amPm.getText().toString());
        type(dialog, "12:20");
        assertEquals(0, picker.hour);
        assertEquals(20, picker.minute);
    }

    @Test
    public void stepButtonsWrapAndLongPressRepeats() {
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "24");
        // Opening at 23:00 lets the hour step past both ends of its range.
        AlertDialog dialog = openTimePicker(23 * 3600);
        TimePickerDialog2 picker = (TimePickerDialog2) activity.getFragmentManager().findFragmentByTag("time_picker");
        View hourUp = dialog.findViewById(R.id.hour_inc);
        hourUp.performClick();
        // Up from 23 wraps to 0 and down from 0 back to 23; the minute wraps between 0 and 59 the
        // same way.
        assertEquals(0, picker.hour);
        dialog.findViewById(R.id.hour_dec).performClick();
        assertEquals(23, picker.hour);
        dialog.findViewById(R.id.minute_dec).performClick();
        assertEquals(59, picker.minute);
        dialog.findViewById(R.id.minute_inc).performClick();
        assertEquals(0, picker.minute);

        // a held button steps every 200 ms: minutes go to the next multiples of five
        dialog.findViewById(R.id.minute_inc).performLongClick();
        // After 450 ms of holding, the minute has gone from 0 to 15, three steps of five.
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(15, picker.minute);
        // Drops pending repeats so the held minute button stops before the hour is tested.
        picker.handler.removeCallbacksAndMessages(null);
        hourUp.performLongClick();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        // 250 ms of holding moves the hour by one, from 0 to 1, and the entry field reflects both
        // changes.
        assertEquals(1, picker.hour);
        assertEquals("01:15", ((EditText) dialog.findViewById(R.id.picker_time_entry)).getText().toString());
    }

    @Test
    public void ringtonePickerSavesTheToneToTheAlarm() throws Exception {
        AlarmNotificationService.addAlarm(activity, 8 * 3600);
        alarmList().getChildAt(0).findViewById(R.id.alarm_tone_button).performClick();
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TabHost tabs = Ui.find(dialog.getWindow().getDecorView(), TabHost.class);
        ListView tones = (ListView) tabs.getCurrentView();
        // The tone list fills in the background; this waits up to 50 rounds of 20 ms, about one
        // second, until rows appear.
        for (int i = 0; i < 50 && tones.getCount() == 0; i++) {
            Thread.sleep(20);
            Ui.idle();
        }
        shadowOf(tones).populateItems();
        // Row 0 is the system default entry.
        assertEquals(activity.getString(R.string.system_default), ((TextView) tones.getChildAt(0)).getText().toString());
        // a tone that cannot be opened is still picked, with no preview; as on a device, start()
        // on an unprepared player throws
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Settings.System.DEFAULT_NOTIFICATION_URI),
                new IOException("deleted"));
        MediaPlayer player = ((RingtonePickerFragment) activity.getFragmentManager().findFragmentByTag("tone_picker")).player;
        // ASSERT makes the shadow player fail the test on an invalid call, such as start() on a
        // player that was never prepared.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        shadowOf(tones).performItemClick(0);
        // The failed preview leaves the player stopped, while the choice still shows as selected.
        assertFalse(player.isPlaying());
        assertEquals(activity.getString(R.string.selected) + activity.getString(R.string.system_default),
                ((TextView) dialog.findViewById(R.id.selected)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        // Only tone_name is checked here; 28800 is 08:00 and the name stays null.
        assertEquals("28800 null " + activity.getString(R.string.system_default) + "\n", stored());
        assertEquals(activity.getString(R.string.system_default),
                ((TextView) alarmList().getChildAt(0).findViewById(R.id.alarm_tone)).getText().toString());
    }

    @Test
    public void eventPresetStoresANamedScheduledAlarm() {
        ((BottomNavigationView) activity.findViewById(R.id.BottomNavMenu)).setSelectedItemId(R.id.eventsClocks);
        Ui.idle();
        activity.findViewById(R.id.yoga).performClick();
        pickSystemTime(18, 45);
        // 18:45 is 18 * 3600 + 45 * 60 = 67500, stored under the preset's name Yoga.
        assertEquals("67500 Yoga null\n", stored());
        assertEquals(scheduledAt(67500), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void dueAlarmRingsThenDismissOrSetAgain() {
        AlarmNotificationService.addAlarm(activity, 6 * 3600 + 15 * 60);
        // Takes the intent AlarmManager would deliver, so the service gets exactly
        // COMMAND_ALARM_DUE and the new row's id.
        Intent due = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        ServiceController<AlarmNotificationService> ringing =
                Robolectric.buildService(AlarmNotificationService.class, due).create().startCommand(0, 1);
        Intent screen = shadowOf(Ui.app()).getNextStartedActivity();
        assertEquals(AlarmNotificationActivity.class.getName(), screen.getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        AlarmNotificationActivity ringScreen = Robolectric.buildActivity(AlarmNotificationActivity.class, screen).setup().get();
        // 6:15 gives hour 6 through EXTRA_HOUR_OF_DAY.
        assertEquals(6, ringScreen.hourOfDay);
        ringScreen.findViewById(R.id.set_alarm_again).performClick();
        Intent again = shadowOf(Ui.app()).getNextStartedService();
        // 5 is COMMAND_SET_AGAIN; the expected time is recomputed as the next 06:00 after now.
        assertEquals(5, again.getIntExtra("command", 0));
        long time = again.getLongExtra("time_utc", 0);
        assertEquals(TimeUtils.nextTimeAtHour(Calendar.getInstance(), 6).getTimeInMillis(), time);
        assertTrue(ringScreen.isFinishing());
        // The request goes to the same service instance, the only one that holds the id of the
        // alarm that rang.
        ringing.withIntent(again).startCommand(0, 2);
        assertEquals(time, alarms.getNextScheduledAlarm().getTriggerAtMs());

        // A second ringing screen, built from the same intent, checks dismiss on its own.
        AlarmNotificationActivity second = Robolectric.buildActivity(AlarmNotificationActivity.class, screen).setup().get();
        second.findViewById(R.id.dismiss_alarm).performClick();
        assertEquals(AlarmNotificationService.class.getName(),
                shadowOf(Ui.app()).getNextStoppedService().getComponent().getClassName());
        // Stopping the service runs onDestroy, which cancels the notification.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertTrue(second.isFinishing());
    }

    @Test
    public void nextAlarmTimeIsTheNextMatchingMoment() {
        Calendar now = Calendar.getInstance();
        // Seconds since midnight, the same unit as the stored alarm times.
        int secondsNow = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // % 86400 wraps around midnight: at 23:30, one hour later is 1800.
        Calendar later = TimeUtils.nextAlarmTime((secondsNow + 3600) % 86400, 0);
        Calendar earlier = TimeUtils.nextAlarmTime((secondsNow + 86400 - 3600) % 86400, 0);
        long hour = 3600_000L;
        // The 2000 ms of slack covers the clock moving between calls and the milliseconds that
        // nextAlarmTime zeroes; an hour ago has already passed, so that alarm lies 23 hours ahead.
        assertTrue(Math.abs(later.getTimeInMillis() - now.getTimeInMillis() - hour) < 2000);
        assertTrue(Math.abs(earlier.getTimeInMillis() - now.getTimeInMillis() - 23 * hour) < 2000);
    }
}
