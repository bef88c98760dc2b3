/*
 * Maps each date-range constant for a search to a lowercase string value and back. The static
 * Companion is the only lookup path: it walks getEntries() in declaration order and returns the
 * first constant whose value matches, or null.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;
import unnamed.FlowUtils;

public enum SearchDateTypes {
    TODAY("today"),
    YESTERDAY("yesterday"),
    LAST_7_DAYS("last_7_days"),
    LAST_30_DAYS("last_30_days"),
    CUSTOM("custom")
    ;
    /**
     * Created once from values() during class initialization; getEntries() always returns this
     * same object, so TODAY is tried first and CUSTOM last.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;
    SearchDateTypes(String value) {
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
         * Compares the stored values with FlowUtils.areEqual. When nothing matches, the method
         * returns null rather than a default such as CUSTOM, so callers must check the result.
         */
        public SearchDateTypes find(String value) {
            for (SearchDateTypes fileType: (Iterable<SearchDateTypes>) SearchDateTypes.getEntries()) {
                if (FlowUtils.areEqual(fileType.getValue(), value)) {
                    return fileType;
                }
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion(null);
}
