package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for androidx's {@code ViewModelStore} and the store that a {@code ComponentActivity}
 * owns: view models by key; an activity's store is cleared when the activity is destroyed (this
 * stand-in does not carry a store over to an activity recreated for a configuration change).
 */
public final class ViewModelStore {
    private static final Map<Activity, ViewModelStore> STORES = new WeakHashMap<>();

    private final HashMap<String, BaseViewModel> map = new HashMap<>();

    /** The store of the activity, made on first use. */
    public static ViewModelStore of(Activity activity) {
        synchronized (STORES) {
            ViewModelStore store = STORES.get(activity);
            if (store == null) {
                store = new ViewModelStore();
                STORES.put(activity, store);
                ViewModelStore owned = store;
                activity.registerActivityLifecycleCallbacks(new ActivityEnd(activity, () -> {
                    synchronized (STORES) {
                        STORES.remove(activity);
                    }
                    owned.clear();
                }));
            }
            return store;
        }
    }

    public synchronized BaseViewModel get(String key) {
        return this.map.get(key);
    }

    public synchronized void put(String key, BaseViewModel viewModel) {
        BaseViewModel old = this.map.put(key, viewModel);
        if (old != null) {
            old.clear();
        }
    }

    public void clear() {
        ArrayList<BaseViewModel> models;
        synchronized (this) {
            models = new ArrayList<>(this.map.values());
            this.map.clear();
        }
        for (BaseViewModel model : models) {
            model.clear();
        }
    }

    /** Runs an action when the given activity is destroyed. */
    static final class ActivityEnd implements Application.ActivityLifecycleCallbacks {
        final Activity activity;
        final Runnable action;

        ActivityEnd(Activity activity, Runnable action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == this.activity) {
                activity.unregisterActivityLifecycleCallbacks(this);
                this.action.run();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
