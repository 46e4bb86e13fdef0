/*
 * Opens the time picker for a plain alarm when its view is clicked, preset to the current time,
 * and hands the chosen time to an AlarmTimeSetListener for the same AlarmFragment.
 */
package app.alarm.ui;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {

    /** Instance variables */
    public final AlarmFragment alarmFragment;

    public TimePickerClickListener(AlarmFragment alarmFragment) {
        this.alarmFragment = alarmFragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The false argument shows the picker in 12-hour AM/PM mode.
        TimePickerDialog dialog = new TimePickerDialog(alarmFragment.getActivity(), 3,
                new AlarmTimeSetListener(alarmFragment), hour, minute, false);
        dialog.setTitle("Select A Time");
        dialog.show();
    }
}
