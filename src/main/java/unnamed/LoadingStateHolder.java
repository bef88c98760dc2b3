/*
 * Holds two loading flags and runs a load action in a child coroutine scope built with the source
 * registry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LoadingStateHolder {
    public CancellableContinuation job;
    public final ServiceRegistry source;
    public final LoadingFlags loading;

    public LoadingStateHolder(ServiceRegistry source) {
        this.source = source;
        this.loading = new LoadingFlags(false);
    }

    public final void resetLoading() {
       // Clears only the reset flag; the loading flag keeps its value.
       loading.reset.setValue(false);

    }

    public final boolean isLoading() {
        final LoadingFlags flags = this.loading;
        // Both flag values are unboxed, so each must hold a non-null Boolean; either one being
        // true counts as loading.
        return (Boolean) flags.loading.getValue() || (Boolean) flags.reset.getValue();
    }

    public final Object loadData(final LoadAction action, final Continuation continuation) {
        // The load block gets a reset block, and coroutineScope waits for all its children; a
        // suspended run returns the COROUTINE_SUSPENDED marker, otherwise Unit.
        final Object result = CoroutineScopeKt.coroutineScope(new LoadCall(action, this.source, new LoadBlock(this, new ResetBlock(this, null, 2), action, null, 1), null, 3), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
