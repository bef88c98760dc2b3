/*
 * Base for a list node that is attached to a Job and removes itself from that Job when cancelled.
 * The job field must be set after construction and before cancel, getParent or toString run,
 * because each of them reads it through getJob, which rejects a null job.
 */
package unnamed;

public abstract class JobBoundCoroutine extends ListItemBase implements CompletionCallback, JobNode {
   public Job job;

   public JobBoundCoroutine() {
   }

   @Override
   public final void cancel() {
      this.getJob().removeNode(this);
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }

   @Override
   public final CompletionHandler getCompletionHandler() {
      return null;
   }

   public Ticker getParent() {
      return this.getJob();
   }

   public final Job getJob() {
      Job job = this.job;
      if (job == null) {
         Checks.throwUninitialized("job");
         throw null;
      }

      return job;
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName() + "@" + Lifecycle.getHexAddress(this) + "[job@" + Lifecycle.getHexAddress(this.getJob()) + "]";
   }

   public abstract boolean notifiesOnCancel();

   public abstract void handleFailure(Throwable cause);
}
