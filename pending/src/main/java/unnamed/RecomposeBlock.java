/*
 * Stores the arguments for FileUriUtils.render and replays that call when invoked with a
 * ParcelWriter, ignoring the second argument.
 */
package unnamed;

public final class RecomposeBlock
implements FoldOperation {
    public final long packedValue;
    public final ShapeSpec shape;
    public final ActionSupplier supplier;
    public final RecomposeTarget recomposeTarget;
    public final int changed;
    public final AnimationConfig animation;

    public RecomposeBlock(ActionSupplier actionSupplier, long l, RecomposeTarget recomposeTarget, AnimationConfig animationConfig, ShapeSpec shape, int n) {
        this.supplier = actionSupplier;
        this.packedValue = l;
        this.recomposeTarget = recomposeTarget;
        this.animation = animationConfig;
        this.shape = shape;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ParcelWriter parcelWriter = (ParcelWriter) object;
        // Bit 0 of changed is always set before updateChangedFlags, as in ComposeCallbackBlock;
        // render receives the flags along with the six stored values.
        int changedFlags = ChangedBits.updateChangedFlags(this.changed | 1);
        FileUriUtils.render(this.supplier, this.packedValue, this.recomposeTarget, this.animation, this.shape, parcelWriter, changedFlags);
        return Empty.INSTANCE;
    }
}
