/*
 * Stand-in for MyTimePickerDialog of the timepickerwithseconds library (com.ikovac). An AlertDialog
 * holding a TimePicker; its OK button hands the picked hours, minutes and seconds to the
 * listener, Cancel just closes it.
 */
package com.ikovac.timepickerwithseconds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyTimePickerDialog extends AlertDialog {

    /** Told the picked time when OK is pressed. */
    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);
    }

    /**
     * is24View is not used: the stand-in picker always shows hours 0-23, which is what the only
     * caller (a countdown length, passing true) wants.
     */
    public MyTimePickerDialog(Context context, OnTimeSetListener listener, int hour, int minute,
            int second, boolean is24View) {
        super(context);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setCurrentSecond(second);
        setView(timePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            // Clearing focus commits a value typed into a picker's text field.
            timePicker.clearFocus();
            listener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute(),
                    timePicker.getCurrentSeconds());
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
    }
}
