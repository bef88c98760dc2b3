// Stands in for androidx.compose.runtime.Updater: the updates of the node that a layout emits
// (Composer.startReusableNode, then createNode or useNode).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set: hands value to the node when the node is new or value differs from last time. */
    @SuppressWarnings("unchecked")
    public static void set(Function2 setter, Composer composer, Object value) {
        Object old = composer.rememberedValue();
        if (composer.inserting || !FlowUtils.areEqual(old, value)) {
            composer.updateRememberedValue(value);
            // Runs at once; Compose queues the call for the applier.
            setter.invoke(composer.currentNode(), value);
        }
    }

    /** Updater.reconcile: runs block on the node on every composition. */
    @SuppressWarnings("unchecked")
    public static void update(Function1 block, Composer composer) {
        block.invoke(composer.currentNode());
    }
}
