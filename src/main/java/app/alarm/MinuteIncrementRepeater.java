/*
 * While the button is held, steps the minute up to the next multiple of five every 200 ms and
 * refreshes the views each time.
 */
package app.alarm;

public class MinuteIncrementRepeater implements Runnable {

    public final MinuteIncrementLongClick owner;

    public MinuteIncrementRepeater(MinuteIncrementLongClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Round down and add five: 17 becomes 20, while 55 and 59 both become 60, which wraps to
        // 0.
        owner.dialog.minute = (owner.dialog.minute / 5) * 5 + 5;
        if (owner.dialog.minute > 59) {
            owner.dialog.minute = 0;
        }
        TimePickerDialog2.updateViews(
                owner.dialog, owner.text, owner.countdown, owner.amPm);
        owner.dialog.handler.postDelayed(this, 200);
    }
}
