package app.device;

import android.util.Patterns;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Display forms of amounts and phone numbers, and the one normal form of a mobile number. */
public class AmountFormatter {

    /**
     * Only the first run of digits is grouped. A decimal part is a later run and stays as written.
     */
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    // Tanzania: an optional 255 country code, an optional trunk 0, then the 9 national digits
    private static final Pattern MOBILE = Pattern.compile("^(?:255)?0?(\\d{9})$");

    /**
     * Groups the thousands of the first run of digits and keeps the rest as written:
     * "5000" gives "5,000", "2500.5" gives "2,500.5", "-1200" gives "-1,200".
     */
    public static String parse(String amount) {
        Matcher m = DIGITS.matcher(amount);
        if (!m.find()) {
            return amount;
        }
        StringBuilder grouped = new StringBuilder(m.group());
        // Inserting from the right keeps earlier positions valid: "1234567" gets a comma at 4,
        // then at 1, giving "1,234,567". With i > 0 there is no leading comma, so "123456" gives
        // "123,456".
        for (int i = grouped.length() - 3; i > 0; i -= 3) {
            grouped.insert(i, ',');
        }
        return amount.substring(0, m.start()) + grouped + amount.substring(m.end());
    }

    /** An amount with at most two decimals, grouped: 5000.0 gives "5,000", 1234.5 gives "1,234.5". */
    public static String format(double amount) {
        // toPlainString avoids the exponent form stripTrailingZeros can give, where 5000 would
        // print as "5E+3".
        return parse(BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    public static boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /** Keeps the first three and the last three digits: "712345678" gives "712***678". */
    public static String maskPhone(String phone) {
        // Six characters or fewer are returned unmasked. A null phone throws.
        if (phone.length() <= 6) {
            return phone;
        }
        return phone.substring(0, 3) + phone.substring(3, phone.length() - 3).replaceAll(".", "*")
                + phone.substring(phone.length() - 3);
    }

    /**
     * The 9 national digits of a mobile number, the form sent to the server: "0712345678",
     * "+255 712 345 678" and "712345678" all give "712345678". An unusable number gives "".
     */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        // Non-digits are dropped first, so "+255 712 345 678" is matched as "255712345678".
        Matcher m = MOBILE.matcher(mobile.replaceAll("\\D", ""));
        return m.matches() ? m.group(1) : "";
    }
}
