/*
 * Subscription that delivers one fixed value to an observer, either pushed by run or pulled
 * through the fused-queue methods. The atomic state decides which path wins: requestFusion
 * switches to pull mode, run emits only from the start state, and cancel or clear end both paths.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// States: 0 = start, 1 = fused, 2 = emitting, 3 = done/cancelled.
public final class ScalarSubscription extends AtomicInteger implements FusedQueue, Runnable {
   public final Observer subscriber;
   public final Object value;

   public ScalarSubscription(Observer subscriber, Object value) {
      this.subscriber = subscriber;
      this.value = value;
   }

   @Override
   public final void cancel() {
      this.set(3);
   }

   @Override
   public final void clear() {
      this.lazySet(3);
   }

   @Override
   public final int requestFusion() {
      // Fusion is always accepted. From state 1 onward run no longer emits, and the subscriber
      // must poll instead.
      this.lazySet(1);
      return 1;
   }

   @Override
   public final boolean isEmpty() {
      int state = this.get();
      boolean isEmpty;
      if (state == 1) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      return isEmpty;
   }

   @Override
   public final boolean offer(Object value) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
      Object element;
      // In fused mode the first poll moves to state 3 and returns the value, and every later poll
      // returns null.
      if (this.get() == 1) {
         this.lazySet(3);
         element = this.value;
      } else {
         element = null;
      }

      return element;
   }

   @Override
   public final void run() {
      // The compare-and-set lets only one caller emit, even if run races with itself or with
      // requestFusion.
      if (this.get() == 0 && this.compareAndSet(0, 2)) {
         Object value = this.value;
         Observer subscriber = this.subscriber;
         subscriber.onNext(value);
         // If cancel ran during onNext, the state is already 3 and onComplete is skipped.
         if (this.get() == 2) {
            this.lazySet(3);
            subscriber.onComplete();
         }
      }

   }
}
