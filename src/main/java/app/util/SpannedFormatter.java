package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Works like String.format but keeps the spans of Spanned arguments used with %s.
 */
public final class SpannedFormatter {
    /**
     * Pattern specifying %(arg index $)(conversion char)
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(
            "%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    /**
     * Format a SpannableStringBuilder as a Spanned string.
     * This method is viable of the useful String.format("%s", someSpannedString) as the argument might not be a String but implement CharSequence, so it will loose all the spans it contains.
     *
     * @param spannableStringBuilder a SpannableStringBuilder to format
     *                               using syntax from String.format
     * @param argv                   arguments to format with
     * @return the formatted SpannedString
     */
    public static SpannedString format(SpannableStringBuilder spannableStringBuilder, Object... argv) {
        Locale locale = Locale.getDefault();
        // copy in order to not alter the given SpannableStringBuilder
        // alterations are done in this one in order to modify relative positions
        SpannableStringBuilder editableSpannableStringBuilder = new SpannableStringBuilder(spannableStringBuilder);
        Matcher m;
        // i is where the next search starts. cur is the index of the last argument used, and is -1
        // before the first.
        int i = 0;
        int cur = -1;
        int last = -1;
        while (i < editableSpannableStringBuilder.length()) {
            // The matcher is rebuilt on each pass because replace() changes the text it scans.
            m = SpannedFormatter.PLACEHOLDER_PATTERN.matcher(editableSpannableStringBuilder);
            if (!m.find(i)) {
                break;
            }
            String strPos = m.group(1);
            String strFlags = m.group(2);
            String strConv = m.group(3);
            Pattern p = Pattern.compile("%");
            Matcher m2 = p.matcher(strConv);
            // check ahead for %% or %n
            CharSequence replacement;
            if (m2.matches()) {
                replacement = "%";
            } else {
                Pattern p2 = Pattern.compile("n");
                Matcher m3 = p2.matcher(strConv);
                if (m3.matches()) {
                    replacement = "\n";
                } else {
                    // an explicit index does not move the sequential index
                    int next;
                    // For example, "%2$s %s" formats argument 1, then argument 0. "<" reuses the
                    // previous argument.
                    if (strPos.equals("")) {
                        cur++;
                        next = cur;
                    } else if (!strPos.equals("<")) {
                        next = cur;
                        cur = Integer.parseInt(strPos.substring(0, strPos.length() - 1)) - 1;
                    } else {
                        next = cur;
                        cur = last;
                    }
                    // if a Spanned is expected and a Spanned is given, keep track of spans
                    if (strConv.equals("s") && argv[cur] instanceof Spanned) {
                        replacement = (Spanned) argv[cur];
                    } else {
                        String flags = "%" + strFlags + strConv;
                        // Uses the default locale. An index past the end of argv throws
                        // ArrayIndexOutOfBoundsException.
                        replacement = String.format(locale, flags, argv[cur]);
                    }
                    last = cur;
                    cur = next;
                }
            }
            editableSpannableStringBuilder.replace(m.start(), m.end(), replacement);
            // Scanning resumes after the inserted text, so a '%' inside an argument is never
            // parsed.
            i = m.start() + replacement.length();
        }
        return new SpannedString(editableSpannableStringBuilder);
    }
}
