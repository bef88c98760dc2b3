package unnamed;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One screen projection: the projection, its virtual display and image reader (set up by
 * ScreenStreamService), and the /screen.mjpeg clients reading its frames. A new image in the
 * reader wakes the clients, which then take the latest frame.
 */
public final class ScreenProjectionSession implements ImageReader.OnImageAvailableListener {
    public CopyOnWriteArrayList<ScreenMjpegHandler.FrameStream> clients;
    /** The physical display size, e.g. 1080x2400. */
    public Point displaySize;
    /** The size of the frames last sent, the display size at the stream's scale. */
    public Point scaledSize;
    public Service service;
    public MediaProjection mediaProjection;
    public HandlerThread handlerThread;
    public Handler handler;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    public volatile boolean running;

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Wakes every client waiting in awaitFrame. Each then takes only the latest frame, so
        // images that arrive between reads are skipped.
        synchronized (this) {
            notifyAll();
        }
    }

    /** The latest frame of the screen at the display size. */
    public Bitmap captureFrame() {
        return ScreenImageSource.acquireLatestFrame(this.imageReader, this.displaySize);
    }

    /** Waits until the reader has a new image, at most the given time. */
    public synchronized void awaitFrame(long timeoutMillis) throws InterruptedException {
        // No wait once stopped. The wait can also end on timeout or spuriously, so callers check
        // running again afterwards.
        if (this.running) {
            wait(timeoutMillis);
        }
    }
}
