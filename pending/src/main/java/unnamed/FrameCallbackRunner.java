/*
 * Serves a ChoreographerDispatcher as both its Choreographer frame callback and a Runnable on its
 * handler, and both paths drain the queued tasks. doFrame runs the frame callbacks gathered since
 * the last frame. run cancels the frame callback when none are pending.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {
   public final ChoreographerDispatcher dispatcher;

   public FrameCallbackRunner(ChoreographerDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   public final void doFrame(long frameTimeNanos) {
      // Drops the posted run so it does not fire again after this frame has drained tasks.
      this.dispatcher.handler.removeCallbacks(this);
      ChoreographerDispatcher.drainTasks(this.dispatcher);
      ChoreographerDispatcher owner = this.dispatcher;
      int i;
      ArrayList callbacks;
      synchronized(owner.lock) {
         if (!owner.frameScheduled) {
            return;
         }

         i = 0;
         owner.frameScheduled = false;
         // Swap the pending list with the spare one so new callbacks go to a fresh list.
         callbacks = owner.pendingCallbacks;
         owner.pendingCallbacks = owner.spareCallbacks;
         owner.spareCallbacks = callbacks;
      }

      // Callbacks run outside the lock, so new ones can be queued on the swapped-in list
      // meanwhile; clearing leaves this list empty for when it is swapped back.
      int size = callbacks.size();
      for (; i < size; ++i) {
         ((Choreographer.FrameCallback)callbacks.get(i)).doFrame(frameTimeNanos);
      }

      callbacks.clear();
   }

   public final void run() {
      ChoreographerDispatcher.drainTasks(this.dispatcher);
      ChoreographerDispatcher owner = this.dispatcher;
      synchronized(owner.lock) {
         if (owner.pendingCallbacks.isEmpty()) {
            owner.choreographer.removeFrameCallback(this);
            owner.frameScheduled = false;
         }
      }
   }
}
