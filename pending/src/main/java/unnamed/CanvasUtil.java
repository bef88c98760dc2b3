/*
 * Shared Canvas instance, plus unwrapping of the Canvas inside a holder.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtil {
    public static final Canvas SHARED_CANVAS = new Canvas();

    public static final Canvas getCanvas(CanvasHolder canvasHolder) {
        // A null holder throws here, and a holder of any other class fails the cast below.
        canvasHolder.getClass();
        Canvas internalCanvas = ((AndroidCanvasHolder) canvasHolder).canvas;
        return internalCanvas;
    }
}
