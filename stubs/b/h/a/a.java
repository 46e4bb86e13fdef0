/*
 * Stand-in for the time-with-seconds picker dialog of the timepickerwithseconds library
 * (com.ikovac), kept under the scrambled name b.h.a.a that the app's code uses. An AlertDialog
 * holding a TimePicker; its OK button hands the picked hours, minutes and seconds to the
 * listener, Cancel just closes it.
 */
package b.h.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ikovac.timepickerwithseconds.TimePicker;

public class a extends AlertDialog {

    /** Told the picked time when OK is pressed. */
    public interface a_2 {
        void a(TimePicker view, int hourOfDay, int minute, int seconds);
    }

    /**
     * is24View is not used: the stand-in picker always shows hours 0-23, which is what the only
     * caller (a countdown length, passing true) wants.
     */
    public a(Context context, a_2 listener, int hour, int minute, int second, boolean is24View) {
        super(context);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setCurrentSecond(second);
        setView(timePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            // Clearing focus commits a value typed into a picker's text field.
            timePicker.clearFocus();
            listener.a(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute(),
                    timePicker.getCurrentSeconds());
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
    }
}
