/*
 * Mapper with two modes over a CallbackRegistry. Mode 0 starts a gesture: it picks the last
 * enabled callback in list order, cancels any current callback and stores the new choice. Any
 * other mode forwards progress to the current callback, or, if there is none, to the last enabled
 * callback without storing it. Both modes return Unit.
 */
package unnamed;

import java.util.ListIterator;

public final class SelectionLambda extends LambdaBase implements Mapper {
   public final int switchId;
   public final CallbackRegistry holder;

   public SelectionLambda(CallbackRegistry holder, int switchId) {
      super(1);
      this.switchId = switchId;
      this.holder = holder;
   }

   @Override
   public final Object map(Object value) {
      int switchId = this.switchId;
      Unit result = Unit.INSTANCE;
      Object found = null;
      CallbackRegistry holder = this.holder;
      switch (switchId) {
      case 0: {
         Selector selector = (Selector)value;
         // Find the last enabled callback.
         ArrayQueue callbacks = holder.callbacks;
         // Starting the iterator at the size makes previous() walk from the last element to the
         // first. found stays null when no callback is enabled.
         ListIterator iterator = callbacks.listIterator(callbacks.getSize());
         while (iterator.hasPrevious()) {
            Object previous = iterator.previous();
            if (((ToggleCallback)previous).enabled) {
               found = previous;
               break;
            }
         }
         ToggleCallback toggleable = (ToggleCallback)found;
         // The old callback is cancelled before it is replaced.
         if (holder.current != null) {
            holder.cancelCurrent();
         }
         // current is assigned even when null, which clears it when no callback is enabled.
         holder.current = toggleable;
         if (toggleable != null) {
            toggleable.onStarted(selector);
         }
         return result;
      }
      default: {
         Selector selector = (Selector)value;
         ToggleCallback current = holder.current;
         if (current == null) {
            ArrayQueue callbacks = holder.callbacks;
            ListIterator iterator = callbacks.listIterator(callbacks.getSize());
            while (iterator.hasPrevious()) {
               Object previous = iterator.previous();
               if (((ToggleCallback)previous).enabled) {
                  found = previous;
                  break;
               }
            }
            // This fallback applies to this call only; holder.current is left unchanged.
            current = (ToggleCallback)found;
         }
         if (current != null) {
            current.onProgressed(selector);
         }
         return result;
      }
      }
   }
}
