package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class EmojiInputHelper {
    /** DirectoryAccessibleSettingActivity: which folders browsers may open. */
    public static final ComposableContent DIRECTORY_ACCESSIBLE = new ComposableContent(-1416583206, new DirectoryAccessScreen(), false);

    /**
     * This only holds the shared ComposableContent and is never instantiated.
     */
    private EmojiInputHelper() {
    }
}
