package unnamed;

/**
 * A row of the settings page. The first commit's Clamp (pending/, with merged text-field, zip and
 * path helpers) holds one composable of this shape, showLabelIfEnabled: a switch over a setting
 * (AccessSettingManager.notificationAccessDelegate) and a toggle (IntCallback 29) that no file
 * holds.
 */
public final class Clamp {
    private Clamp() {
    }

    /** A row of the settings page (AboutScreenContent case 16); no file holds its setting and toggle. */
    public static void render(int changed, Composer composer) {
    }
}
