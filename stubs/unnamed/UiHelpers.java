// Stands in for Compose helpers the merged code calls under this name: rememberComposableLambda
// and Modifier.padding(all).
package unnamed;

public final class UiHelpers {
    private UiHelpers() {
    }

    /**
     * rememberComposableLambda(key, block): the composable lambda, remembered in the caller's group
     * so that recompositions get the same instance with the latest block.
     */
    public static kotlin.jvm.functions.Function3 composableLambda(int key, kotlin.jvm.functions.Function3 block, ParcelWriter composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ComposableLambda(key);
            composer.updateRememberedValue(remembered);
        }
        ((ComposableLambda) remembered).block = block;
        return (ComposableLambda) remembered;
    }

    /** Padding of all (dp) on every side. */
    public static CoroutineContextLike withPadding(CoroutineContextLike modifier, float all) {
        return modifier.combine(new Padding(all));
    }

    /** A composable lambda with three parameters (scope, composer, changed flags). */
    public static final class ComposableLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        public final int key;
        kotlin.jvm.functions.Function3 block;

        ComposableLambda(int key) {
            this.key = key;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object scope, Object composer, Object changed) {
            return this.block.invoke(scope, composer, changed);
        }
    }

    /** A padding element. */
    public static final class Padding implements CoroutineContextLike {
        public final float all;

        Padding(float all) {
            this.all = all;
        }

        @Override
        public CoroutineContextLike combine(CoroutineContextLike other) {
            return CombinedModifier.then(this, other);
        }
    }
}
