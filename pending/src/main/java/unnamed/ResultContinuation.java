/*
 * Continuation that records the resumed value in result, sets the top bit of label without
 * touching its lower bits, and re-enters owner.f with itself.
 */
package unnamed;

public final class ResultContinuation extends bk0 {
    public Object result;
    public int label;
    public final PageLoader owner;

    public ResultContinuation(PageLoader owner, bk0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
