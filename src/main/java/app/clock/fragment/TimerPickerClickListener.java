/*
 * Opens a time picker for the countdown and loads the chosen duration into a StopWatchFragment. A
 * tap first checks the fragment's timeSet flag: if a time is already set it only shows a toast,
 * otherwise it shows a dialog starting at 0:00:00. When the user confirms, the hours, minutes and
 * seconds become milliseconds, are written as "HH:MM:SS" into two text views, stored as
 * remainingMillis and used as both maximum and current value of the progress bar, and then the
 * hour and content layouts are made visible. The listener reads and writes the fragment's fields
 * directly.
 */
package app.clock.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ikovac.timepickerwithseconds.MyTimePickerDialog;
import com.ikovac.timepickerwithseconds.TimePicker;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class TimerPickerClickListener implements
        View.OnClickListener {


        @Override
        public final void onClick(View view) {
            StopWatchFragment fragment = timerFragment;
            MyTimePickerDialog dialog;
            // Nothing in this listener sets timeSet, so once it is true every tap only shows the
            // toast until other code clears it.
            if (!fragment.timeSet) {
                dialog = new MyTimePickerDialog(fragment.requireContext(), new MyTimePickerDialog.OnTimeSetListener() {

                    @SuppressLint({"SetTextI18n"})
                    @Override
                    public final void onTimeSet(TimePicker timePicker, int hours, int minutes, int seconds) {
                        // hours * 3600 is worked out in int and widened to long, so the multiply
                        // by 1000 on the next line is done in long.
                        long hoursMillis = (hours * 60 * 60);
                        hoursMillis *= 1000;
                        long minutesMillis = (long) (minutes * 60);
                        minutesMillis *= 1000;
                        long secondsMillis = (long) seconds * 1000;
                        String h;
                        String m;
                        Object timer;
                        // Every field shows two digits, so 1 h 0 m 5 s shows "01:00:05".
                        DecimalFormat twoDigits = new DecimalFormat("00");
                        if (hoursMillis == 0L) {
                            h = "00";
                        } else {
                            h = twoDigits.format(hours);
                        }
                        if (minutesMillis == 0L) {
                            m = "00";
                        } else {
                            m = twoDigits.format(minutes);
                        }
                        TimerPickerClickListener.this.timerFragment.getCountDownText().setText(h + ":" + m + ":" + twoDigits.format(seconds));

                        timer = TimerPickerClickListener.this.timerFragment.timerText;
                        if (timer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("timer");
                            throw null;
                        }
                        TextView formatTimerInput = (TextView) timer;
                        formatTimerInput.setText(h + ":" + m + ":" + twoDigits.format(seconds));

                        // The sum of the three parts, e.g. 3,723,000 for 01:02:03; the same value
                        // feeds the progress bar below.
                        TimerPickerClickListener.this.timerFragment.remainingMillis = hoursMillis + minutesMillis + secondsMillis;
                        timer = TimerPickerClickListener.this.timerFragment.progressBar;
                        if (timer == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ProgressBar progressBar = (ProgressBar) timer;
                        long max = TimerPickerClickListener.this.timerFragment.remainingMillis;
                        // Max and progress both get the int cast of remainingMillis, so the bar
                        // starts full.
                        progressBar.setMax((int) max);
                        timer = TimerPickerClickListener.this.timerFragment.progressBar;
                        progressBar = (ProgressBar) timer;
                        if (progressBar == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        long progress = TimerPickerClickListener.this.timerFragment.remainingMillis;
                        progressBar.setProgress((int) progress);

                    // The hour layout is shown first, then the content layout; if either is null
                    // it throws with the given property name.
                    timer = TimerPickerClickListener.this.timerFragment.hourLayout;
                    RelativeLayout relativeLayout;
                    if (timer != null) {
                        relativeLayout=(RelativeLayout) timer;

                    relativeLayout.setVisibility(View.VISIBLE);
                        timer = TimerPickerClickListener.this.timerFragment.contentLayout;
                        if (timer != null) {
                            LinearLayout linearLayout = (LinearLayout)timer;
                            linearLayout.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("layout");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("hourlayout");
                        throw null;
                    }
                    }
                }, 0, 0, 0, true);
                // Showing the dialog changes nothing yet; the fragment is only updated once the
                // user confirms and onTimeSet runs.
                dialog.show();
            } else {
                Toast.makeText(fragment.requireContext(), "Time Already Setted... Press Reset", Toast.LENGTH_SHORT).show();
            }
        }
    /**
     * The fragment whose fields the dialog callback reads and fills; it is set once, by the
     * constructor.
     */
    public final StopWatchFragment timerFragment;
    public TimerPickerClickListener(StopWatchFragment fragment){
        timerFragment = fragment;
    }
}
