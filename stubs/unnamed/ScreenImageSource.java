// Stands in for the device's screen capture: MediaProjection mirroring the screen into a
// VirtualDisplay whose frames arrive in an ImageReader. Here the screen is a solid test frame of
// the display size, drawn into a Bitmap.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ImageReader;

public final class ScreenImageSource {
    /** The colour of the test frame (ARGB). */
    public static volatile int color = 0xFF3366CC;

    private ScreenImageSource() {
    }

    /** The latest frame of the screen mirrored into the reader, at the display size. */
    public static Bitmap acquireLatestFrame(ImageReader reader, Point displaySize) {
        int width = displaySize == null || displaySize.x <= 0 ? 1 : displaySize.x;
        int height = displaySize == null || displaySize.y <= 0 ? 1 : displaySize.y;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        return frame;
    }
}
