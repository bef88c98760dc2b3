/*
 * Continuation state for a suspending call on SuspendOwner. invokeSuspend saves the incoming
 * result, ORs the sign bit into label while keeping its lower bits, and re-enters owner.resume
 * with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public int label;
    public Object value;
    public FlowCollector collector;
    public Object result;
    public final SuspendOwner owner;

    public SuspendContinuation4(SuspendOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
