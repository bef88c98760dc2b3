// Stands in for androidx.lifecycle Lifecycle: called members only.
package unnamed;

public abstract class LifecycleBase {
    /** The last event the owner went through, null before the first. */
    public abstract LifecycleEvent getLastEvent();
}
