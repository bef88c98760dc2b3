package unnamed;

/** A divider line between the sections of the settings page. */
public final class DividerHelper {
    private DividerHelper() {
    }

    /** The divider line in the settings page (AboutScreenContent case 16). */
    public static void render(int changed, Composer composer) {
        // This always draws; nothing here depends on changed.
        ComposeWidgets.Divider(composer);
    }
}
