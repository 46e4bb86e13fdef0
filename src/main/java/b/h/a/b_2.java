package b.h.a;

import java.util.Calendar;

public final class b_2 {

    /**
     * Moves calendar to hourOfDay:00:00, a day later if that is not after the time it held, and
     * returns it.
     */
    public static Calendar d(Calendar calendar, int hourOfDay) {
        long before = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= before) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }
}
