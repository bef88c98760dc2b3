// Stands in for Compose material3's LocalMinimumInteractiveComponentSize: the composition local
// giving the minimum touch target size.
package unnamed;

public final class TouchTargets {
    public static final LocalKey local = new LocalKey("LocalMinimumInteractiveComponentSize");

    private TouchTargets() {
    }
}
