/*
 * Base runnable for work run on a MeasurementExecutor. It records wall-clock and elapsed time at
 * creation. On run it skips the work if the executor is suspended, and otherwise calls doWork and
 * reports any exception with the task's fatal flag.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimedTask implements Runnable {
   public final MeasurementExecutor owner;
   public final long creationTime;
   public final long elapsedStart;
   public final boolean fatal;

   public TimedTask(MeasurementExecutor owner, boolean fatal) {
      this.owner = owner;
      owner.clock.getClass();
      this.creationTime = System.currentTimeMillis();
      owner.clock.getClass();
      this.elapsedStart = SystemClock.elapsedRealtime();
      this.fatal = fatal;
   }

   public abstract void doWork();

   public void onDone() {
   }

   @Override
   public final void run() {
      MeasurementExecutor owner = this.owner;
      // onDone runs when the executor is suspended or after a failure. After a successful doWork,
      // run does not call it.
      if (owner.suspended) {
         this.onDone();
      } else {
         try {
            this.doWork();
         } catch (Exception e) {
            owner.reportError(e, false, this.fatal);
            this.onDone();
         }

      }
   }
}
