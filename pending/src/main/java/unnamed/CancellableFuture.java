/*
 * Holds a Runnable plus an atomically swapped reference to the Future running it, so dispose and
 * setFuture can race without losing a cancellation. Two sentinel tasks, CANCELLED and DISPOSED,
 * sit in the reference in place of a real future, and once either is stored setFuture never
 * replaces it.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CancellableFuture extends AtomicReference implements DisposableResource {

   /* Sentinel values held in place of a real future. */
   public static final FutureTask CANCELLED;
   public static final FutureTask DISPOSED;

   /**
    * When this is the calling thread, cancel is called without interrupting, so a task that
    * disposes itself from its own thread is not interrupted.
    */
   public Thread runner;

   public final Runnable runnable;

   static {
      NoOpRunnable op = EmojiInputHelper.NO_OP;
      CANCELLED = new FutureTask<>(op, null);
      DISPOSED = new FutureTask<>(op, null);
   }

   public CancellableFuture(Runnable runnable) {
      this.runnable = runnable;
   }

   @Override
   public final void dispose() {
      Future f = (Future)get();
      if (f != CANCELLED) {
         FutureTask disposed = DISPOSED;
         // The compare-and-set stores DISPOSED once; a null previous value means no future was set
         // yet, so nothing is cancelled here and the later setFuture cancels it on arrival.
         if (f != disposed && compareAndSet(f, disposed) && f != null) {
            f.cancel(runner != Thread.currentThread());
         }
      }
   }

   public final void setFuture(Future future) {
      Future f;
      do {
         f = (Future)get();
         if (f == CANCELLED) {
            return;
         }
         if (f == DISPOSED) {
            // Disposed before the future arrived: the incoming future is cancelled at once instead
            // of being stored.
            future.cancel(runner != Thread.currentThread());
            return;
         }
      } while(!compareAndSet(f, future));
   }
}
