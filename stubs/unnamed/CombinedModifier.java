// Stands in for Compose UI's CombinedModifier: a modifier chain, outer first then inner
// (Modifier.then). Elements of the stand-in modifiers combine into it.
package unnamed;

public final class CombinedModifier implements CoroutineContextLike {
    public final CoroutineContextLike outer;
    public final CoroutineContextLike inner;

    public CombinedModifier(CoroutineContextLike outer, CoroutineContextLike inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** Modifier.then: the empty modifier adds nothing. */
    public static CoroutineContextLike then(CoroutineContextLike outer, CoroutineContextLike inner) {
        if (inner == BaseModifier.instance) {
            return outer;
        }
        if (outer == BaseModifier.instance) {
            return inner;
        }
        return new CombinedModifier(outer, inner);
    }

    @Override
    public CoroutineContextLike combine(CoroutineContextLike other) {
        return then(this, other);
    }
}
