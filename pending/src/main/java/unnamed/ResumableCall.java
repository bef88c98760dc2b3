/*
 * Continuation frame for FlowSource.collect: on resume it records the incoming value, sets the top
 * bit of state, and calls collect again with itself as the continuation.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {
    public Object[] args;
    public int index;
    public int mode;
    public final FlowSource owner;
    public Object result;
    public Rect2 range;
    public int state;

    public ResumableCall(FlowSource script, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = script;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Passing this lets collect pick up from the fields saved here; the null first argument
        // comes with the resumed call.
        return this.owner.collect(null, this);
    }
}
