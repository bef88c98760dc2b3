package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The writing end of a ZipStream; closing it ends the stream that the response is reading.
 */
public final class ZipSink extends OutputStream {
    public final ZipStream stream;

    public ZipSink(ZipStream stream) {
        this.stream = stream;
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits of b are written, as OutputStream requires.
        stream.write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        stream.write(data, offset, length);
    }

    @Override
    public void close() {
        // Only the writing side is closed; the reader still drains what is buffered before it sees
        // the end of the stream.
        stream.closeWriter();
    }
}
