package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda
 * (block taking the composer and its changed flags) run in its own restart group under its key.
 * The block sees the caller's flags plus "same" (2) or "different" (4) for the lambda itself, so
 * an unchanged lambda whose group holds no invalid state reads is skipped on recomposition.
 * tracked is kept as given: the block here never changes after construction, so there is no
 * update of it for readers to track.
 */
public final class ComposableContent implements Function2<Object, Object, Object> {
    public final int key;
    public final Function2 block;
    public final boolean tracked;

    public ComposableContent(int key, Function2 block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(this.key);
        int dirty = ((Integer) changed) | (c.changed(this) ? 4 : 2);
        Object result = this.block.invoke(c, dirty);
        // No scope block is set, unlike Compose: invalidating this reruns the whole content.
        c.endRestartGroup();
        return result;
    }
}
