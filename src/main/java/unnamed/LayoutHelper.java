package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class LayoutHelper {
    /** The main screen of ComposeActivity: server state, address, start and stop. */
    public static final ComposableContent MAIN = new ComposableContent(-1309845062, new MainScreenContent(), false);

    private LayoutHelper() {
    }

    /**
     * A settings row (title, summary, switch) as the ParcelWriter composables call it
     * (NetworkUtils.ClipboardSyncToggle). No composer implements ParcelWriter yet, so nothing can
     * reach this; the Composer screens use ComposeWidgets.Switch.
     */
    public static void settingsSwitch(String title, String summary, boolean checked, boolean enabled, Mapper onCheckedChange,
            ParcelWriter composer, int changed, int defaults) {
        throw new UnsupportedOperationException("settingsSwitch needs a ParcelWriter composer: " + title);
    }
}
