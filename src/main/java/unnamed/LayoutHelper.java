package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class LayoutHelper {
    /** The main screen of ComposeActivity: server state, address, start and stop. */
    public static final ComposableContent MAIN = new ComposableContent(-1309845062, new MainScreenContent(), false);

    /** The access settings screen of AccessSettingActivity: uploads, deletes and category limits. */
    public static final ComposableContent ACCESS_SETTING = new ComposableContent(-1705129452, new AccessSettingScreen(), false);

    private LayoutHelper() {
    }

    /**
     * A settings row as the ParcelWriter composables call it (NetworkUtils.ClipboardSyncToggle,
     * MediaUtils.AuthSettingsSection): the title over the summary, and a switch showing checked that
     * hands the wanted value to onCheckedChange. Bit 8 of defaults: enabled takes its default, true.
     * The views are emitted through Composer, the composer of the stand-in UI.
     */
    public static void settingsSwitch(String title, String summary, boolean checked, boolean enabled, Mapper onCheckedChange,
            ParcelWriter composer, int changed, int defaults) {
        // Bit 8 set means the caller left enabled at its default, so the argument is ignored:
        // defaults 8 with enabled false still gives true.
        boolean isEnabled = (defaults & 8) != 0 || enabled;
        // The ParcelWriter passed in must be a Composer, or the cast throws.
        Composer c = (Composer) composer;
        // Must be closed by the endGroup below, or the groups after it go out of line.
        c.startReplaceGroup(-1930412755);
        ComposeWidgets.Row(c, () -> {
            ComposeWidgets.Column(c, () -> {
                ComposeWidgets.Text(title, c);
                ComposeWidgets.Text(summary, c);
            });
            // The switch does not flip itself: it shows checked, and the caller has to store the
            // value it is handed.
            ComposeWidgets.Switch(checked, isEnabled, onCheckedChange::map, c);
        });
        c.endGroup(false);
    }
}
