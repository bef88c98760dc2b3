/*
 * Adapts one of two rendering calls to a two-argument callback: invoke casts its first argument to
 * a ParcelWriter and forwards it, with the stored first, second and block values and the stored
 * flags with bit 0x1 set, to HeaderHelper.render for kind 0 or to NavigationUtils.navigate for
 * every other kind, returning Unit.INSTANCE either way.
 */
package unnamed;

public final class ComposeLambdaWrapper extends LambdaBase implements FoldOperation
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final FoldOperation block;
    public final int flags;

    @Override
    public final Object invoke(final Object writerArg, final Object flagsArg) {
        final ParcelWriter parcelWriter = (ParcelWriter) writerArg;
        ((Number) flagsArg).intValue();
        switch (this.kind) {
            default: {
                NavigationUtils.navigate((NavigationTarget) this.first, (CoroutineContextLike) this.second, this.block, parcelWriter, FlagUtils.updateFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                HeaderHelper.render((ActionSupplier) this.first, (HeaderStyle) this.second, (Shape) this.block, parcelWriter, FlagUtils.updateFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind picks the branch in invoke, so first, second and block must match the types that branch
     * casts them to, or invoke throws ClassCastException.
     */
    public ComposeLambdaWrapper(Object first, Object second, final FoldOperation block, final int flags, final int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.block = block;
        this.flags = flags;
    }
}
