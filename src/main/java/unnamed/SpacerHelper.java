package unnamed;

/** A space between the rows of the settings page. */
public final class SpacerHelper {
    private SpacerHelper() {
    }

    /** The space in the settings page (AboutScreenContent case 16): 16 dp high. */
    public static void render(int changed, Composer composer) {
        // Draws a fixed 16 dp gap and nothing else.
        ComposeWidgets.Spacer(16.0F, composer);
    }
}
