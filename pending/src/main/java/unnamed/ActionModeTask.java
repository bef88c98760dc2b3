/*
 * Performs one of four actions on a shared ActionModeState, chosen by kind. Kind 0 runs an
 * ActionSupplier on the thread that owns the state's view. Kinds 1 and 2 invalidate the current
 * action mode or its content rectangle, and do nothing when no action mode is set. Any other kind
 * dismisses the state's menu and returns a new IndexedAction(3, state) instead of the shared j94.a
 * value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

public final class ActionModeTask implements Mapper {
  public final int kind;
  public final ActionModeState owner;

  public ActionModeTask(ActionModeState actionModeState, int i) {
    this.kind = i;
    this.owner = actionModeState;
  }

  @Override // unnamed.Mapper
  public final Object map(Object obj) {
    int i = this.kind;
    j94 unit = j94.a;
    ActionModeState actionModeState = this.owner;
    switch (i) {
      case 0:
        ActionSupplier actionSupplier = (ActionSupplier) obj;
        View view = actionModeState.view;
        Handler handler = view.getHandler();
        // Run on the view's thread, posting when called from another looper.
        if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
          actionSupplier.run();
        } else {
          Handler handler2 = view.getHandler();
          // When the view has no handler, the supplier is neither run nor posted.
          if (handler2 != null) {
            handler2.post(new IndexedRunnable(2, actionSupplier));
          }
        }
        break;
      case 1:
        ActionMode actionMode = actionModeState.actionMode;
        if (actionMode != null) {
          actionMode.invalidate();
        }
        break;
      case 2:
        ActionMode actionMode2 = actionModeState.actionMode;
        if (actionMode2 != null) {
          actionMode2.invalidateContentRect();
        }
        break;
      default:
        Event event = (Event) obj;
        actionModeState.menu.dismiss();
        return new IndexedAction(3, actionModeState);
    }
    return unit;
  }
}
