package app.device;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The birthday picked on the form, as a Date and as the "yyyy-MM-dd" string stored and sent. */
public class DateUtils {

    /** Midnight of the given day; month is 1-based (1 = January). */
    public static Date createDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the result is midnight and not now's time on
        // that day.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public static String formatDate(Date date) {
        // Locale.US keeps ASCII digits whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
