/*
 * Forwards a point to View.drawableHotspotChanged, which hands the hotspot on to the view's
 * drawables.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspotHelper {
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
