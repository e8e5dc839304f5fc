package unnamed;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Small text helpers shared by the screens.
 */
public final class StringUtils {
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Drops accents (é becomes e), so that a search matches names whatever their diacritics.
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return DIACRITICS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
    }

    /**
     * The parts one after the other, with nothing between them; a null part adds nothing.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    public static String joinMessage(String first, String second, String third) {
        return concat(first, second, third);
    }
}
