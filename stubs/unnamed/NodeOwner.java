// Stands in for Compose UI's Owner (the AndroidComposeView a layout node is attached to): called
// members only.
package unnamed;

public interface NodeOwner {
    SnapshotObserverHolder getSnapshotObserver();
}
