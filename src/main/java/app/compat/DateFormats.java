package app.compat;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class DateFormats {
    /**
     * Full month name, two-digit day, comma, then a four-digit year.
     */
    public static DateTimeFormatter longDateFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("MMMM dd, yyyy", locale);
    }
}
