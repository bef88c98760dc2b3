/*
 * Turns a numeric order code into a SortOrder constant and never returns null. The static
 * find(String) goes through the Companion, which parses the text, matches the number against the
 * entries, and defaults to ASC whenever parsing or matching fails.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;

public enum SortOrder {
    ASC(0),
    DESC(1);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    public int getValue() {
        return value;
    }

    SortOrder(int value) {
        this.value = value;
    }

    /**
     * Forwards to the Companion, which is built during class initialization after the two
     * constants and $ENTRIES.
     */
    public static final SortOrder find(String value) {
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
         * Scans the entries for an equal code. Any unmatched number returns ASC; for example, 1
         * gives DESC and -1 gives ASC.
         */
        public SortOrder find(int value) {
            for (SortOrder sortOrder : (Iterable<SortOrder>) SortOrder.getEntries()) {
                if (sortOrder.getValue() == value) {
                    return sortOrder;
                }
            }
            return SortOrder.ASC;
        }

        /**
         * Null input and text that Integer.parseInt rejects both give ASC, the same result as an
         * unknown number, so the method always yields one of the two constants; "1" gives DESC.
         */
        public SortOrder find(String value) {
            if (value == null) return SortOrder.ASC;
            try {
                return find(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                return SortOrder.ASC;
            }
        }
    }

    public static final Companion Companion = new Companion(null);

}
