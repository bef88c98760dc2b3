/*
 * Continuation frame for Clock.await: on resume it stores the value in result, sets the top bit of
 * state, and re-enters await with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Clock ownerCache;
    public final Clock owner;
    public Object result;
    public int state;

    public SuspendingContinuation(Clock clock, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = clock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
