// Stands in for androidx.lifecycle LifecycleRegistry: records the events its owner goes through.
package unnamed;

public final class LifecycleRegistryImpl extends LifecycleBase {
    public final LifecycleServiceOwner owner;
    private volatile LifecycleEvent lastEvent;

    public LifecycleRegistryImpl(LifecycleServiceOwner owner) {
        this.owner = owner;
    }

    /** Told of each event after it is recorded (ContextUtils.lifecycleScope cancels on ON_DESTROY). */
    public final java.util.concurrent.CopyOnWriteArrayList<java.util.function.Consumer<LifecycleEvent>> observers =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Takes any event on any thread; LifecycleRegistry requires the main thread.
     */
    public void handleEvent(LifecycleEvent event) {
        this.lastEvent = event;
        for (java.util.function.Consumer<LifecycleEvent> observer : this.observers) {
            observer.accept(event);
        }
    }

    @Override
    public LifecycleEvent getLastEvent() {
        return this.lastEvent;
    }
}
