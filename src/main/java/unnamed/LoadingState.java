/*
 * Immutable holder for one enabled flag, fixed at construction.
 */
package unnamed;

public final class LoadingState {
    public final boolean enabled;

    public LoadingState(boolean enabled) {
        this.enabled = enabled;
    }
}
