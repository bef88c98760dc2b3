// Stands in for androidx.compose.runtime.Composer as the decompiled composables under this name
// call it (NetworkUtils.ClipboardSyncToggle, MediaUtils): called members only.
package unnamed;

public interface ParcelWriter {
    void startRestartGroup(int key);

    /** Whether the body of the current restart group must run (changed parameters or invalid). */
    boolean shouldExecute(int flags, boolean parametersChanged);

    Object consume(LocalKey key);

    /** The next slot's value, or ComposerCompanion.Empty when the slot is new. */
    Object rememberedValue();

    void updateRememberedValue(Object value);

    /** Stores value in the next slot and says whether it differs from the one stored last time. */
    boolean changed(Object value);

    void skipToGroupEnd();

    /** Ends the restart group; null when the group cannot restart. */
    ComposerScope endRestartGroup();

    /** changed(Boolean) (MediaUtils.ElevatedSurface). */
    boolean changedFlag(boolean value);

    /** Stores value in the next slot and says whether it is another instance than last time. */
    boolean changedInstance(Object value);

    /** Starts the group of a composable's default parameter expressions. */
    void startDefaults();

    /** Whether the default parameter expressions must run again (not only on first composition). */
    boolean getDefaultsInvalid();

    void endDefaults();

    void startReplaceGroup(int key);

    /** Ends the current group; isNode says whether it was a node group. */
    void endGroup(boolean isNode);
}
