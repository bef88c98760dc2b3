package unnamed;

/**
 * The server listener under its lifecycle-style names: start and stop of the server, resume when a
 * screen stream is attached and pause when it is closed.
 */
public interface LocalHttpServerListener extends StreamClient {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    @Override
    default void onServerStarted() {
        onStart();
    }

    @Override
    default void onServerStopped() {
        onStop();
    }

    @Override
    default void onScreenStreamChanged() {
        // Any change of the screen stream maps to resume.
        onResume();
    }

    @Override
    default void close() {
        // Close maps to pause, never to stop.
        onPause();
    }
}
