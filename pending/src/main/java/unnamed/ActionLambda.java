/*
 * Implements a two-argument FoldOperation whose behaviour is fixed by the kind chosen at
 * construction, with invoke switching on it once per call. Kinds 1, 3, 5, 6, 7 and 9, and 15 and
 * above, treat the first argument as a ParcelWriter, call one render routine with
 * FlagUtils.changedFlags(1) and return Unit. The other kinds read state from the second argument,
 * build small lists, fold context elements or compare two videos by name.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.models.VideoDTO;

public final class ActionLambda implements FoldOperation {
   public final int kind;

   public ActionLambda(int kind) {
      this.kind = kind;
   }

   /**
    * The leading int is ignored, and only the second argument sets kind.
    */
   public ActionLambda(int ignored, int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second) {
      Integer count = null;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      ParcelWriter writer;
      switch (this.kind) {
      case 0:
         return ((ValueHolder)second).state.readValue();
      case 1:
         writer = (ParcelWriter)first;
         Preconditions.render(FlagUtils.changedFlags(1), writer);
         return unit;
      case 2:
         return ((ReferenceHolder)second).reference.get();
      case 3:
         writer = (ParcelWriter)first;
         DividerHelper.render(FlagUtils.changedFlags(1), writer);
         return unit;
      case 4:
         return ((ToggleState)second).holder.current.getValue();
      case 5:
         writer = (ParcelWriter)first;
         IconHelper.render(FlagUtils.changedFlags(1), writer);
         return unit;
      case 6:
         writer = (ParcelWriter)first;
         SpacerHelper.render(FlagUtils.changedFlags(1), writer);
         return unit;
      case 7:
         writer = (ParcelWriter)first;
         NetworkUtils.render(FlagUtils.changedFlags(1), writer);
         return unit;
      case 8:
         // Returns a two-element list: the current offset and whether the orientation is Vertical.
         OrientedState oriented = (OrientedState)second;
         return CollectionUtils2.listOf(oriented.offset.readValue(), oriented.orientation.getValue() == OrientationKind.Vertical);
      case 9:
         writer = (ParcelWriter)first;
         ExecutorBase.render(FlagUtils.changedFlags(1), writer);
         return unit;
      case 10:
         // Counts ContextValueElement entries but keeps a lone one. Starting from 0, the first
         // match replaces the accumulator with the element. The next match finds no Integer, so
         // countValue is 1 and the result is 2, and a third gives 3. Other elements pass the
         // accumulator through unchanged.
         ContextElement element = (ContextElement)second;
         if (element instanceof ContextValueElement) {
            if (first instanceof Integer) {
               count = (Integer)first;
               result = count;
            }

            int countValue;
            if (result != null) {
               countValue = count;
            } else {
               countValue = 1;
            }

            if (countValue == 0) {
               first = element;
            } else {
               first = countValue + 1;
            }
         }

         return first;
      case 11:
         // Keeps the first ContextValueElement met: once found is non-null it is returned as is,
         // and with nothing found and a non-matching candidate the result is null.
         ContextValueElement found = (ContextValueElement)first;
         ContextElement candidate = (ContextElement)second;
         if (found != null) {
            result = found;
         } else if (candidate instanceof ContextValueElement) {
            result = (ContextValueElement)candidate;
         }

         return result;
      case 12:
         ThreadContextState state = (ThreadContextState)first;
         ContextElement next = (ContextElement)second;
         if (next instanceof ContextValueElement) {
            ContextValueElement valueElement = (ContextValueElement)next;
            CoroutineContextRef context = state.context;
            Object value = valueElement.captureValue();
            Object[] values = state.values;
            // The index is read once, so the captured value and its element land in the same slot
            // before index advances; both arrays must have room for every ContextValueElement
            // folded in.
            int index = state.index;
            values[index] = value;
            ContextValueElement[] elements = state.elements;
            state.index = index + 1;
            elements[index] = valueElement;
         }

         return state;
      case 13:
         AnimatedTriple triple = (AnimatedTriple)second;
         // Lists start, current and target in that order.
         return CollectionUtils2.listOf(new Float[]{triple.start, triple.current.readValue(), triple.target.readValue()});
      case 14:
         VideoDTO video = (VideoDTO)first;
         VideoDTO otherVideo = (VideoDTO)second;
         String name = video.getName();
         String otherName = otherVideo.getName();
         // Orders videos by name with String.compareTo, so the order is case-sensitive and a null
         // name throws.
         return name.compareTo(otherName);
      case 15:
         writer = (ParcelWriter)first;
         SettingsSection.renderTitle(FlagUtils.changedFlags(1), writer);
         return unit;
      case 16:
         writer = (ParcelWriter)first;
         SettingsSection.renderSummary(FlagUtils.changedFlags(1), writer);
         return unit;
      case 17:
         writer = (ParcelWriter)first;
         SettingsSection.renderToggle(FlagUtils.changedFlags(1), writer);
         return unit;
      default:
         // Any kind outside 0 to 17 lands here and renders content.
         writer = (ParcelWriter)first;
         SettingsSection.renderContent(FlagUtils.changedFlags(1), writer);
         return unit;
      }
   }
}
