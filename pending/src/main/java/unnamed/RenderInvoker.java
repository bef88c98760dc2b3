/*
 * Captures every argument for one IdleState.render call so that it can be run later as a
 * two-argument function. The constructor only stores values. invoke supplies the ParcelWriter it
 * receives as its first argument and two values derived from the stored ints, then returns
 * UnitResult.INSTANCE.
 */
package unnamed;

public final class RenderInvoker implements FoldOperation {

    public final ResultHolder stateHolder;

    public final Mapper measurePolicy;

    public final CoroutineContextLike density;

    public final FontMetricsSpec fontMetrics;

    public final ThrowHelper2 focusManager;

    public final Mapper placementPolicy;

    public final FlowSource scrollState;

    public final DrawStyleSource modifierChain;

    public final boolean enabled;

    public final int maxLines;

    public final int minLines;

    public final ClipSpec clip;

    public final ColorSpec color;

    public final boolean visible;

    public final ComposableSlotLambda alignment;

    /**
     * Its lowest bit is set before it goes through ComposeFlags.update in invoke.
     */
    public final int widthPx;

    public final int heightPx;

    public RenderInvoker(ResultHolder stateHolder, Mapper measurePolicy, CoroutineContextLike density, FontMetricsSpec fontMetrics, ThrowHelper2 focusManager, Mapper placementPolicy, FlowSource scrollState, DrawStyleSource modifierChain, boolean enabled, int maxLines, int minLines, ClipSpec clip, ColorSpec color, boolean visible, ComposableSlotLambda alignment, int widthPx, int heightPx) {
        this.stateHolder = stateHolder;
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.fontMetrics = fontMetrics;
        this.focusManager = focusManager;
        this.placementPolicy = placementPolicy;
        this.scrollState = scrollState;
        this.modifierChain = modifierChain;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.clip = clip;
        this.color = color;
        this.visible = visible;
        this.alignment = alignment;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParcelWriter parcelWriter = (ParcelWriter) obj;
        ((Integer) obj2).intValue();
        int b = ComposeFlags.update(widthPx | 1);
        int heightPx = this.heightPx;
        IdleState.render(this.stateHolder, this.measurePolicy, this.density, this.fontMetrics, this.focusManager, this.placementPolicy, this.scrollState, this.modifierChain, this.enabled, this.maxLines, this.minLines, this.clip, this.color, this.visible, this.alignment, parcelWriter, b, ComposeFlags.update(heightPx));
        return UnitResult.INSTANCE;
    }
}
