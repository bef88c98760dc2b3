/*
 * Maps the two file-size filter modes to string values and back. The shared static Companion scans
 * getEntries() in declaration order and returns the first constant whose value matches, or null
 * when none does.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;
import unnamed.FlowUtils;

public enum SearchFileSizeTypes {
    ANY("any"),
    CUSTOM("custom")
    ;
    /**
     * Filled once from values() when the class is initialized, so iteration always sees ANY before
     * CUSTOM.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;
    SearchFileSizeTypes(String value) {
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
         * Equality comes from FlowUtils.areEqual. There is no fallback: an argument outside the
         * two stored values yields null, not ANY.
         */
        public SearchFileSizeTypes find(String value) {
            for (SearchFileSizeTypes fileType: (Iterable<SearchFileSizeTypes>) SearchFileSizeTypes.getEntries()) {
                if (FlowUtils.areEqual(fileType.getValue(), value)) {
                    return fileType;
                }
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion(null);
}
