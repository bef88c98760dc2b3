package unnamed;

/**
 * Screen contents of the access setting screens that the activities read.
 */
public final class NavigationUtils {
    /** CategoryAccessibleSettingActivity: which categories browsers may open. */
    public static final ComposableContent CATEGORY_ACCESSIBLE = new ComposableContent(-1416583207, new CategoryAccessScreen(), false);

    private NavigationUtils() {
    }
}
