// Stands in for androidx helpers that the decompiled code calls under this name: lifecycle-runtime's
// LifecycleOwner.lifecycleScope, and the lock and cached reflection method of androidx.core's
// ResourcesCompat.ThemeCompat (Theme.rebase before API 29). Called members only. Under the same
// name the settings rows (NavigationAction) call a helper that no file holds, tryLaunch (the app's
// page in a store app), and a back button reads one more of the screens' back arrows
// (defaultContext, see SettingsSection.icon1).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

public final class ContextUtils {
    public static final Object REBASE_LOCK = new Object();
    public static boolean rebaseMethodFetched;
    public static Method rebaseMethod;

    public static final kotlin.jvm.functions.Function2 defaultContext = SettingsSection.icon1;

    private static final Map<LifecycleServiceOwner, CoroutineScope> SCOPES = new WeakHashMap<>();

    private ContextUtils() {
    }

    /**
     * The owner's coroutine scope: runs on the main thread and is cancelled when the owner's
     * lifecycle reaches ON_DESTROY (at once when it already has).
     */
    public static CoroutineScope lifecycleScope(LifecycleServiceOwner owner) {
        synchronized (SCOPES) {
            CoroutineScope scope = SCOPES.get(owner);
            if (scope != null) {
                return scope;
            }
            CoroutineScope created = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                    .plus(ExecutorsKt.from(MainThreadExecutor.main)));
            SCOPES.put(owner, created);
            LifecycleRegistryImpl registry = (LifecycleRegistryImpl) owner.getLifecycle();
            if (registry.getLastEvent() == LifecycleEvent.ON_DESTROY) {
                CoroutineScopeKt.cancel(created, null);
            } else {
                registry.observers.add(event -> {
                    if (event == LifecycleEvent.ON_DESTROY) {
                        synchronized (SCOPES) {
                            SCOPES.remove(owner);
                        }
                        CoroutineScopeKt.cancel(created, null);
                    }
                });
            }
            return created;
        }
    }

    /** Opens the app's page in a store app; false, opening nothing, where no store app is installed. */
    public static boolean tryLaunch(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
