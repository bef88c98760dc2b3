package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Serves /screen.mjpeg: the projected screen as multipart/x-mixed-replace, one JPEG part per frame,
 * each frame scaled by the stream's scale (1 is the display size).
 */
public final class ScreenMjpegHandler implements HttpHandler {
    public static final String BOUNDARY = "fftscreenframe";
    /** The longest wait for a new image before the latest frame is sent again. */
    public static final long FRAME_INTERVAL_MS = 100;
    public final ScreenProjectionSession session;
    public volatile float scale = 1;

    public ScreenMjpegHandler(ScreenProjectionSession session) {
        this.session = session;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public HttpResponse handle(HttpSession request) {
        // Answers 404 when no projection is running, instead of opening an empty endless stream.
        if (!this.session.running) {
            return ResponseFactory.create(12, "text/plain", "Screen stream is not running");
        }
        FrameStream stream = new FrameStream(this);
        // Registered with the session; FrameStream.close removes it again.
        this.session.clients.add(stream);
        HttpResponse response = ResponseFactory.newResponse("multipart/x-mixed-replace; boundary=" + BOUNDARY, stream);
        response.addHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        response.addHeader("Pragma", "no-cache");
        return response;
    }

    /** Encodes one frame as a multipart part: boundary, headers, the JPEG bytes. */
    public byte[] encodePart(Bitmap frame) {
        // Read once so width, height and scaledSize all use one scale even if setScale runs
        // meanwhile.
        float current = this.scale;
        // At least 1 pixel, so a tiny scale never asks for an empty bitmap. Example: 1080x2400 at
        // 0.5 gives 540x1200.
        int width = Math.max(1, Math.round(frame.getWidth() * current));
        int height = Math.max(1, Math.round(frame.getHeight() * current));
        // At the full size the frame is used as is, without a copy.
        Bitmap scaled = width == frame.getWidth() && height == frame.getHeight() ? frame : Bitmap.createScaledBitmap(frame, width, height, true);
        if (this.session.scaledSize != null) {
            this.session.scaledSize.set(width, height);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        String head = "--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.size() + "\r\n\r\n";
        ByteArrayOutputStream part = new ByteArrayOutputStream(head.length() + jpeg.size() + 2);
        // head is ASCII only, so its char length equals its byte length.
        part.write(head.getBytes(StandardCharsets.US_ASCII), 0, head.length());
        part.write(jpeg.toByteArray(), 0, jpeg.size());
        // The CRLF ends the part before the next boundary line.
        part.write('\r');
        part.write('\n');
        return part.toByteArray();
    }

    /**
     * The body of one client's response: produces the next part whenever the previous one has been
     * read, and ends when the client goes away or the projection stops.
     */
    public static final class FrameStream extends InputStream {
        public final ScreenMjpegHandler handler;
        private byte[] part = new byte[0];
        private int position;
        private boolean started;
        private volatile boolean closed;

        public FrameStream(ScreenMjpegHandler handler) {
            this.handler = handler;
        }

        private boolean fill() throws IOException {
            // Loops until a part has unread bytes; a null capture leaves the old part spent, so it
            // waits and tries again.
            while (this.position >= this.part.length) {
                ScreenProjectionSession session = this.handler.session;
                if (this.closed || !session.running) {
                    return false;
                }
                // The first part is sent at once. Later ones wait up to FRAME_INTERVAL_MS for a
                // new image, then take the latest frame, so a still screen is resent about every
                // 100 ms.
                if (this.started) {
                    try {
                        session.awaitFrame(FRAME_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        // An interrupted wait ends the read with an I/O error, so the writer
                        // stops.
                        throw new InterruptedIOException();
                    }
                    // Checked again, since the stream may have been closed or the projection
                    // stopped during the wait.
                    if (this.closed || !session.running) {
                        return false;
                    }
                }
                this.started = true;
                Bitmap frame = session.captureFrame();
                if (frame != null) {
                    this.part = this.handler.encodePart(frame);
                    this.position = 0;
                }
            }
            return true;
        }

        @Override
        public int read() throws IOException {
            if (!fill()) {
                return -1;
            }
            return this.part[this.position++] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            // A zero-length read returns 0 without blocking for a frame, as InputStream requires.
            if (length == 0) {
                return 0;
            }
            if (!fill()) {
                return -1;
            }
            // Returns at most the rest of the current part; the next call produces the next part.
            int n = Math.min(length, this.part.length - this.position);
            System.arraycopy(this.part, this.position, buffer, offset, n);
            this.position += n;
            return n;
        }

        @Override
        public void close() {
            // Set first, so a fill waiting for a frame returns false once its wait ends.
            this.closed = true;
            this.handler.session.clients.remove(this);
        }
    }
}
