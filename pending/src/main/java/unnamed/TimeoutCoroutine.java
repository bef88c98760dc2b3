/*
 * Coroutine that, when run as a task, cancels itself with a TimeoutCancellationException carrying
 * its time limit. Its nameString appends that limit.
 */
package unnamed;

public final class TimeoutCoroutine extends AbstractCoroutine implements Runnable {
   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, ContinuationBase uCont) {
      super(uCont, uCont.getContext());
      this.timeMillis = timeMillis;
   }

   @Override
   public final String nameString() {
      return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
   }

   @Override
   public final void run() {
      DelayUtil.getDelay(this.context);
      this.cancelCoroutine(new TimeoutCancellationException(this.timeMillis));
   }
}
