/*
 * Thirteen navigation tabs, each tagged with an integer code; Companion.find maps a code back to
 * its tab. Unlike the other setting enums here, find has no fallback and throws when the code is
 * unknown.
 */
package app.eleven.com.fastfiletransfer.preference;

import java.util.Iterator;

import unnamed.CoroutineUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;


public enum Tab {
    /**
     * Codes do not follow declaration order: LAST_PAGE is declared first but carries 10, and each
     * of 0 to 12 is used exactly once, so find(0) returns GALLERY.
     */
    LAST_PAGE(10),
    GALLERY(0),
    ALBUM(1),
    ALL_PHOTO(11),
    ALL_VIDEO(12),
    MUSIC(2),
    DOWNLOAD_FOLDER(3),
    INTERNAL_STORAGE(4),
    APP_FOLDER(5),
    TEXT_MESSAGE(6),
    DOCUMENT(7),
    ZIP(8),
    APK(9);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final Tab find(int value) {
            Object obj;
            Iterator it = Tab.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                Tab tab = (Tab) obj;
                if (tab.getValue() == value) {
                    return tab;
                }
            }
            // Any code outside 0 to 12, such as 13, ends here with NoSuchElementException, so
            // callers must pass only codes taken from getValue or handle the exception.
            if (true) throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
            return (Tab) obj;
        }
    }

    Tab(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

}
