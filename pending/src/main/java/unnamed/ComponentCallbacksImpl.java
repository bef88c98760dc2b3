/*
 * Relays app and window callbacks to one HostView. Configuration changes go to applyConfiguration,
 * and window focus changes are written into windowInfo.focused. Both memory callbacks empty the
 * drawCache entries and the LockedCache store.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ComponentCallbacksImpl
    implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
  public final HostView owner;

  public ComponentCallbacksImpl(HostView hostView) {
    this.owner = hostView;
  }

  @Override // android.content.ComponentCallbacks
  public final void onConfigurationChanged(Configuration configuration) {
    this.owner.applyConfiguration(configuration);
  }

  @Override // android.content.ComponentCallbacks
  public final void onLowMemory() {
    HostView hostView = this.owner;
    hostView.drawCache.entries.clear();
    LockedCache cache = hostView.lockedCache;
    // The store is cleared while holding the LockedCache monitor, whereas the drawCache entries
    // above are cleared without it.
    synchronized (cache) {
      cache.store.clear();
    }
  }

  @Override // android.content.ComponentCallbacks2
  public final void onTrimMemory(int i) {
    HostView hostView = this.owner;
    hostView.drawCache.entries.clear();
    LockedCache cache = hostView.lockedCache;
    synchronized (cache) {
      cache.store.clear();
    }
  }

  @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
  public final void onWindowFocusChanged(boolean z) {
    this.owner.windowInfo.focused.setValue(Boolean.valueOf(z));
  }
}
