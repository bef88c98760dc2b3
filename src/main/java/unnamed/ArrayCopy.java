package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class ArrayCopy {
    /** AlbumAccessibleSettingActivity: which albums browsers may open. */
    public static final ComposableContent ALBUM_ACCESSIBLE = new ComposableContent(-1416583205, new AlbumAccessScreen(), false);

    /**
     * This class holds static members only and is never instantiated.
     */
    private ArrayCopy() {
    }

    /** A row of the settings page (AboutScreenContent's default section); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }
}
