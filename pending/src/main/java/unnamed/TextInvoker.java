/*
 * Captures the arguments of one SettingsSection.TextField call and replays them when invoked with
 * a ParcelWriter.
 */
package unnamed;

public final class TextInvoker implements FoldOperation {
    public final boolean enabled;
    public final String text;
    public final boolean singleLine;
    public final ActionSupplier style;
    public final boolean readOnly;
    public final int defaultFlags;
    public final int changedFlags;

    public TextInvoker(String text, boolean singleLine, boolean enabled, boolean readOnly, ActionSupplier style, int changedFlags, int defaultFlags) {
        this.text = text;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object writer, Object changed) {
        ParcelWriter parcelWriter = (ParcelWriter) writer;
        ((Integer) changed).getClass();
        // The low bit is forced on in the stored flags before they go through
        // BitUtils.updateChanged. For example, changedFlags 6 becomes 7. defaultFlags is passed as
        // stored.
        SettingsSection.TextField(this.text, this.singleLine, this.enabled, this.readOnly, this.style, parcelWriter, BitUtils.updateChanged(this.changedFlags | 1), this.defaultFlags);
        return j94.a;
    }
}
