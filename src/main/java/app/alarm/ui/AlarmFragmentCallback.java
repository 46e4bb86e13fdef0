/*
 * Adapts an AlarmFragment to TimePickerDialog2's TimePickerHost by keeping a reference to it.
 */
package app.alarm.ui;

import app.alarm.TimePickerDialog2;

public final class AlarmFragmentCallback implements TimePickerDialog2.TimePickerHost {

    /** Instance variables */
    public final AlarmFragment alarmFragment;

    public AlarmFragmentCallback(AlarmFragment alarmFragment) {
        this.alarmFragment = alarmFragment;
    }

}
