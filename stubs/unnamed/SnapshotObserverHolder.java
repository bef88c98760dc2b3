// Stands in for Compose UI's OwnerSnapshotObserver and its SnapshotStateObserver. The stand-in
// runtime has no snapshot system outside composition: observeReads runs the block, and
// onChanged is kept with its scope for a caller that reports a change through notifyChanged.
package unnamed;

import java.util.HashMap;

public final class SnapshotObserverHolder {
    public final StateObserver observer = new StateObserver();

    public static final class StateObserver {
        final HashMap<Object, kotlin.jvm.functions.Function1> scopes = new HashMap<>();

        public void observeReads(Object scope, kotlin.jvm.functions.Function1 onChanged, kotlin.jvm.functions.Function0 block) {
            synchronized (this.scopes) {
                this.scopes.put(scope, onChanged);
            }
            block.invoke();
        }

        /** Runs the change callback of every scope observed so far. */
        @SuppressWarnings("unchecked")
        public void notifyChanged() {
            HashMap<Object, kotlin.jvm.functions.Function1> copy;
            synchronized (this.scopes) {
                copy = new HashMap<>(this.scopes);
            }
            for (java.util.Map.Entry<Object, kotlin.jvm.functions.Function1> entry : copy.entrySet()) {
                entry.getValue().invoke(entry.getKey());
            }
        }
    }
}
