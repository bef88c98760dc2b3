/*
 * Holds session data and application info for an event whose type is always session start.
 * Equality compares the two fields, while the hash and the string also include the fixed event
 * type.
 */
package unnamed;

public final class SessionEvent {
    public final SessionInfo sessionData;
    public final ApplicationInfo2 applicationInfo;

    public SessionEvent(SessionInfo sessionInfo, ApplicationInfo2 applicationInfo) {
        this.sessionData = sessionInfo;
        this.applicationInfo = applicationInfo;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) other;
        if (this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes (typeHash*31 + sessionHash)*31 + appHash, where the type term is the same for
        // all instances.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (EventType.SESSION_START.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SessionEvent(eventType=" + EventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
