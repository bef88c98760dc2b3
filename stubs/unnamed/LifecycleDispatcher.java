// Stands in for androidx.lifecycle ServiceLifecycleDispatcher: passes a service's lifecycle events
// to its registry.
package unnamed;

public final class LifecycleDispatcher {
    public final LifecycleRegistryImpl registry;

    public LifecycleDispatcher(LifecycleServiceOwner owner) {
        this.registry = new LifecycleRegistryImpl(owner);
    }

    /**
     * Passes the event at once; ServiceLifecycleDispatcher posts it through a Handler.
     */
    public void handleLifecycleEvent(LifecycleEvent event) {
        this.registry.handleEvent(event);
    }
}
