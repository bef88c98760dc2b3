package unnamed;

/** A row of the settings page. */
public final class Preconditions {
    /**
     * This holds only the static render entry, and the private constructor keeps it from being
     * instantiated.
     */
    private Preconditions() {
    }

    /** A row of the settings page (AboutScreenContent's default section); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }
}
