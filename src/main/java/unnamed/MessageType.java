package unnamed;

/** What a chat message carries: text, one file, or several files. */
public enum MessageType {
    TEXT,
    /**
     * FILE is for exactly one file; FILES is for more than one.
     */
    FILE,
    FILES
}
