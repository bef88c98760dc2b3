/*
 * Resumes a pending continuation with the outcome of the job it is bound to.
 */
package unnamed;

public final class CancellableResumer extends JobBoundCoroutine {
    public final PendingContinuation continuation;

    public CancellableResumer(PendingContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void handleFailure(Throwable cause) {
        Object parentState = this.getJob().getState();
        if (parentState instanceof FailedState) {
            this.continuation.resumeWith(ResultUtil.failure(((FailedState) parentState).cause));
        } else {
            this.continuation.resumeWith(FlowUtils.unboxState(parentState));
        }
    }
}
