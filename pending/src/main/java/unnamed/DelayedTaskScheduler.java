/*
 * Runs a one-shot task on the main thread after a delay, with at most one post pending per
 * scheduler. postDelayed2 cancels any earlier post, stamps lastPostTime and posts task to a
 * Handler shared by all instances, which is created lazily on the main looper.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTaskScheduler {
   public volatile long lastPostTime;
   public static volatile MainHandler handler;
   public final AppContext host;
   public final RunnableTask task;

   public DelayedTaskScheduler(AppContext host) {
      ObjectChecks.requireNonNull(host);
      this.host = host;
      this.task = new  RunnableTask(18, this, host, false);
   }

   public final void cancel() {
      this.lastPostTime = 0L;
      this.getHandler().removeCallbacks(this.task);
   }

   public abstract void run();

   public final void postDelayed2(long delayMillis) {
      this.cancel();
      // A negative delay only cancels: nothing is posted and lastPostTime stays 0.
      if (delayMillis >= 0L) {
         this.host.clock().getClass();
         this.lastPostTime = System.currentTimeMillis();
         if (!this.getHandler().postDelayed(this.task, delayMillis)) {
            this.host.monitor().errorLog.log(delayMillis, "Failed to schedule delayed post. time");
         }
      }

   }

   public final Handler getHandler() {
      if (handler != null) {
         return handler;
      }
      MainHandler current;
      // Double-checked locking on the class; handler is volatile, so other threads see the fully
      // built instance.
      synchronized (DelayedTaskScheduler.class) {
         if (handler == null) {
            handler = new MainHandler(this.host.context().getMainLooper(), 2);
         }

         current = handler;
      }
      return current;
   }
}
