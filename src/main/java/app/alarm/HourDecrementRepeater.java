/*
 * Lowers the dialog's hour by one every 200 ms, wrapping 0 to 23, and refreshes the views. It
 * reposts itself until the handler's callbacks are removed.
 */
package app.alarm;

public class HourDecrementRepeater implements Runnable {

    public final HourDecrementLongClick owner;

    public HourDecrementRepeater(HourDecrementLongClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.hour--;
        if (owner.dialog.hour < 0) {
            owner.dialog.hour = 23;
        }
        TimePickerDialog2.updateViews(
                owner.dialog, owner.text, owner.countdown, owner.amPm);
        owner.dialog.handler.postDelayed(this, 200);
    }
}
