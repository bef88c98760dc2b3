/*
 * Listener told the owner and event on each lifecycle change.
 */
package unnamed;

public interface ResultListener extends BaseListener {
    void onStateChanged(LifecycleServiceOwner owner, LifecycleEvent event);
}
