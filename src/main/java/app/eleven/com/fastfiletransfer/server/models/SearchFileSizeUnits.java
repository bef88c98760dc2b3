/*
 * Maps file-size unit constants to lowercase string values and back. The static Companion owns the
 * lookup: it scans getEntries() in declaration order and returns the first matching constant, or
 * null.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;
import unnamed.FlowUtils;

public enum SearchFileSizeUnits {
    GB("gb"),
    MB("mb"),
    KB("kb")
    ;
    /**
     * Created once from values() during class initialization, so find checks GB, then MB, then KB.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;
    SearchFileSizeUnits(String value) {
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
         * Each constant's value is tested with FlowUtils.areEqual. An argument that equals none of
         * the values returns null, so the caller has to decide which unit applies by default.
         */
        public SearchFileSizeUnits find(String value) {
            for (SearchFileSizeUnits fileType: (Iterable<SearchFileSizeUnits>) SearchFileSizeUnits.getEntries()) {
                if (FlowUtils.areEqual(fileType.getValue(), value)) {
                    return fileType;
                }
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion(null);
}
