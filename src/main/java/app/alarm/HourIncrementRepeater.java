/*
 * Raises the dialog's hour by one every 200 ms, wrapping 23 to 0, and refreshes the views. It
 * reposts itself until the handler's callbacks are removed.
 */
package app.alarm;

public class HourIncrementRepeater implements Runnable {

    public final HourIncrementLongClick owner;

    public HourIncrementRepeater(HourIncrementLongClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.hour++;
        if (owner.dialog.hour > 23) {
            owner.dialog.hour = 0;
        }
        TimePickerDialog2.updateViews(
                owner.dialog, owner.text, owner.countdown, owner.amPm);
        owner.dialog.handler.postDelayed(this, 200);
    }
}
