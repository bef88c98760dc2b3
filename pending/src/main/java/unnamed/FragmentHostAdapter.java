/*
 * Adapts a HostActivity to the fragment host interfaces: every call forwards straight to the
 * activity, which also serves as context and lifecycle owner. The adapter itself owns a fresh
 * HostFragmentManager and a Handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class FragmentHostAdapter extends HostCallbackBase implements ConfigurationListenerHost, ModelStoreHost,
        BackDispatcherHost, ResultRegistryHost, SavedStateHost, AttachListener {
    public final HostActivity lifecycleOwner;
    public final HostActivity activity;
    public final HostFragmentManager fragmentManager;
    public final Handler handler;
    public final HostActivity context;

    public FragmentHostAdapter(HostActivity hostActivity) {
        this.activity = hostActivity;
        // The no-argument Handler binds to the constructing thread's Looper and throws if that
        // thread has none, so construction must run on a Looper thread.
        Handler handler = new Handler();
        this.fragmentManager = new HostFragmentManager();
        this.context = hostActivity;
        this.lifecycleOwner = hostActivity;
        this.handler = handler;
    }

    @Override
    public final View findViewById(int i) {
        return this.activity.findViewById(i);
    }

    @Override
    public final boolean isWindowAttached() {
        Window window = this.activity.getWindow();
        // peekDecorView does not create the decor view, so this reports false, with no side
        // effects, until the window has one.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final void onAttachFragment(FragmentRef fragment) {
        this.activity.onAttachFragment(fragment);
    }

    @Override
    public final void addOnConfigurationChangedListener(ConfigChangeListener listener) {
        this.activity.addOnConfigurationChangedListener(listener);
    }

    @Override
    public final ResultRegistry getActivityResultRegistry() {
        return this.activity.getActivityResultRegistry();
    }

    @Override
    public final LifecycleBase getLifecycle() {
        // The lifecycle is the activity's mFragmentLifecycleRegistry field, not the result of a
        // getLifecycle call on the activity.
        return this.activity.mFragmentLifecycleRegistry;
    }

    @Override
    public final BackDispatcher getOnBackPressedDispatcher() {
        return this.activity.getOnBackPressedDispatcher();
    }

    @Override
    public final SavedStateStore getSavedStateRegistry() {
        return this.activity.getSavedStateRegistry();
    }

    @Override
    public final ModelStore getViewModelStore() {
        return this.activity.getViewModelStore();
    }

    @Override
    public final void removeOnConfigurationChangedListener(ConfigChangeListener listener) {
        this.activity.removeOnConfigurationChangedListener(listener);
    }
}
