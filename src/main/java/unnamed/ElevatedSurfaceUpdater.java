package unnamed;

/**
 * The restart block of MediaUtils.ElevatedSurface: recomposes it with the defaults it resolved, and
 * the changed flags of its first call (bit 1 set: forced).
 */
public final class ElevatedSurfaceUpdater implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * These are captured at the first call, so the restart reuses the same resolved defaults.
     */
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final CoroutineContextLike modifier;
    public final boolean enabled;
    public final BorderColors colors;
    public final int changed;

    public ElevatedSurfaceUpdater(boolean selected, kotlin.jvm.functions.Function0 onClick, CoroutineContextLike modifier, boolean enabled,
            BorderColors colors, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // changed | 1 sets the forced bit so the restart recomposes; the flags passed in here are
        // not used.
        MediaUtils.ElevatedSurface(this.selected, this.onClick, this.modifier, this.enabled, this.colors, (ParcelWriter) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
