/*
 * Deferred task on a popup holder. Kind 0 hides the list selection and requests a new layout. Any
 * other kind shows the popup again when the list has more items than laid-out children.
 */
package unnamed;

import android.view.View;

public final class ListPopupRunnable implements Runnable {
   public final PopupHolder popup;

   public final int kind;

   public ListPopupRunnable(PopupHolder popup, int kind) {
      this.kind = kind;
      this.popup = popup;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            ListPopupView list = popup.anchor;
            if (list != null) {
               list.setListSelectionHidden(true);
               list.requestLayout();
            }
            break;
         default:
            View view = popup.anchor;
            if (view != null && view.isAttachedToWindow() && popup.anchor.getCount() > popup.anchor.getChildCount() && popup.anchor.getChildCount() <= popup.maxChildren) {
               // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup shown again does not
               // interact with the input method.
               popup.popupWindow.setInputMethodMode(2);
               popup.show();
            }
            break;
      }
   }
}
