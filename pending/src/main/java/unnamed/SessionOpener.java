package unnamed;

/**
 * Opens a session for a string key. It is itself AutoCloseable, so it can be used in
 * try-with-resources.
 */
public interface SessionOpener extends AutoCloseable {
    SessionResult openSession(String key);
}
