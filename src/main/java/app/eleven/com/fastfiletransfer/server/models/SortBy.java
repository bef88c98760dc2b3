/*
 * Turns a numeric sort-field code into a SortBy constant and never returns null. The static
 * find(String) delegates to the Companion, which parses the text, looks the number up among the
 * entries, and falls back to FILE_NAME for anything it cannot map.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;

public enum SortBy {
    FILE_NAME(0),
    LAST_MODIFIED(1),
    SIZE(2);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    public int getValue() {
        return value;
    }

    SortBy(int value) {
        this.value = value;
    }

    /**
     * Delegates to the Companion instance, which is assigned during class initialization after the
     * constants and $ENTRIES.
     */
    public static final SortBy find(String value) {
        return Companion.find(value);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Linear scan over the entries. A code matching no constant returns FILE_NAME; for
         * example, 2 gives SIZE and 5 gives FILE_NAME.
         */
        public SortBy find(int value) {
            for (SortBy sortBy : (Iterable<SortBy>) SortBy.getEntries()) {
                if (sortBy.getValue() == value) {
                    return sortBy;
                }
            }
            return SortBy.FILE_NAME;
        }

        /**
         * Null, text that Integer.parseInt rejects (for example "size" or "") and numbers with no
         * constant all produce FILE_NAME, so an absent or malformed parameter sorts by name; "1"
         * gives LAST_MODIFIED.
         */
        public SortBy find(String value) {
            if (value == null) return SortBy.FILE_NAME;
            try {
                return find(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                return SortBy.FILE_NAME;
            }
        }
    }

    public static final Companion Companion = new Companion(null);

}
