package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class AboutScreens {
    /** The About screen of AboutActivity. */
    public static final ComposableContent ABOUT = new ComposableContent(-1893261312, new AboutContent(), false);

    private AboutScreens() {
    }
}
