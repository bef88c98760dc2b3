package unnamed;

/** File-name rules: PATTERNS holds the characters that a file name may not contain. */
public final class FileNames {
    /**
     * Nine characters; the first is a single backslash and the sixth a double quote.
     */
    public static final String[] PATTERNS = {"\\", "/", ":", "*", "?", "\"", "<", ">", "|"};

    private FileNames() {
    }
}
