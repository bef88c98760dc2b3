/*
 * Wraps a Window by passing it unchanged to WindowProvider's constructor.
 */
package unnamed;

import android.view.Window;

public final class WindowHolder
extends WindowProvider {
    public WindowHolder(Window window) {
        super(window);
    }
}
