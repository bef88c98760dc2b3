/*
 * Continuation state for awaitResult: it stores the resumed result, sets the top bit of label, and
 * re-enters awaitResult with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public Object result;
    public int label;

    public ResultContinuation2(CallerContinuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.awaitResult(null, null, this);
    }
}
