/*
 * Turns one of two captured workloads into a Mapper, and the constructor used sets the mode
 * through kind. Mode 0 fills a lazy grid with one entry per list item. Mode 1 places each draw
 * element against its matching measured item. Both modes return Unit.INSTANCE. The shared Object
 * fields hold different types in each mode, so the casts in map depend on which constructor filled
 * them.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContentLambda4 implements Mapper {
   /**
    * 0 comes from the grid constructor and 1 from the placement constructor; any value other than
    * 0 takes the placement branch.
    */
   public final int kind;
   public final List items;
   public final Object state1;
   public final Object state2;
   public final Object state3;
   /**
    * In placement mode state4 holds the SizeConfig and state5 holds the y holder, which is not the
    * order the parameters arrive in.
    */
   public final Object state4;
   public final Object state5;

   public ContentLambda4(List items, Context context, ItemState itemState, Mapper firstMapper, ItemCallback callback, Mapper secondMapper) {
      this.kind = 0;
      this.items = items;
      this.state1 = context;
      this.state2 = itemState;
      this.state3 = firstMapper;
      this.state4 = callback;
      this.state5 = secondMapper;
   }

   @Override
   public final Object map(Object input) {
      Unit result = Unit.INSTANCE;
      int index = 0;
      Object state4 = this.state4;
      Object state5 = this.state5;
      Object state3 = this.state3;
      Object state2 = this.state2;
      Object state1 = this.state1;
      switch (this.kind) {
         case 0: {
            Context context = (Context) state1;
            ItemState itemState = (ItemState) state2;
            Mapper firstMapper = (Mapper) state3;
            ItemCallback callback = (ItemCallback) state4;
            Mapper secondMapper = (Mapper) state5;
            LazyGridScope scope = (LazyGridScope) input;
            List items = this.items;
            int size = items.size();
            // The grid size equals the list size, so an empty list adds no entries. Each entry's
            // key comes from ListItemLambda over the same list, and its content comes from
            // GridItemContent built with all five captured values.
            ListItemLambda keyLambda = new ListItemLambda(0, items);
            GridItemContent content = new GridItemContent(items, context, itemState, firstMapper, callback, secondMapper);
            LazyGridHelpers.items(scope, size, keyLambda, new ComposableBlock(299716738, content, true), 12);
            return result;
         }
         default: {
            DrawElement[] elements = (DrawElement[]) state1;
            LayoutDirectionProvider layoutProvider = (LayoutDirectionOwner) state2;
            IntHolder x = (IntHolder) state3;
            IntHolder y = (IntHolder) state5;
            SizeConfig sizeConfig = (SizeConfig) state4;
            PlacementTarget target = (PlacementTarget) input;
            int length = elements.length;
            int itemIndex = 0;
            // Element i is paired with item i, so items must hold at least as many entries as
            // elements or get throws. The layout direction and the x, y and size values are read
            // again for each element.
            while (index < length) {
               DrawElement element = elements[index];
               PlacementHelper.place(target, element, (MeasureItem) this.items.get(itemIndex), layoutProvider.getLayoutDirection(), x.value, y.value, sizeConfig.value);
               index++;
               itemIndex++;
            }
            return result;
         }
      }
   }

   public ContentLambda4(final DrawElement[] elements, final List items, final LayoutDirectionOwner layoutOwner, final IntHolder x, final IntHolder y, final SizeConfig s) {
      this.kind = 1;
      this.state1 = elements;
      this.items = items;
      this.state2 = layoutOwner;
      this.state3 = x;
      this.state5 = y;
      this.state4 = s;
   }
}
