/*
 * Checks TextValidator.isInvalidName: hyphens, apostrophes, dots, spaces, accented letters and the
 * empty string pass, while a digit, @ or underscore fails.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextValidatorTest {

    @Test
    public void aNameMayHoldOnlyLettersSpacesApostrophesDotsAndHyphens() {
        // The name is passed as the assertion message, so a failure shows which input broke.
        for (String name : new String[] {"Anna-Marie", "O'Neil", "J. R. Mwita", "Zoë", ""}) {
            assertFalse(name, TextValidator.isInvalidName(name));
        }
        for (String name : new String[] {"John3", "a@b", "Juma_"}) {
            assertTrue(name, TextValidator.isInvalidName(name));
        }
    }
}
