package unnamed;

import android.content.Context;

/**
 * Screen contents read by the activities.
 */
public final class AboutScreens {
    /** The About screen of AboutActivity. */
    public static final ComposableContent ABOUT = new ComposableContent(-1893261312, new AboutContent(), false);

    private AboutScreens() {
    }

    /**
     * One case of AboutScreenContent (a section of the settings page, rows of the About screen) in
     * its own group, as a composable lambda.
     */
    public static void section(Context context, int caseIndex, Composer composer) {
        // Each case gets its own key, -1820 minus its index, so the four sections form separate
        // groups.
        new ComposableContent(-1820 - caseIndex, new AboutScreenContent(context, caseIndex), true).invoke(composer, 0);
    }
}
