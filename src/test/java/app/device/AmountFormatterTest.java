/*
 * Checks AmountFormatter's helpers. formatMobile reduces a mobile to its nine national digits,
 * parse and format group amounts by thousands, and maskPhone hides the middle digits.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmountFormatterTest {

    @Test
    public void everyWayOfWritingAMobileGivesTheNineNationalDigitsAndAnUnusableOneGivesEmpty() {
        // A leading 0, +255 or 255, spaces and dashes all reduce to 712345678; too few or too many
        // digits after the 0, empty text and null all give empty.
        for (String mobile : new String[] {"0712345678", "+255 712 345 678", "712345678", "255712345678", "071-234-5678"}) {
            assertEquals(mobile, "712345678", AmountFormatter.formatMobile(mobile));
        }
        for (String mobile : new String[] {"07123456", "07123456789", "", null}) {
            assertEquals(mobile, "", AmountFormatter.formatMobile(mobile));
        }
    }

    @Test
    public void amountsAreGroupedByThousandsAndRegroupingTheUngroupedTextChangesNothing() {
        assertEquals("5,000", AmountFormatter.parse("5000"));
        assertEquals("1,234,567", AmountFormatter.parse("1234567"));
        assertEquals("-1,200", AmountFormatter.parse("-1200"));
        // Text that is not a number comes back unchanged.
        assertEquals("off25", AmountFormatter.parse("off25"));
        // Removing the commas from a shown amount and parsing it again must give the same text, so
        // parse is stable over its own output.
        for (String typed : new String[] {"1000", "2500.5", "12345678", "999"}) {
            String shown = AmountFormatter.parse(typed);
            assertEquals(shown, AmountFormatter.parse(shown.replace(",", "")));
        }
        assertEquals("2,500.5", AmountFormatter.parse("2500.5"));
        assertEquals("5,000", AmountFormatter.format(5000.0));
        // format rounds to two decimals and drops trailing zeros: 1234.567 gives 1,234.57, and 0.1
        // + 0.2, which is 0.30000000000000004 as a double, gives 0.3.
        assertEquals("1,234.57", AmountFormatter.format(1234.567));
        assertEquals("0.3", AmountFormatter.format(0.1 + 0.2));
    }

    @Test
    public void aPhoneShowsOnlyItsFirstAndLastThreeDigits() {
        // Three digits stay at each end and every digit between becomes *, so nine digits give
        // three stars and ten give four.
        assertEquals("712***678", AmountFormatter.maskPhone("712345678"));
        assertEquals("071****678", AmountFormatter.maskPhone("0712345678"));
        assertEquals("", AmountFormatter.maskPhone(""));
    }
}
