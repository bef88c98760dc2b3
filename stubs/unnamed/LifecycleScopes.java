package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for androidx's {@code lifecycleScope} of an activity: a main-thread coroutine scope
 * that is cancelled when the activity is destroyed.
 */
public final class LifecycleScopes {
    private static final Map<Activity, CoroutineScope> SCOPES = new WeakHashMap<>();

    private LifecycleScopes() {
    }

    public static CoroutineScope getLifecycleScope(Activity activity) {
        synchronized (SCOPES) {
            CoroutineScope scope = SCOPES.get(activity);
            if (scope == null) {
                // lifecycleScope runs on Dispatchers.Main.immediate; this scope dispatches through
                // MainThreadExecutor.main instead.
                CoroutineScope created = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                        .plus(ExecutorsKt.from(MainThreadExecutor.main)));
                scope = created;
                SCOPES.put(activity, created);
                if (activity.isDestroyed()) {
                    CoroutineScopeKt.cancel(created, null);
                } else {
                    activity.registerActivityLifecycleCallbacks(new ViewModelStore.ActivityEnd(activity, () -> {
                        synchronized (SCOPES) {
                            SCOPES.remove(activity);
                        }
                        CoroutineScopeKt.cancel(created, null);
                    }));
                }
            }
            return scope;
        }
    }
}
