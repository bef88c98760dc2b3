/*
 * Launches a ConnectionCoroutine in the telemetry scope when the server starts or stops, with a
 * last argument of 3 on start and 2 on stop; the other callbacks do nothing.
 */
package unnamed;

public final class PrefetchCallbacks implements StreamClient {
    @Override
    public final void onServerStarted() {
        CoroutineUtils.launch(Telemetry.scope, null, new ConnectionCoroutine(2, null, 3), 3);
    }

    @Override
    public final void onScreenStreamChanged() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onServerStopped() {
        CoroutineUtils.launch(Telemetry.scope, null, new ConnectionCoroutine(2, null, 2), 3);
    }
}
