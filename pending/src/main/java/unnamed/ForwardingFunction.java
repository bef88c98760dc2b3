/*
 * Packages a fixed set of render arguments so a later two-argument call can replay them. The
 * constructor stores twelve values, and invoke casts its first argument to ComposerRef, unboxes
 * the second as an Integer and ignores it, then passes every stored value to UiToolkit.render and
 * returns UnitValue.INSTANCE. The same instance can be invoked repeatedly with the same stored
 * arguments.
 */
package unnamed;

public final class ForwardingFunction implements BiCallback {
    public final DragTracker content;
    public final ScrollSpec colors;
    public final ShapeRef scrollSpec;
    public final CoroutineContextLike motionState;
    public final BorderSpec enabled;
    public final MotionState shape;
    public final ValueMapper border;
    public final ColorSet dragState;
    public final boolean layoutHost;
    public final ScreenModifier screenState;
    public final int flags;
    public final int extraFlags;
    public ForwardingFunction(
            ScreenModifier screenState,
            DragTracker content,
            ScrollSpec colors,
            ShapeRef scrollSpec,
            CoroutineContextLike motionState,
            boolean layoutHost,
            MotionState shape,
            ColorSet dragState,
            BorderSpec enabled,
            ValueMapper border,
            int flags,
            int extraFlags
    ) {
        this.screenState = screenState;
        this.content = content;
        this.colors = colors;
        this.scrollSpec = scrollSpec;
        this.motionState = motionState;
        this.layoutHost = layoutHost;
        this.shape = shape;
        this.dragState = dragState;
        this.enabled = enabled;
        this.border = border;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        ComposerRef composerRef = (ComposerRef) composer;
        ((Integer) intFlag).intValue();

        // Both flag words go through FlagUtils.updateChangedFlags before the call, and flags first
        // has its lowest bit set by OR-ing with 1; extraFlags is passed unchanged apart from that
        // helper.
        UiToolkit.render(
                this.screenState,
                this.content,
                this.colors,
                this.scrollSpec,
                this.motionState,
                this.layoutHost,
                this.shape,
                this.dragState,
                this.enabled,
                this.border,
                composerRef,
                FlagUtils.updateChangedFlags(this.flags | 1),
                FlagUtils.updateChangedFlags(this.extraFlags)
        );

        return UnitValue.INSTANCE;
    }
}
