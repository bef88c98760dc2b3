/*
 * Maps each search condition constant to a lowercase string value and back. Lookups go through the
 * single static Companion, which walks getEntries() in declaration order and returns the first
 * constant whose value matches, or null when none does.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;
import unnamed.FlowUtils;

public enum SearchConditions {
    GREATER_THAN("greater_than"),
    LESS_THAN("less_than"),
    BETWEEN("between")
    ;
    /**
     * Built once during class initialization from values(), so getEntries() returns the same
     * object on every call, and find tries GREATER_THAN, LESS_THAN and BETWEEN in that order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;
    SearchConditions(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return value;
    }

    public static class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Matching is decided by FlowUtils.areEqual on the stored value, and an argument that
         * matches no value ends the loop with null.
         */
        public SearchConditions find(String value) {
            for (SearchConditions fileType: (Iterable<SearchConditions>) SearchConditions.getEntries()) {
                if (FlowUtils.areEqual(fileType.getValue(), value)) {
                    return fileType;
                }
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion(null);
}
