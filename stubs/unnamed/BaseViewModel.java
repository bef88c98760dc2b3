package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for androidx's {@code ViewModel}: a screen's state holder that outlives the activity
 * instance, with a coroutine scope on the main thread that is cancelled when the view model is
 * cleared.
 */
public abstract class BaseViewModel {
    private volatile CoroutineScope viewModelScope;
    private volatile boolean cleared;

    /** The scope of this view model: main thread, supervisor job, cancelled by {@link #clear()}. */
    public final CoroutineScope getViewModelScope() {
        CoroutineScope scope = this.viewModelScope;
        if (scope == null) {
            synchronized (this) {
                scope = this.viewModelScope;
                if (scope == null) {
                    scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                            .plus(ExecutorsKt.from(MainThreadExecutor.main)));
                    if (this.cleared) {
                        CoroutineScopeKt.cancel(scope, null);
                    }
                    this.viewModelScope = scope;
                }
            }
        }
        return scope;
    }

    /** Called once when the owner is gone for good; release listeners and resources here. */
    public void onCleared() {
    }

    /** Cancels the scope and calls {@link #onCleared()}; done by the store that holds this. */
    public final void clear() {
        this.cleared = true;
        CoroutineScope scope = this.viewModelScope;
        if (scope != null) {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        onCleared();
    }
}
