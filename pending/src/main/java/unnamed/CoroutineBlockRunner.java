/*
 * A coroutine task that wraps a FoldOperation into a continuation at construction and starts it by
 * resuming with Unit.
 */
package unnamed;

public final class CoroutineBlockRunner extends CoroutineTask {
    public final ContinuationStep block;

    public CoroutineBlockRunner(CoroutineContextRef coroutineContextRef, FoldOperation foldOperation) {
        super(coroutineContextRef, false);
        this.block = ComposeHelpers.createCoroutine(this, this, foldOperation);
    }

    @Override
    public final void invokeSuspend() {
        ContinuationStep continuation = this.block;
        try {
            HeaderHelper.resumeUnit(ComposeHelpers.intercepted(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            // If starting fails, this task completes with the throwable before rethrowing it.
            resumeWith(new ResultFailure(th));
            throw th;
        }
    }
}
