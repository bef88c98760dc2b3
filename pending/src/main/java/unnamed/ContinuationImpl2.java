/*
 * Continuation that resumes LoadTask.execute. It stores the result, sets the top bit of label
 * while keeping its lower bits, re-enters execute with itself, and returns
 * kl0.COROUTINE_SUSPENDED.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
  public final LoadTask owner;
  public int label;
  public Object result;

  public ContinuationImpl2(LoadTask loadTask, ContinuationBase continuationBase) {
    super(continuationBase);
    this.owner = loadTask;
  }

  @Override // unnamed.ContinuationBase
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    this.owner.execute(null, this);
    return kl0.COROUTINE_SUSPENDED;
  }
}
