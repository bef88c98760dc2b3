/*
 * Composable lambda that captures the arguments of an alert dialog call and replays them through
 * CoroutineActive.alertDialog when invoked with a composer.
 */
package unnamed;

public final class ParamLambda implements FoldOperation {
    public final String title;
    public final String subtitle;
    public final FoldOperation content;
    public final boolean enabled;
    public final ActionSupplier onDismiss;
    public final ActionSupplier onConfirm;
    public final boolean dismissible;
    public final int changedFlags;
    public final int defaultFlags;

    public ParamLambda(String title, String subtitle, FoldOperation content, boolean enabled, ActionSupplier onDismiss, ActionSupplier onConfirm, boolean dismissible, int changedFlags, int defaultFlags) {

        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.dismissible = dismissible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ParcelWriter composer = (ParcelWriter)first;
        ((Integer)second).getClass();
        // Sets the lowest bit of the captured change flags before recomputing them, while
        // defaultFlags pass through unchanged. For example, captured flags 6 become 7 before
        // updateChangedFlags.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // Title, subtitle, content, enabled, both actions and dismissible are forwarded in their
        // captured order.
        CoroutineActive.alertDialog(title, subtitle, content, enabled, onDismiss, onConfirm, dismissible, composer, flags, defaultFlags);
        return Unit.a;
    }
}
