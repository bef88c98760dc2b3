/*
 * Stores the resumed value, flags resumption, then re-enters the target's resume with zero
 * arguments and itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public long offset;
    public Object result;
    public int state;
    public final SuspendTarget target;

    public SuspendContinuation(SuspendTarget target, ContinuationBase completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks state as resumed.
        this.state |= Integer.MIN_VALUE;
        return this.target.resume(0L, 0L, this);
    }
}
