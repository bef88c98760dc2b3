// Stands in for Compose material3's MinimumInteractiveModifier (minimumInteractiveComponentSize):
// the element that makes a clickable at least 48 dp square.
package unnamed;

public final class TouchTargetModifier implements CoroutineContextLike {
    public static final TouchTargetModifier instance = new TouchTargetModifier();
    public static final float minimumSize = 48.0F;

    private TouchTargetModifier() {
    }

    @Override
    public CoroutineContextLike combine(CoroutineContextLike other) {
        return CombinedModifier.then(this, other);
    }
}
