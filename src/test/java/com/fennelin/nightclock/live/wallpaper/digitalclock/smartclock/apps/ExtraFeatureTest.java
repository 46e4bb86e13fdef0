/*
 * Exercises the timer, calendar and reminder tabs of ExtraFeature_Catagory under Robolectric. tab
 * selects a bottom-navigation item, idles the main looper so the fragment change runs, and returns
 * the fragment now in frameLayout; timer assumes the stopwatch is shown when no tab was chosen.
 * pickTime drives the time-picker dialog, after which the timer tests advance the fake clock to
 * check counting, pausing, resuming, reset, and that a second start or leaving the tab leaves
 * nothing ticking. The reminder test adds entries through Editor, reloads the tab, then edits,
 * ticks, deletes and finally fires the remaining alarm.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.clock.fragment.CalendarFragment;
import app.clock.fragment.ReminderFragment;
import app.clock.fragment.StopWatchFragment;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.Editor;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ExtraFeature_Catagory;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ikovac.timepickerwithseconds.TimePicker;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The timer, calendar and reminders tabs of the extra features screen. */
@RunWith(RobolectricTestRunner.class)
public class ExtraFeatureTest {
    /**
     * JUnit makes a new test instance per method, so every test starts from a freshly set-up
     * activity.
     */
    private final ExtraFeature_Catagory activity = Robolectric.buildActivity(ExtraFeature_Catagory.class).setup().get();

    private Fragment tab(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.BottomNavMenu)).setSelectedItemId(item);
        Ui.idle();
        // Without idling first, the fragment change may not have run and the previous fragment
        // would be returned.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private StopWatchFragment timer() {
        // The cast throws if the fragment shown is not the stopwatch.
        return (StopWatchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void pickTime(int hours, int minutes, int seconds) {
        activity.findViewById(R.id.pickTime).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Finds the picker inside the dialog's view tree; confirmed values become milliseconds, so
        // 0 h 0 min 5 s gives 5000.
        TimePicker picker = Ui.find(dialog.getWindow().getDecorView(), TimePicker.class);
        picker.setCurrentHour(hours);
        picker.setCurrentMinute(minutes);
        picker.setCurrentSecond(seconds);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    @Test
    public void timerCountsDownStopsResumesAndEndsAtZero() {
        StopWatchFragment timer = timer();
        pickTime(0, 0, 5);
        assertEquals(5000, timer.remainingMillis);
        assertEquals("00:00:05", text(R.id.Count_down));

        activity.findViewById(R.id.start).performClick();
        // After 1.5 of the 5 seconds only the prefix is checked, since the last digit depends on
        // how ticks round.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        String running = text(R.id.Count_down);
        assertTrue(running, running.startsWith("00:00:0"));
        activity.findViewById(R.id.stop).performClick();
        assertEquals("RESUME", text(R.id.txtStart));
        // Three seconds pass while stopped and the text must not move, so stop cancels the ticking
        // and Start then reads RESUME.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(running, text(R.id.Count_down));

        activity.findViewById(R.id.start).performClick();
        // Six seconds exceed the roughly four left, so the display must end at zero and isRunning
        // fall back to false.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("00:00:00", text(R.id.Count_down));
        assertFalse(timer.isRunning);
    }

    @Test
    public void resetClearsARunningTimer() {
        StopWatchFragment timer = timer();
        pickTime(1, 2, 3);
        // 1 h 2 min 3 s is 3600000 + 120000 + 3000 = 3723000 ms.
        assertEquals(3723000, timer.remainingMillis);
        activity.findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reset during a run must zero the display, the hour field and the remaining time, and
        // stop the timer.
        activity.findViewById(R.id.reset).performClick();
        assertEquals("00:00:00", text(R.id.Count_down));
        assertEquals("00", text(R.id.hour));
        assertEquals(0, timer.remainingMillis);
        assertFalse(timer.isRunning);
        // Start with no time left ends at once and leaves the timer idle
        activity.findViewById(R.id.start).performClick();
        assertEquals("00:00:00", text(R.id.Count_down));
        assertFalse(timer.isRunning);
    }

    @Test
    public void secondStartOrLeavingTheTabLeavesNoTimerRunning() {
        StopWatchFragment timer = timer();
        pickTime(0, 0, 30);
        activity.findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // A second Start while running must not leave an extra countdown: after Stop the text
        // stays still for three seconds.
        activity.findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.stop).performClick();
        String stopped = text(R.id.Count_down);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(stopped, text(R.id.Count_down));

        activity.findViewById(R.id.start).performClick();
        // Restarting and then switching to the calendar tab must stop the countdown; the old
        // fragment's text, read through getCountDownText, stays the same.
        tab(R.id.calendar);
        String left = timer.getCountDownText().getText().toString();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(left, timer.getCountDownText().getText().toString());
    }

    @Test
    public void calendarTabShowsACalendar() {
        Fragment calendar = tab(R.id.calendar);
        assertTrue(calendar instanceof CalendarFragment);
        // Ui.find searches the fragment's view tree for a CalendarView.
        assertTrue(Ui.find(calendar.getView(), CalendarView.class) != null);
    }

    private void addReminder(String title, String details) {
        activity.findViewById(R.id.add_reminder).performClick();
        // The add button starts Editor, and that same intent is used to build it, which is how a
        // new reminder differs from an edit.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        saveInEditor(intent, title, details);
    }

    private static void saveInEditor(Intent intent, String title, String details) {
        Editor editor = Robolectric.buildActivity(Editor.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.editor_title)).setText(title);
        ((EditText) editor.findViewById(R.id.editor_details)).setText(details);
        editor.findViewById(R.id.editor_save).performClick();
        // isFinishing shows the save path ran to its end.
        assertTrue(editor.isFinishing());
    }

    private ListView reminders() {
        ListView list = activity.findViewById(R.id.listView);
        // ListView children exist only after layout; populateItems creates them so getChildAt
        // returns rows.
        shadowOf(list).populateItems();
        return list;
    }

    private String savedList() {
        // task_list holds the serialised reminders, where a ticked one shows "read":true; the
        // default is empty when nothing was saved.
        return activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("task_list", "");
    }

    @Test
    public void remindersAreAddedEditedTickedDeletedAndFire() {
        tab(R.id.Reminder);
        addReminder("Water plants", "Balcony\nKitchen");
        addReminder("Call home", "");
        assertEquals(2, reminders().getCount());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Each added reminder schedules exactly one alarm.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // a new tab loads the saved list
        tab(R.id.calendar);
        // Leaving and returning builds a new ReminderFragment, which must load both entries from
        // preferences.
        tab(R.id.Reminder);
        ListView list = reminders();
        assertEquals(2, list.getCount());
        assertEquals("Water plants", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // Clicking row 0 opens Editor with the row index as itemId; saving must update the shared
        // list in ReminderFragment.Companion and the saved string.
        assertEquals(0, edit.getIntExtra("itemId", -1));
        saveInEditor(edit, "Water all plants", "Balcony");
        assertEquals("Water all plants", ReminderFragment.Companion.getNotices().get(0).title);
        assertTrue(savedList().contains("Water all plants"));

        list = reminders();
        // Ticking the second row's done box must strike through its title and mark that notice
        // read in memory and in preferences.
        list.getChildAt(1).findViewById(R.id.item_done).performClick();
        TextView title = list.getChildAt(1).findViewById(R.id.item_title);
        assertTrue((title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(ReminderFragment.Companion.getNotices().get(1).isRead());
        assertTrue(savedList().contains("\"read\":true"));

        // A long click asks first; the positive button deletes the first row, its saved text and
        // its alarm, leaving one of each.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(1, reminders().getCount());
        assertFalse(savedList().contains("Water all plants"));
        assertEquals(1, alarms.getScheduledAlarms().size());

        // the remaining reminder comes due
        try {
            // Sending the alarm's PendingIntent delivers it the way the system would; idling lets
            // the receiver post a notification titled after the reminder.
            alarms.getScheduledAlarms().get(0).operation.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Ui.idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Call home", notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
