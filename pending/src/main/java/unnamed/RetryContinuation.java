/*
 * State holder for a suspended retry call that resumes by re-entering its parent's doRetry.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
    public RetryOwner owner;
    public Object result;
    public Object lastValue;
    public int stateBits;
    public final RetryOwner parent;

    public RetryContinuation(final RetryOwner parent, final Continuation continuation) {
        super(continuation);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(final Object lastValue) {
        // Stores the resumed value and sets the sign bit of stateBits before passing this
        // continuation back to doRetry.
        this.lastValue = lastValue;
        this.stateBits |= Integer.MIN_VALUE;
        final Object doRetry = this.parent.doRetry(null, this);
        return doRetry;
    }
}
