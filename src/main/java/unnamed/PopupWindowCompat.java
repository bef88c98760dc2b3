package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    /**
     * Passes the flag straight to the platform's PopupWindow.setTouchModal.
     */
    public static void setTouchModal(PopupWindow popupWindow, boolean z) {
        popupWindow.setTouchModal(z);
    }
}
