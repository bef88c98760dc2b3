package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

/**
 * When the list starts a touch scroll, runs the popup's pending task at once, unless the
 * popup needs the input method or has no content view.
 */
public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup popup;

    public PopupScrollListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        Runnable logTask = popup.resizeTask;
        PopupWindow popupWindow = popup.popupWindow;
        // Only the touch-scroll state (1) triggers the task.
        if (scrollState != 1) {
            return;
        }
        // Mode 2 is the popup's not-needed input method mode; the task is skipped then, as with no
        // content view.
        if (popupWindow.getInputMethodMode() == 2) {
            return;
        }
        if (popupWindow.getContentView() == null) {
            return;
        }
        // Cancel the posted copy first so the task does not run a second time later.
        popup.handler.removeCallbacks(logTask);
        logTask.run();
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
