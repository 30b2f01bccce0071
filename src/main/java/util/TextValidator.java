package util;

import java.util.regex.Pattern;

/** Checks of what the user types into the loan form. */
public class TextValidator {

    /**
     * \p{L} matches letters of any script, so "José" passes but digits fail.
     */
    private static final Pattern NAME = Pattern.compile("[\\p{L} '.-]*");

    /** True when the name has anything but letters, spaces, apostrophes, dots and hyphens; "" is valid. */
    public static boolean isInvalidName(String name) {
        return !NAME.matcher(name).matches();
    }
}
