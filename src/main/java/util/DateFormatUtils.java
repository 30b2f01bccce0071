package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Display form of the server's dates. */
public class DateFormatUtils {

    /** "yyyy-MM-dd" gives "dd/MM/yyyy"; anything it cannot parse, null included, is returned unchanged. */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        // New formatters on every call, as SimpleDateFormat is not thread-safe.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Rejects "2021-02-30" instead of rolling it over. Text after a valid date is ignored.
        server.setLenient(false);
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(server.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
