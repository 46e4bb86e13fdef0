/*
 * On click, works out the next time for the hour the activity holds and sends it to
 * AlarmNotificationService as an intent extra, then closes the activity.
 */
package app.alarm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationService;

import app.helper.time.TimeUtils;

import java.util.Calendar;

public final class SetAlarmClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Context context = this.activity.getApplicationContext();
      // Read from the activity when the click happens, so the hour stored at that moment is the
      // one scheduled.
      int hour_of_day = this.activity.hourOfDay;
      // The Calendar starts at the current time in the default time zone, then goes to
      // TimeUtils.nextTimeAtHour with the hour.
      Calendar calendar = Calendar.getInstance();
      long timeUtc = TimeUtils.nextTimeAtHour(calendar, hour_of_day).getTimeInMillis();

      try {
         // The service receives command 5 and the epoch milliseconds under "time_utc"; an
         // IllegalArgumentException from startService is only printed, and the activity still
         // finishes.
         context.startService((new Intent(context, AlarmNotificationService.class)).putExtra("command", 5).putExtra("time_utc", timeUtc));
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      }

      this.activity.finish();
   }

   public SetAlarmClickListener(AlarmNotificationActivity activity) {
      this.activity = activity;
   }

   public final AlarmNotificationActivity activity;
}
