/*
 * Opens ShowLockScreen_Activity each time the screen turns off; the only effect besides that is a
 * debug log line, and broadcasts with any other action are ignored.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.BroadCastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.Activites.ShowLockScreen_Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intrinsics.areEqual compares in a null-safe way, so an intent with no action is ignored
        // instead of throwing.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
            String tag = "onreceiver";
            String message = "onReceive: received";
            Log.d(tag, message);
            // An explicit intent that names the lock screen activity class in this app.
            Intent intent1 = new Intent(context, ShowLockScreen_Activity.class);
            // required when starting from a receiver
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
}
