package unnamed;

/** Text checks that the code calls with Kotlin's argument order. */
public final class TextMatch {
    private TextMatch() {
    }

    /** Whether text begins with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // False when prefix is longer than text. An empty prefix always matches.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
