/*
 * Checks that DateUtils.createDate takes one-based months and matches a GregorianCalendar at
 * midnight. DateUtils.formatDate stores a date as year-month-day, and DateFormatUtils.formatDate
 * shows it day first.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import util.DateFormatUtils;

public class DateUtilsTest {

    @Test
    public void monthsAreOneBasedAndTheDateIsMidnight() {
        assertEquals(new GregorianCalendar(1960, Calendar.JANUARY, 1).getTime(), DateUtils.createDate(1960, 1, 1));
        assertEquals(new GregorianCalendar(2000, Calendar.DECEMBER, 31).getTime(), DateUtils.createDate(2000, 12, 31));
    }

    @Test
    public void theStoredDateIsYearFirstAndShownDayFirstAndWhatCannotBeParsedIsShownAsItIs() {
        String stored = DateUtils.formatDate(DateUtils.createDate(1992, 3, 7));
        assertEquals("1992-03-07", stored);
        assertEquals("07/03/1992", DateFormatUtils.formatDate(stored));
        // Text that is already day first, an impossible month 13 with day 45, empty text and free
        // text all come back unchanged, and null comes back as null.
        for (String odd : new String[] {"07/03/1992", "2024-13-45", "", "soon"}) {
            assertEquals(odd, DateFormatUtils.formatDate(odd));
        }
        assertNull(DateFormatUtils.formatDate(null));
    }
}
