package unnamed;

/**
 * Receives loading lifecycle events: start and cancel, plus loaded, updated and removed events for
 * each message.
 */
public interface LoadListener {
    void onLoaded(ChatMessage message);

    void onStarted();

    void onCancelled();

    void onRemoved(ChatMessage message);

    void onUpdated(ChatMessage message);
}
