/*
 * Dialog button handler that closes the MainActivity given at construction, whichever button was
 * pressed.
 */
package app.ads;

import android.content.DialogInterface;

import com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps.MainActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public FinishClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }

}
