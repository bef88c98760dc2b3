/*
 * Maps the file categories used in a search to lowercase string values and back. The static
 * Companion performs the reverse lookup: it walks getEntries() in declaration order and returns
 * the first constant whose value matches, or null.
 */
package app.eleven.com.fastfiletransfer.server.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;
import unnamed.FlowUtils;

public enum SearchFileTypes {
    IMAGE("image"),
    VIDEO("video"),
    MUSIC("music"),
    DOCUMENT("document"),
    RAR("rar"),
    APK("apk"),
    APP("app"),
    CUSTOM("custom")
    ;
    /**
     * Built once from values() during class initialization; every getEntries() call shares it, and
     * its order runs from IMAGE to CUSTOM.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;
    SearchFileTypes(String value) {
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
         * Matches through FlowUtils.areEqual on the stored value. Unknown input returns null; it
         * is not mapped to CUSTOM.
         */
        public SearchFileTypes find(String value) {
            for (SearchFileTypes fileType: (Iterable<SearchFileTypes>) SearchFileTypes.getEntries()) {
                if (FlowUtils.areEqual(fileType.getValue(), value)) {
                    return fileType;
                }
            }
            return null;
        }
    }

    public static final Companion Companion = new Companion(null);
}
