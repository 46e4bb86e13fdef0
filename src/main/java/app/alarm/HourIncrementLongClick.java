/*
 * Starts repeated hour increments on a long press by posting a repeater to the dialog's handler.
 * The repeater reads the dialog and views kept here, and runs until the dialog's touch listener
 * clears that handler on release.
 */
package app.alarm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class HourIncrementLongClick implements View.OnLongClickListener {

    public final TimePickerDialog2 dialog;
    public final EditText text;
    public final TextView countdown;
    public final Button amPm;

    public HourIncrementLongClick(TimePickerDialog2 dialog, EditText text, TextView countdown,
                                  Button amPm) {
        this.dialog = dialog;
        this.text = text;
        this.countdown = countdown;
        this.amPm = amPm;
    }

    @Override
    public boolean onLongClick(View view) {
        dialog.handler.post(new HourIncrementRepeater(this));
        // Returning true consumes the long press, so the single-step tap handler does not also
        // fire.
        return true;
    }
}
