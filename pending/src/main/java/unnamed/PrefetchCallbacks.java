package unnamed;

public final class PrefetchCallbacks implements LocalHttpServerListener {
    @Override
    public final void onStart() {
        // Start and stop each launch a log task on the telemetry scope; only the third argument
        // differs (3 versus 2).
        LayoutHelper.launch(Telemetry.scope, null, new LogTask(2, null, 3), 3);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
        LayoutHelper.launch(Telemetry.scope, null, new LogTask(2, null, 2), 3);
    }
}
