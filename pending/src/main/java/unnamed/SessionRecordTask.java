/*
 * Holds the suspended state of SessionRecordState.record. On resumption it stores the result, sets
 * label's high bit and re-enters record with itself.
 */
package unnamed;

public final class SessionRecordTask extends bk0 {
    public SessionRecordState session;
    public Object result;
    public int label;
    public final SessionRecordState owner;

    public SessionRecordTask(SessionRecordState state, bk0 completion) {
        super(completion);
        this.owner = state;
    }

    @Override // unnamed.bk0
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.record(this);
    }
}
