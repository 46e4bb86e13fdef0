/*
 * Runs the whole life of an alarm in one service. addAlarm inserts a row and calls scheduleAlarm,
 * which gives AlarmManager a PendingIntent that starts this service again with COMMAND_ALARM_DUE
 * and the row id. onStartCommand then rings the alarm: it reads the row, opens the ringing screen,
 * loops the tone and posts a notification. lastAlarmId, held only by this instance, lets
 * COMMAND_SET_AGAIN reschedule the alarm that rang last. Stopping the service ends the tone and
 * removes the notification in onDestroy.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.helper.time.TimeUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * Schedules alarms with AlarmManager and rings them: when one is due it opens
 * AlarmNotificationActivity, plays the alarm's tone and posts a notification.
 */
public class AlarmNotificationService extends Service {

    public static final String TAG = AlarmNotificationService.class.getSimpleName();

    /** Intent extras: "command" picks the action, the others are its values. */
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_ALARM_ID = "alarm_id";
    /**
     * Absolute wall-clock milliseconds, as AlarmManager.RTC_WAKEUP expects.
     */
    public static final String EXTRA_TIME_UTC = "time_utc";

    /** Extras of the AlarmNotificationActivity intent. */
    public static final String EXTRA_HOUR_OF_DAY = "hour_of_day";
    /**
     * Seconds from midnight, as stored in the time column.
     */
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_NAME = "name";

    /** Sent by the AlarmManager when alarm EXTRA_ALARM_ID is due. */
    public static final int COMMAND_ALARM_DUE = 1;
    /** Sent by SetAlarmClickListener: schedules the alarm that last rang again at EXTRA_TIME_UTC. */
    public static final int COMMAND_SET_AGAIN = 5;

    private static final String CHANNEL_ID = "alarms";
    /**
     * One fixed id, so a new ringing replaces the previous notification and onDestroy can cancel
     * it.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Null whenever no player is held; playTone and stopTone keep it so.
     */
    private MediaPlayer player;
    /**
     * -1 until an alarm rings in this instance.
     */
    private long lastAlarmId = -1;

    /** Stores an alarm at secondsOfDay and schedules it for its next occurrence. */
    public static void addAlarm(Context context, int secondsOfDay) {
        ContentValues values = new ContentValues();
        values.put("time", secondsOfDay);
        // Only time is set; name, tone_url and tone_name stay null, and repeat takes its default
        // of 0.
        Uri newUri = context.getContentResolver().insert(AlarmClockProvider.ALARMS_URI, values);
        long alarmId = ContentUris.parseId(newUri);
        Log.i(TAG, "New alarm: " + alarmId + " (" + newUri + ')');
        // At 08:00, secondsOfDay 27000 (07:30) has already passed today, so the alarm is scheduled
        // for tomorrow at 07:30.
        scheduleAlarm(context, alarmId, TimeUtils.nextAlarmTime(secondsOfDay, 0).getTimeInMillis());
    }

    /** Starts this service for alarmId at timeMillis; a later call for the same id replaces it. */
    public static void scheduleAlarm(Context context, long alarmId, long timeMillis) {
        Intent intent = new Intent(context, AlarmNotificationService.class)
                .putExtra(EXTRA_COMMAND, COMMAND_ALARM_DUE)
                .putExtra(EXTRA_ALARM_ID, alarmId);
        // The request code is the row id cast to int, so each alarm keeps its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getService(context, (int) alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setExact with RTC_WAKEUP fires at the given wall-clock time even while the device
        // sleeps.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
    }

    /** Stops the ringing; onDestroy releases the player. */
    public static void dismissAlarm(Context context) {
        context.stopService(new Intent(context, AlarmNotificationService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown command gives no match below and does nothing.
        int command = intent == null ? 0 : intent.getIntExtra(EXTRA_COMMAND, 0);
        if (command == COMMAND_ALARM_DUE) {
            ringAlarm(intent.getLongExtra(EXTRA_ALARM_ID, -1));
        } else if (command == COMMAND_SET_AGAIN) {
            // Uses the id of the alarm this instance rang last; only the schedule changes, not the
            // row.
            scheduleAlarm(this, lastAlarmId, intent.getLongExtra(EXTRA_TIME_UTC, 0));
            // Stopping right after scheduling runs onDestroy, which ends any ringing tone and
            // removes the notification.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void ringAlarm(long alarmId) {
        Cursor cursor = getContentResolver().query(
                ContentUris.withAppendedId(AlarmClockProvider.ALARMS_URI, alarmId),
                null, null, null, null);
        // An id of -1, from a missing extra, finds no row and also ends here.
        if (!cursor.moveToFirst()) {
            // The alarm's row is gone, so there is nothing to ring.
            cursor.close();
            return;
        }
        int time = cursor.getInt(cursor.getColumnIndexOrThrow("time"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        String toneUrl = cursor.getString(cursor.getColumnIndexOrThrow("tone_url"));
        cursor.close();
        // Recorded only once the row is found, so set-again always refers to an alarm that
        // actually rang.
        lastAlarmId = alarmId;

        // NEW_TASK is required to start an activity from a service. The same intent later becomes
        // the notification's content intent.
        Intent activityIntent = new Intent(this, AlarmNotificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_HOUR_OF_DAY, time / 3600)
                .putExtra(EXTRA_TIME, time)
                .putExtra(EXTRA_NAME, name);
        startActivity(activityIntent);

        // A row with no tone_url falls back to the device's default alarm tone.
        playTone(toneUrl != null ? Uri.parse(toneUrl)
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));

        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on; creating an existing channel again does not reset it,
        // so this can run on every ring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Alarms",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every ringing share one PendingIntent,
        // whose extras are replaced by this alarm's.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Same HH:mm as the ringing screen: 22500 gives 06:15.
        String timeText = String.format(Locale.getDefault(), "%02d:%02d", time / 3600, time / 60 % 60);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(name != null ? name : "Alarm")
                .setContentText(timeText)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .build());
    }

    private void playTone(Uri tone) {
        // Releases any earlier player first, so an alarm that rings during another never leaves
        // two players.
        stopTone();
        player = new MediaPlayer();
        // Set before prepare, so the tone plays on the alarm stream and follows the alarm volume.
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM).build());
        // Loops until stopTone, which runs when the service stops.
        player.setLooping(true);
        try {
            player.setDataSource(this, tone);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "Failed to play " + tone, e);
        }
    }

    private void stopTone() {
        if (player != null) {
            // stop() is called only while playing; release() frees the player in either case.
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        stopTone();
        // The ringing is over, whether dismissed or set again.
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }
}
