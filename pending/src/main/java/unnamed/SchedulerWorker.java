/*
 * Worker thread that drains a shared task queue for a Scheduler. It first takes a permit from the
 * scheduler, then runs queued tasks, waiting on its own lock while the queue is empty; wakeUp
 * notifies that lock to end the wait early. When the queue is still empty after a wait, it
 * retires: it returns the permit, wakes waiters on the scheduler monitor and clears whichever
 * scheduler worker slot points to it.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class SchedulerWorker extends Thread {
   public final Scheduler scheduler;
   public boolean released = false;
   public final Object lock;
   public final BlockingQueue queue;

   public SchedulerWorker(Scheduler scheduler, String name, BlockingQueue queue) {
      super();
      this.scheduler = scheduler;
      Preconditions.checkNotNull(queue);
      this.lock = new Object();
      this.queue = queue;
      this.setName(name);
   }

   public final void wakeUp() {
      synchronized (this.lock) {
         this.lock.notifyAll();
      }
   }

   public final void onInterrupted(InterruptedException ex) {
      this.scheduler.getLogger().crashReporter.report(ex, this.getName() + " was interrupted");
   }

   /**
    * The released flag makes the permit come back only once, even though run calls this both
    * before returning and in its finally block.
    */
   public final void retire() {
      synchronized (this.scheduler.monitor) {
         if (!this.released) {
            this.scheduler.permits.release();
            this.scheduler.monitor.notifyAll();
            Scheduler owner = this.scheduler;
            if (this == owner.worker) {
               owner.worker = null;
            } else if (this == owner.networkWorker) {
               owner.networkWorker = null;
            } else {
               owner.getLogger().log.warn("Current scheduler thread is neither worker nor network");
            }

            this.released = true;
         }
      }
   }

   @Override
   public final void run() {
      boolean acquired = false;

      // Interrupts do not stop the loop: the worker keeps trying until it holds a permit, and only
      // then runs any task.
      while (!acquired) {
         try {
            this.scheduler.permits.acquire();
            acquired = true;
         } catch (InterruptedException e) {
            this.onInterrupted(e);
         }
      }

      try {
         int threadPriority = Process.getThreadPriority(Process.myTid());

         while (true) {
            RunnableTask task = (RunnableTask) this.queue.poll();
            if (task != null) {
               // High-priority tasks run at the thread's starting priority and all others at 10, a
               // lower priority on Android's nice scale. The priority is set again before every
               // task.
               Process.setThreadPriority(task.highPriority ? threadPriority : 10);
               task.run();
               continue;
            }

            // Idle: wait up to 30 seconds for new work before retiring.
            synchronized (this.lock) {
               // The queue is checked again under the lock, so a task added just before the wait
               // is not left waiting for the timeout.
               if (this.queue.peek() == null) {
                  try {
                     this.lock.wait(30000L);
                  } catch (InterruptedException e) {
                     this.onInterrupted(e);
                  }
               }
            }

            synchronized (this.scheduler.monitor) {
               if (this.queue.peek() == null) {
                  this.retire();
                  return;
               }
            }
         }
      } finally {
         this.retire();
      }
   }
}
