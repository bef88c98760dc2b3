package unnamed;

/**
 * A listener of LocalHttpServerManager: told when the server starts or stops, when a screen
 * stream is attached, and closed when the screen stream ends.
 */
public interface StreamClient {
    void onServerStarted();

    void onServerStopped();

    void onScreenStreamChanged();

    /**
     * Called when the screen stream ends, which is separate from onServerStopped.
     */
    void close();
}
