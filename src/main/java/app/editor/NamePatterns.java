package app.editor;

import java.util.regex.Pattern;

/** What a card holder's name may hold: letters (any script), spaces, dots, apostrophes and hyphens. */
public final class NamePatterns {
    public static final Pattern NAME_PATTERN = Pattern.compile("[\\p{L}][\\p{L} .'-]*");

    private NamePatterns() {
    }
}
