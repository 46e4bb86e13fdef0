/*
 * While the button is held, steps the minute down to the previous multiple of five every 200 ms
 * and refreshes the views each time.
 */
package app.alarm;

public class MinuteDecrementRepeater implements Runnable {

    public final MinuteDecrementLongClick owner;

    public MinuteDecrementRepeater(MinuteDecrementLongClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Round down, and step back a further five only when already on a boundary: 17 gives 15,
        // 15 gives 10, and 0 gives -5, which wraps to 59.
        int roundMinutes = owner.dialog.minute / 5 * 5;
        if (roundMinutes == owner.dialog.minute) roundMinutes -= 5;
        owner.dialog.minute = roundMinutes < 0 ? 59 : roundMinutes;
        TimePickerDialog2.updateViews(
                owner.dialog, owner.text, owner.countdown, owner.amPm);
        owner.dialog.handler.postDelayed(this, 200);
    }
}
