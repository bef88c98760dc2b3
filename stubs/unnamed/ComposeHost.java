package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stands in for androidx.activity.compose.ComponentActivityKt.setContent: composes the content
 * into a new root view set as the activity's content (padded by the system bars, since the
 * screens draw edge to edge), recomposes it when state it read changes, and disposes the
 * composition when the activity is destroyed.
 */
public final class ComposeHost {
    private ComposeHost() {
    }

    public static Composer setContent(Activity activity, ComposableContent content) {
        FrameLayout root = new FrameLayout(activity);
        root.setFitsSystemWindows(true);
        Composer composer = new Composer(activity, root);
        activity.setContentView(root);
        composer.setContent(content);
        activity.getApplication().registerActivityLifecycleCallbacks(new DisposeOnDestroy(activity, composer));
        return composer;
    }

    static final class DisposeOnDestroy implements Application.ActivityLifecycleCallbacks {
        final Activity activity;
        final Composer composer;

        DisposeOnDestroy(Activity activity, Composer composer) {
            this.activity = activity;
            this.composer = composer;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == this.activity) {
                this.composer.dispose();
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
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
