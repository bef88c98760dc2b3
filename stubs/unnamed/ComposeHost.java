package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stands in for androidx.activity.compose.ComponentActivityKt.setContent: composes the content
 * into a new root view set as the activity's content (padded by the system bars, since the
 * screens draw edge to edge) with the app's colour scheme provided, recomposes it when state it
 * read changes, and disposes the composition when the activity is destroyed.
 */
public final class ComposeHost {
    /** The app's theme (its MaterialTheme around each screen): the colour scheme for an activity; null for none. */
    public static java.util.function.Function<Activity, ColorPalette> theme;

    private ComposeHost() {
    }

    public static Composer setContent(Activity activity, ComposableContent content) {
        // A new root on each call, unlike setContent, which reuses the activity's existing
        // ComposeView.
        FrameLayout root = new FrameLayout(activity);
        root.setFitsSystemWindows(true);
        Composer composer = new Composer(activity, root);
        if (theme != null) {
            composer.locals.put(ComposeWidgets.LocalColorScheme, theme.apply(activity));
        }
        activity.setContentView(root);
        composer.setContent(content);
        activity.registerActivityLifecycleCallbacks(new ViewModelStore.ActivityEnd(activity, composer::dispose));
        return composer;
    }
}
