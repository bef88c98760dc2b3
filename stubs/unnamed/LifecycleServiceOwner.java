// Stands in for androidx.lifecycle LifecycleOwner: called members only.
package unnamed;

public interface LifecycleServiceOwner {
    LifecycleBase getLifecycle();
}
