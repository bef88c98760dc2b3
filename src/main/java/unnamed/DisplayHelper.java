/*
 * Static one-line wrappers around Android framework calls: a TextClassification request for a text
 * range, the software allocator for an ImageDecoder, and a window's display-cutout mode.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;

public abstract class DisplayHelper {

    public static TextClassification.Request.Builder newClassificationRequestBuilder(
            CharSequence text, int startIndex, int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }

    public static void disableAllocator(ImageDecoder decoder) {
        // ALLOCATOR_SOFTWARE makes the decoder return software-backed bitmaps rather than hardware
        // ones.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams lp) {
        // SHORT_EDGES lets the window extend into cutouts on the short edges only; ALWAYS below
        // allows every edge.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void noop() {}
}
