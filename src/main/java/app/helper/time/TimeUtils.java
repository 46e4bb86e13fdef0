/*
 * Converts alarm times between seconds from midnight and Calendar moments in the default time
 * zone, and formats the time that remains. Both next-time methods set a calendar's time fields and
 * push it one day on when the result is not ahead.
 */
package app.helper.time;

import android.content.Context;

import java.util.Calendar;

/**
 * Alarm times are kept as seconds from midnight; these turn them into the next matching moment and
 * into the text of the time left until it.
 */
public final class TimeUtils {

    /**
     * @return today at secondsOfDay if that is not yet past, else tomorrow at that time. repeat is
     * carried by the callers but does not change the result.
     */
    public static Calendar nextAlarmTime(int secondsOfDay, int repeat) {
        Calendar now = Calendar.getInstance();
        // The clone keeps today's date and zone, so only the time fields change.
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, secondsOfDay / 3600);
        time.set(Calendar.MINUTE, secondsOfDay / 60 % 60);
        time.set(Calendar.SECOND, secondsOfDay % 60);
        time.set(Calendar.MILLISECOND, 0);
        // A time equal to now stays today. At 07:30:00.500, an alarm at 07:30 gives 07:30:00.000,
        // which is before now, so the result moves to tomorrow.
        if (time.before(now)) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        return time;
    }

    /**
     * Moves calendar to hourOfDay:00:00, a day later if that is not after the time it held, and
     * returns it.
     */
    public static Calendar nextTimeAtHour(Calendar calendar, int hourOfDay) {
        long before = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // An equal time also moves a day on here: at exactly 06:00:00.000, hour 6 gives tomorrow's
        // 06:00.
        if (calendar.getTimeInMillis() <= before) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    /** @return the time left until time, rounded up to the minute, e.g. "7 h 5 min". */
    public static String countdownText(Context context, Calendar time) {
        // Adding 59999 ms rounds up: 7 h 4 min 1 s left gives 425 minutes, shown as 7 h 5 min. A
        // time already past gives 0 or a negative count.
        long minutes = (time.getTimeInMillis() - System.currentTimeMillis() + 59999) / 60000;
        long hours = minutes / 60;
        minutes %= 60;
        return hours > 0 ? hours + " h " + minutes + " min" : minutes + " min";
    }
}
