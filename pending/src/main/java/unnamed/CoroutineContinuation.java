/*
 * Keeps a suspending function's resume state between suspensions and, when resumed, re-enters that
 * function with itself as the continuation.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public final SuspendFunction body;
    public int label;
    public Object result;
    public Object savedValue;
    public FlowCollector collector;
    public SuspendFunction scope;

    public CoroutineContinuation(SuspendFunction suspendFunction, ContinuationBase continuation) {
        super(continuation);
        this.body = suspendFunction;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its low bits, just before body is re-entered.
        this.label |= 0x80000000;
        return this.body.invoke(this);
    }
}
