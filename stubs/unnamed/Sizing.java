// Stands in for Compose foundation's size modifiers: Modifier.requiredSize(size) and
// Modifier.wrapContentSize().
package unnamed;

public final class Sizing {
    private Sizing() {
    }

    /** Forces width and height to size (dp) whatever the incoming constraints are. */
    public static CoroutineContextLike requiredSize(CoroutineContextLike modifier, float size) {
        return modifier.combine(new Size(size, size, true));
    }

    /** Lets the content measure at its own size inside the incoming constraints. */
    public static CoroutineContextLike wrapContent(CoroutineContextLike modifier) {
        return modifier.combine(new Size(Float.NaN, Float.NaN, false));
    }

    /** A size element; NaN means unspecified (wrap content). */
    public static final class Size implements CoroutineContextLike {
        public final float width;
        public final float height;
        public final boolean enforceIncoming;

        Size(float width, float height, boolean required) {
            this.width = width;
            this.height = height;
            this.enforceIncoming = !required;
        }

        @Override
        public CoroutineContextLike combine(CoroutineContextLike other) {
            return CombinedModifier.then(this, other);
        }
    }
}
