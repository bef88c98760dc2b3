/*
 * Keeps at most one pending mutation per mutex in an atomic reference; mutate swaps in a new
 * request with compare-and-set and fails the displaced one's completion with a MutationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {
    public final AtomicReference<MutationRequest> pendingMutation;
    public final MutationLock scope;

    public MutatorMutex() {
        AtomicReference<MutationRequest> pendingMutation = new AtomicReference<>(null);
        this.pendingMutation = pendingMutation;
        MutationLock scope = ShapeProvider.createLock();
        this.scope = scope;
    }

    // Replaces the pending mutation unless it has a higher priority; the replaced one is interrupted.
    public static final void mutate(MutatorMutex mutex, MutationRequest mutation) {
        AtomicReference pendingMutation = mutex.pendingMutation;
        MutationRequest oldMutation, other;

        while (true) {
            oldMutation = (MutationRequest) pendingMutation.get();
            // A new request whose priority compares lower than the pending one is rejected; an
            // equal priority replaces it.
            if (oldMutation != null && ((mutation.priority.compareTo(oldMutation.priority)) < 0)) {
                throw new CancellationException("Current mutation had a higher priority");
            }

            while (true) {
                if (pendingMutation.compareAndSet(oldMutation, mutation)) {
                    if (oldMutation != null) oldMutation.completion.completeExceptionally(new MutationException("Mutation interrupted", 0));
                    return;
                }

                else {
                    other = (MutationRequest)pendingMutation.get();
                    // Only a reread of the same old request retries the swap directly; any other
                    // value returns to the outer loop so the priority check runs again against it.
                    if (other != oldMutation) {
                        break;
                    }
                }
            }
        }
    }
}
