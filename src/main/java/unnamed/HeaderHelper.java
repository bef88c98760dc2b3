package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class HeaderHelper {
    /** The SD card access screen of SdCardPermissionGrantActivity. */
    public static final ComposableContent SD_CARD_GRANT = new ComposableContent(-1371533568, new SdCardGrantContent(), false);

    /**
     * Holds only static content, so no instance is ever made.
     */
    private HeaderHelper() {
    }

    /** The header of the settings page's last section (AboutScreenContent case 17); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }
}
