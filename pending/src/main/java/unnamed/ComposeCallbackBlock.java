/*
 * Captures the arguments of a CollectionUtils2.render call and replays that call when invoked with
 * a ParcelWriter, ignoring the second argument and returning Empty.INSTANCE.
 */
package unnamed;

public final class ComposeCallbackBlock
extends LambdaBase
implements FoldOperation {
    public final boolean enabled;
    public final CoroutineContextLike context;
    public final int defaultFlags;
    public final ShapeSpec shape;
    public final int changed;
    public final TextStyles mCurrentTabPos;
    public final String mFragmentManager;
    public final ColorPalette mTabSelector;

    public ComposeCallbackBlock(boolean bl, CoroutineContextLike coroutineContextLike, ColorPalette colorPalette, TextStyles textStyles, String string, ShapeSpec shape, int n, int n2) {
        // 2 matches invoke taking two arguments.
        super(2);
        this.enabled = bl;
        this.context = coroutineContextLike;
        // Field names do not follow the constructor order: the palette lands in mTabSelector, the
        // text styles in mCurrentTabPos and the string in mFragmentManager.
        this.mTabSelector = colorPalette;
        this.mCurrentTabPos = textStyles;
        this.mFragmentManager = string;
        this.shape = shape;
        this.changed = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ParcelWriter parcelWriter = (ParcelWriter) object;
        // Setting bit 0 of changed before updateChangedFlags gives every replay the same low flag.
        int changedFlags = ChangedBits.updateChangedFlags(this.changed | 1);
        CollectionUtils2.render(this.enabled, this.context, this.mTabSelector, this.mCurrentTabPos, this.mFragmentManager, this.shape, parcelWriter, changedFlags, this.defaultFlags);
        return Empty.INSTANCE;
    }
}
