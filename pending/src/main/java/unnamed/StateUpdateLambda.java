/*
 * Single-argument function object with two behaviours chosen by constructor. Kind 0 registers a
 * list's items with a scope. Kind 1 replaces a selection state and then optionally notifies a grid
 * and a view model. Each constructor fills the shared fields in its own order, so first, second,
 * third, flag and notify mean different things per kind.
 */
package unnamed;

import java.util.List;

public final class StateUpdateLambda implements zg1 {
   public final int kind;
   public final Object first;
   public final boolean flag;
   public final Object second;
   public final Object third;
   public final boolean notify;
   
   public StateUpdateLambda(boolean flag, u70 first, boolean notify, k81 second, hk2 third) {
      kind = 1;
      this.flag = flag;
      this.first = first;
      this.notify = notify;
      this.second = second;
      this.third = third;
   }
   
   /**
    * Fields are filled as follows: items to first, smooth to flag, title to second, digest to
    * third, empty to notify.
    */
   public StateUpdateLambda(List items, boolean smooth, zg1 title, zg1 digest, boolean empty) {
      kind = 0;
      first = items;
      flag = smooth;
      second = title;
      third = digest;
      notify = empty;
   }
   
   @Override
   public final Object f(Object raw) {
      j94 unit = j94.a;
      switch (kind) {
         case 0:{
            List items = (List) first;
            zg1 title = (zg1) second;
            zg1 digest = (zg1) third;
            z32 scope = (z32) raw;
            g21 idFactory = new g21(1);
            int size = items.size();
            hz key = new hz(idFactory, 4, items);
            p80 contentType = new p80(1, items);
            f81 itemContent = new f81(items, items, flag, title, digest, notify);
            // scope.Q gets the item count plus key and content-type lambdas over items;
            // itemContent receives items twice along with the four remaining values.
            scope.Q(size, key, contentType, new ee0(2039820996, itemContent, true));
            return unit;
         }
         default:{
            u70 grid = (u70) first;
            k81 viewModel = (k81) second;
            hk2 selection = (hk2) third;
            c70 update = (c70) raw;
            // Nothing happens when iv1.i reports current and new values as equal; otherwise the
            // state is set first, then grid.l runs if flag and viewModel.q(false) if notify.
            if (!iv1.i((c70) selection.getValue(), update)) {
               selection.setValue(update);
               if (flag) {
                  grid.l();
               }
               if (notify) {
                  viewModel.q(false);
               }
            }
            return unit;
         }
      }
   }
}
