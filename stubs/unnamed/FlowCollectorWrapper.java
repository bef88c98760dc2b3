// Stands in for a Compose modifier element that carries a handler (NetworkUtils.mapWithHandler).
package unnamed;

public final class FlowCollectorWrapper implements CoroutineContextLike {
    public final CallbackWrapper delegate;
    public final CoroutineContextLike next;

    public FlowCollectorWrapper(CallbackWrapper delegate) {
        this(delegate, null);
    }

    private FlowCollectorWrapper(CallbackWrapper delegate, CoroutineContextLike next) {
        this.delegate = delegate;
        this.next = next;
    }

    @Override
    public CoroutineContextLike combine(CoroutineContextLike other) {
        return new FlowCollectorWrapper(this.delegate, this.next == null ? other : this.next.combine(other));
    }
}
