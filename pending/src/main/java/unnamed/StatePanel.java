/*
 * Composable slot content that shows at most one settings entry. It shows an intro entry when
 * showIntro is set, otherwise a details entry when showDetails is set, otherwise nothing. Each
 * branch opens a group with its own key and remembers the click action, rebuilding it only when
 * its inputs change. The group is closed before returning.
 */
package unnamed;

public final class StatePanel implements ComposableSlotLambda {
    public final boolean showIntro;
    public final FileReceiveViewModel state;
    public final boolean showDetails;
    public final boolean enabled;
    public final ReceiveModule action;
    public final boolean compact;

    public StatePanel(boolean showIntro, FileReceiveViewModel state, boolean showDetails, boolean enabled, ReceiveModule action, boolean compact) {
        this.showIntro = showIntro;
        this.state = state;
        this.showDetails = showDetails;
        this.enabled = enabled;
        this.action = action;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope contentScope = (ContentScope) scopeArg;
        ParcelWriter parcelWriter = (ParcelWriter) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        contentScope.getClass();
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear, for
        // example 16 or 18; for 0 or 17 it is true.
        if (parcelWriter.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            // A remembered value equal to this sentinel is handled like a change, so the action
            // gets created.
            SentinelValue empty = Sentinels.EMPTY;
            if (this.showIntro) {
                parcelWriter.startGroup(869972090);
                FileReceiveViewModel fileReceiveViewModel = this.state;
                boolean changed = parcelWriter.changedInstance(fileReceiveViewModel);
                Object remembered = parcelWriter.rememberedValue();
                // The action is recreated only when the view model instance changed or the slot
                // holds the sentinel; otherwise the stored action is reused.
                if (changed || remembered == empty) {
                    remembered = new ReceiveAction(fileReceiveViewModel, 7);
                    parcelWriter.updateRememberedValue(remembered);
                }
                SettingsSection.entry(
                        (ActionSupplier) remembered,
                        null,
                        false,
                        null,
                        null,
                        ComposableSupport.lambda(-790359561, new SlotContent((byte) 0, 5, compact), parcelWriter),
                        parcelWriter,
                        0x180000,
                        62);
                parcelWriter.end(false);
            } else {
                if (this.showDetails) {
                    parcelWriter.startGroup(870613821);
                    boolean enabled = this.enabled;
                    boolean changed = parcelWriter.changed(enabled);
                    ReceiveModule module = this.action;
                    // The flag and the module are both checked, and the non-short-circuit or makes
                    // both change checks run on every pass.
                    boolean anyChanged = changed | parcelWriter.changedInstance(module);
                    Object remembered = parcelWriter.rememberedValue();
                    if (anyChanged || remembered == empty) {
                        remembered = new ToggleAction(3, module, enabled);
                        parcelWriter.updateRememberedValue(remembered);
                    }
                    SettingsSection.entry(
                            (ActionSupplier) remembered,
                            null,
                            false,
                            null,
                            null,
                            ComposableSupport.lambda(-142873696, new SlotContent((byte) 0, 6, enabled), parcelWriter),
                            parcelWriter,
                            0x180000,
                            62);
                } else {
                    // With neither flag set, an empty group is still opened so that the shared
                    // end(false) below stays balanced.
                    parcelWriter.startGroup(861025924);
                }
                parcelWriter.end(false);
            }
        } else {
            parcelWriter.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
