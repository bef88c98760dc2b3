package unnamed;

/**
 * Stands in for androidx.compose.runtime.RememberObserver: a remembered value told when its group
 * leaves the composition (or the composition is disposed).
 */
public interface RememberObserver {
    void onForgotten();
}
