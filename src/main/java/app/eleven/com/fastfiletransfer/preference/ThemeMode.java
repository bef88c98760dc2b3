/*
 * Three theme modes keyed by the codes 0 to 2; Companion.find maps a stored code back to its mode
 * and defaults to SYSTEM when none matches.
 */
package app.eleven.com.fastfiletransfer.preference;

import java.util.Iterator;

import unnamed.CoroutineUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

public enum ThemeMode {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = CoroutineUtils.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns directly on a match, so after the loop obj is null and the SYSTEM fallback
         * applies: find(2) gives DARK, while find(5) gives SYSTEM.
         */
        public final ThemeMode find(int value) {
            Object obj;
            Iterator it = ThemeMode.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                ThemeMode themeMode = (ThemeMode) obj;
                if (themeMode.getValue() == value) {
                    return themeMode;
                }
            }
            ThemeMode themeMode2 = (ThemeMode) obj;
            return themeMode2 == null ? ThemeMode.SYSTEM : themeMode2;
        }
    }

    /**
     * The code stored here is the one that find compares against.
     */
    ThemeMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

}
