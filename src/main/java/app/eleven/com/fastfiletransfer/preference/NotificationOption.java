/*
 * Three notification modes keyed by the integer codes 0 to 2; Companion.find maps a code back to
 * its mode and falls back to WHEN_SERVICE_STARTED, not NONE, when nothing matches.
 */
package app.eleven.com.fastfiletransfer.preference;

import java.util.Iterator;

import unnamed.CoroutineUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

public enum NotificationOption {
    NONE(0),
    WHEN_SERVICE_STARTED(1),
    ALWAYS(2);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Entries keep declaration order, which is the order find scans.
     */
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
         * The loop returns as soon as a code matches, so falling out of it leaves obj null and the
         * fallback always applies: find(1) returns WHEN_SERVICE_STARTED by a match and find(7)
         * returns it by default.
         */
        public final NotificationOption find(int value) {
            Object obj;
            Iterator it = NotificationOption.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                NotificationOption notificationOption = (NotificationOption) obj;
                if (notificationOption.getValue() == value) {
                    return notificationOption;
                }
            }
            NotificationOption notificationOption2 = (NotificationOption) obj;
            return notificationOption2 == null ? NotificationOption.WHEN_SERVICE_STARTED : notificationOption2;
        }
    }

    NotificationOption(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

}
