/*
 * Wraps a BaseRenderer as a FrameEndScheduler whose identity is a FunctionRef key built on each
 * getKey call. equals and hashCode both go through that key, so two adapters match when their keys
 * match. Objects that are not both a FrameEndScheduler and a KeyHolder are never equal.
 */
package unnamed;

// Adapter to allow FrameEndScheduler callbacks to be registered with scheduler.
public final class ComposeCallbackAdapter implements FrameEndScheduler, KeyHolder {
    public final BaseRenderer scheduler;

    public ComposeCallbackAdapter(BaseRenderer scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final Key getKey() {
        return new FunctionRef(1, this.scheduler, BaseRenderer.class, "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
                0, 0);
    }

    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof FrameEndScheduler && other instanceof KeyHolder) {
            equal = this.getKey().equals(((KeyHolder)other).getKey());
        } else {
            equal = false;
        }

        return equal;
    }

    public final int hashCode() {
        return this.getKey().hashCode();
    }
}
