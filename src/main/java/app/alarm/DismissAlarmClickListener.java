/*
 * Handles a click for AlarmNotificationActivity: it passes dismissal to AlarmNotificationService,
 * clears notifications and then closes the activity.
 */
package app.alarm;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationActivity;
import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Alarm_New.AlarmNotificationService;

public final class DismissAlarmClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Context context = this.activity.getApplicationContext();
      AlarmNotificationService.dismissAlarm(context);
      // The literal "notification" is the value of Context.NOTIFICATION_SERVICE, and cancelAll
      // removes every notification this app has posted; when the manager is null, only this step
      // is skipped and the activity still finishes.
      NotificationManager notificationManager = (NotificationManager)this.activity.getSystemService("notification");
      if(notificationManager != null) {
         notificationManager.cancelAll();
      }

      this.activity.finish();
   }

   public DismissAlarmClickListener(AlarmNotificationActivity activity) {
      this.activity = activity;
   }

   public final AlarmNotificationActivity activity;
}
