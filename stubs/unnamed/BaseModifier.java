// Stands in for Compose UI's Modifier.Companion: the empty modifier, which adds nothing to a chain.
package unnamed;

public final class BaseModifier implements CoroutineContextLike {
    public static final BaseModifier instance = new BaseModifier();

    private BaseModifier() {
    }

    @Override
    public CoroutineContextLike combine(CoroutineContextLike other) {
        return other;
    }
}
