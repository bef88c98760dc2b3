/*
 * Builds, at construction, a fixed snapshot of one pointer event: the pointer list, plus
 * classification, button state, meta state and an action type read from the holder's current
 * MotionEvent. With no event, the three event fields stay 0 and the action type is derived from
 * the pointers. With an event, the masked action and, from API 29, the classification select the
 * type code. currentEvent reads the holder's current record anew on each call.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState {

   public final List pointers;
   public final PointerHolder pointerInput;
   public final int classification;
   public final int buttonState;
   public final int metaState;
   /**
    * The only field not final; its value is fixed by the constructor below.
    */
   public int actionType;

   public PointerEventState(List pointers, PointerHolder pointerInput) {
      this.pointers = pointers;
      this.pointerInput = pointerInput;

      /* Compute classification */
      int classification = 0;
      // getClassification exists only from API 29, so older devices keep 0.
      if (Build.VERSION.SDK_INT >= 29 && currentEvent() != null) {
         classification = currentEvent().getClassification();
      }
      this.classification = classification;

      /* Compute buttonState */
      this.buttonState = (currentEvent() != null) ? currentEvent().getButtonState() : 0;

      /* Compute metaState */
      this.metaState = (currentEvent() != null) ? currentEvent().getMetaState() : 0;

      /* Compute actionType */
      int actionType = 0;
      MotionEvent ev = currentEvent();
      // The scan stops at the first pointer that is released (2) or pressed (1); e.g. pointers
      // [neither, pressed, released] give 1 because the pressed one comes first, and an empty list
      // keeps 3.
      if (ev == null) {
         /* No event: derive the type from the pointers, 3 if none matches */
         actionType = 3;
         int size = pointers.size();
         int i = 0;
         while (i < size) {
            PointerItem pitem = (PointerItem) pointers.get(i);
            if (PointerUtils.isReleased(pitem)) {
               actionType = 2;
               break;
            }
            if (PointerUtils.isPressed(pitem)) {
               actionType = 1;
               break;
            }
            i++;
         }
      } else {
         // Both flags are false below API 29, so older devices only get the codes 1, 2 and 3 in
         // the cases below.
         boolean isPen = Build.VERSION.SDK_INT >= 29 && ev.getClassification() == 3;
         boolean isSimple = Build.VERSION.SDK_INT >= 29 && ev.getClassification() == 5;
         switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
               /* ACTION_DOWN */
               if (isPen) actionType = 10;
               else if (isSimple) actionType = 7;
               else actionType = 1;
               break;
            case MotionEvent.ACTION_UP:
               /* ACTION_UP */
               if (isPen) actionType = 12;
               else if (isSimple) actionType = 9;
               else actionType = 2;
               break;
            case MotionEvent.ACTION_MOVE:
            // Move and hover move share one mapping.
            case MotionEvent.ACTION_HOVER_MOVE:   /* ACTION_HOVER_MOVE */
               if (isPen) actionType = 11;
               else if (isSimple) actionType = 8;
               else actionType = 3;
               break;
            // Under classification 5, pointer down and pointer up both give 8, the move code,
            // whereas primary down and up give 7 and 9.
            case MotionEvent.ACTION_POINTER_DOWN:
               /* ACTION_POINTER_DOWN */
               if (isPen) actionType = 10;
               else if (isSimple) actionType = 8;
               else actionType = 1;
               break;
            case MotionEvent.ACTION_POINTER_UP:
               /* ACTION_POINTER_UP */
               if (isPen) actionType = 12;
               else if (isSimple) actionType = 8;
               else actionType = 2;
               break;
            case MotionEvent.ACTION_HOVER_ENTER:  /* ACTION_HOVER_ENTER */
               actionType = 4;
               break;
            case MotionEvent.ACTION_HOVER_EXIT:   /* ACTION_HOVER_EXIT */
               actionType = 5;
               break;
            case MotionEvent.ACTION_SCROLL:
               /* ACTION_SCROLL */
               actionType = 6;
               break;
            default:
               // Any other masked action, such as ACTION_CANCEL, gives 0.
               actionType = 0;
               break;
         }
      }
      this.actionType = actionType;
   }

   public final MotionEvent currentEvent() {
      PointerHolder holder = this.pointerInput;
      // Returns null with no holder; otherwise the current record's event is cast, so it must be a
      // MotionEvent or null.
      return holder != null ? (MotionEvent) ((PointerRecord) holder.current).event : null;
   }
}
