/*
 * Lifecycle observer tied to one activity. It acts only on ON_DESTROY, when it reaches the input
 * method manager's internals through a lazily created accessor and releases the served view if
 * that view is detached.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ImeCleanupObserver implements ResultListener {
   public static final LazyValue imeManagerHolder;
   public final BaseActivity activity;

   public ImeCleanupObserver(BaseActivity activity) {
      this.activity = activity;
   }

   // On destroy, releases the input method manager's reference to a view that is no longer attached.
   @Override
   public final void onStateChanged(LifecycleServiceOwner source, LifecycleEvent event) {
      if (event == LifecycleEvent.ON_DESTROY) {
         Object systemService = this.activity.getSystemService("input_method");
         InputMethodManager manager = (InputMethodManager)systemService;
         // The accessor is built once through the static LazyValue and shared by every observer
         // instance.
         ImeFieldAccessor accessor = (ImeFieldAccessor)imeManagerHolder.getValue();
         Object lock = accessor.getLock(manager);
         // A null lock skips the cleanup entirely.
         if (lock != null) {
            boolean active;
            // Holding the manager's own lock keeps the served view from changing between the
            // attachment check and the release.
            synchronized (lock) {
               View view = accessor.getServedView(manager);
               if (view == null) return;
               // A view still attached to a window is left alone.
               if (view.isAttachedToWindow()) return;
               active = accessor.release(manager);
            }
            if (active)    manager.isActive();
         }
      }
   }

   static {
      Property factory = Property.IME_ACCESSOR;
      imeManagerHolder = new LazyValue(factory);
   }
}
