/*
 * Continuation for a suspended collect call. invokeSuspend stores the resumed result, sets label's
 * sign bit, and re-enters FlowCollectors.collect with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public ex3 sharedFlow;
    public r03 flowCollector;
    public Object result;
    public int label;

    public SuspendContinuation2(zj0 completion) {
        super(completion);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowCollectors.collect(null, null, this);
    }
}
