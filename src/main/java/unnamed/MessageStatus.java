package unnamed;

/** The delivery status of a chat message; UNKNOWN until one is known. */
public enum MessageStatus {
    /**
     * The only status, so every message reads as UNKNOWN.
     */
    UNKNOWN
}
