package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;

/**
 * The reading end of a pipe: a background job writes an archive into it through a ZipSink while
 * the HTTP response reads it as the body. Writes block while too much is buffered; a closed
 * reader (the browser went away) makes the writer fail, so the job stops.
 */
public class ZipStream extends InputStream {
    /**
     * The writer waits while 1 MiB (1,048,576 bytes) is buffered; chunks are cut so the total
     * never goes over it.
     */
    private static final int MAX_BUFFERED = 1 << 20;
    private final ArrayDeque<byte[]> chunks = new ArrayDeque<>();
    private byte[] current;
    private int position;
    private int buffered;
    private boolean writerClosed;
    private boolean readerClosed;

    synchronized void write(byte[] data, int offset, int length) throws IOException {
        while (length > 0) {
            while (buffered >= MAX_BUFFERED && !readerClosed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            // A reader that has gone away makes every later write fail, which stops the job that
            // is writing.
            if (readerClosed) {
                throw new IOException("Pipe closed by the reader");
            }
            if (writerClosed) {
                throw new IOException("Pipe closed");
            }
            int n = Math.min(length, MAX_BUFFERED - buffered);
            byte[] chunk = new byte[n];
            // The data is copied, so the caller may reuse its array once write returns.
            System.arraycopy(data, offset, chunk, 0, n);
            chunks.addLast(chunk);
            buffered += n;
            offset += n;
            length -= n;
            // Wakes a reader waiting for data.
            notifyAll();
        }
    }

    synchronized void closeWriter() {
        writerClosed = true;
        notifyAll();
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // The byte is masked to 0..255 so a 0xFF byte is not read as the end of the stream (-1).
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        while (current == null || position >= current.length) {
            current = chunks.pollFirst();
            position = 0;
            if (current != null) {
                continue;
            }
            // The end of the stream is reported only once every buffered chunk has been read, or
            // once the reader is closed.
            if (writerClosed || readerClosed) {
                return -1;
            }
            try {
                wait();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
        int n = Math.min(length, current.length - position);
        System.arraycopy(current, position, buffer, offset, n);
        position += n;
        buffered -= n;
        // Wakes a writer waiting for buffer space.
        notifyAll();
        return n;
    }

    @Override
    public synchronized int available() {
        // Counts only the current chunk, not the queued ones.
        return current == null ? 0 : current.length - position;
    }

    @Override
    public synchronized void close() {
        readerClosed = true;
        // Dropping the buffer and waking any waiting writer makes its next write throw.
        chunks.clear();
        current = null;
        buffered = 0;
        notifyAll();
    }
}
